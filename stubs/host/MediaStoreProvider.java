// Stands in for the phone's media provider (MediaStore, authority "media"): an in-memory SQLite table of
// the image and video files found on external storage, answering the Images, Video and Files URIs with
// the callers' projections, selections and sort orders, and taking their inserts, updates and deletes.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final int IMAGE = 1, VIDEO = 3;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database lives in memory only, so all rows are lost when the process ends, unlike
        // the platform's lasting media database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, description TEXT, mime_type TEXT, media_type INTEGER, date_added INTEGER,"
                + " datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT)");
        db.execSQL("CREATE VIEW images AS SELECT * FROM files WHERE media_type = " + IMAGE);
        db.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE media_type = " + VIDEO);
        return true;
    }

    /** Adds a row for every image and video file on external storage that has none. */
    public synchronized void scan() {
        scanDir(Environment.getExternalStorageDirectory());
    }

    private void scanDir(File dir) {
        File[] children = dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) scanDir(child);
            else scanFile(child.getPath());
        }
    }

    /** The media scanner's work for one file: its row's Uri, added if it has none; null if it is no image or video. */
    public synchronized Uri scanFile(String path) {
        File file = new File(path);
        int type = mediaType(path);
        if (type == 0 || !file.isFile()) return null;
        Uri uri = Uri.parse("content://media/external/" + (type == IMAGE ? "images" : "video") + "/media");
        try (Cursor c = db.query("files", new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
            if (c.moveToFirst()) return ContentUris.withAppendedId(uri, c.getLong(0));
        }
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("date_added", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        return insert(uri, values);
    }

    private static int mediaType(String path) {
        String mime = mimeType(path);
        return mime == null ? 0 : mime.startsWith("image/") ? IMAGE : mime.startsWith("video/") ? VIDEO : 0;
    }

    private static String mimeType(String path) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString()).toLowerCase(Locale.ROOT));
    }

    private static String view(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Any other Uri, audio ones included, reads the whole files table, whereas MediaStore
        // answers from the table for that kind of media.
        return segments.contains("images") ? "images" : segments.contains("video") ? "video" : "files";
    }

    /** The caller's selection, limited to the row whose id ends the Uri, if one does (see args). */
    private static String where(Uri uri, String selection) {
        if (!TextUtils.isDigitsOnly(uri.getLastPathSegment())) return selection;
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        String id = uri.getLastPathSegment();
        if (!TextUtils.isDigitsOnly(id)) return selectionArgs;
        String[] all = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        all[all.length - 1] = id;
        return all;
    }

    /** Limits a change to the rows the Uri names, which the views select. */
    private static String rows(Uri uri, String selection) {
        String where = where(uri, selection);
        return "_id IN (SELECT _id FROM " + view(uri) + (where == null ? "" : " WHERE " + where) + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        synchronized (this) {
            // Storage is scanned only while the table is empty; after that, a file appears only
            // once scanFile is called for it or a row is inserted.
            if (DatabaseUtils.queryNumEntries(db, "files") == 0) scan();
        }
        Cursor cursor = db.query(view(uri), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String path = row.getAsString("_data");
        if (path != null) {
            File file = new File(path);
            File parent = file.getParentFile();
            String name = file.getName();
            row.put("_display_name", name);
            if (!row.containsKey("title")) row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            if (!row.containsKey("mime_type")) row.put("mime_type", mimeType(path));
            if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000);
            if (parent != null) {
                row.put("bucket_id", parent.getPath().toLowerCase(Locale.ROOT).hashCode());
                row.put("bucket_display_name", parent.getName());
            }
        }
        String view = view(uri);
        row.put("media_type", view.equals("images") ? IMAGE : view.equals("video") ? VIDEO : mediaType(String.valueOf(path)));
        long id = db.insert("files", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("files", values, rows(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("files", rows(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type for any Uri, whereas the platform's media provider reports a
        // directory or item type.
        return null;
    }
}
