/*
 * Shows the images of one MediaStore bucket, named by the "bucketid" intent extra, in a selectable
 * grid, and returns the chosen files to the caller as ClipData of FileProvider URIs through
 * setResult. The same screen can also delete, lock into AppState.vaultPath, rename, share, move or
 * copy the selected files. loadImages is the central refresh: it rebuilds the static imageList
 * from MediaStore, sorts it, and installs a new VideoSelectAdapter. The background tasks either
 * call loadImages when they finish or query the target album again themselves. Selection lives on
 * each item's selected flag, with selectedCount, allSelected and selectionMode kept alongside it
 * by toggleImageSelection, clearSelection and the select-all button. Move and copy first open
 * showAlbumPicker's album dialog, then a second dialog listing the images of the chosen album.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import app.ads.AdManager;
import app.gallery.adapter.AlbumGridAdapter2;
import app.gallery.adapter.FilterableBaseAdapter;
import app.gallery.adapter.ImageSelectAdapter2;
import app.gallery.adapter.VideoSelectAdapter;
import app.gallery.BaseActivity;
import callback.AlbumActionListener;
import callback.ListLoadCallback;
import common.AppUtils;
import files.FileExtensions;
import app.prefs.FileUtils;
import app.gallery.dialog.CloseDialogListener;
import app.gallery.dialog.CloseSharingDialogListener;
import app.gallery.dialog.ImageGridItemClickListener;
import app.gallery.dialog.RenameImageListener;
import app.gallery.dialog.SelectImageDoneListener;
import app.gallery.dialog.SendAllListener;
import app.gallery.dialog.ShareSelectedListener;
import model.AlbumInfo;
import model.VideoItem;
import sorting.SortingDialog;
import app.state.AppState;
import prefs.PrefsHelper;
import compat.ColorUtils;
import util.StringUtils;

@SuppressLint("WrongConstant")
public class HPLAY_GallerySharingSelectImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "position" preferences under key "pos" in both onCreate and onResume, then
     * used by applyToolbarTheme; values 0 to 11 each pick a toolbar background.
     */
    public static int themePosition = 0;
    /**
     * Images of the current bucket, rebuilt in place by loadImages. Each item's selected flag is
     * the selection that getSelectedImages, clearSelection and select-all read and write. The
     * field is static, so it outlives a single activity instance until onDestroy sets it to null.
     */
    public static ArrayList<VideoItem> imageList = null;
    /**
     * Images of the album opened in the move/copy picker; only each item's path is filled in, both
     * by the picker's item click and by MoveCopyImageTask.onPostExecute.
     */
    public static ArrayList<VideoItem> albumImageList = null;
    /**
     * Holds the list handed to onListSorted or to the grid's item callbacks; opening the editor
     * reads the clicked path and the total count from it.
     */
    public static ArrayList<VideoItem> filteredImageList = null;
    public AlbumGridAdapter2 albumAdapter;
    public ImageSelectAdapter2 albumImageAdapter;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public Dialog albumDialog;
    public ProgressBar progressBar;
    public ImageView backButton;
    public ImageView editButton;
    public ImageView deleteButton;
    public ImageView renameButton;
    public ImageView shareButton;
    public ImageView moveButton;
    public ImageView copyButton;
    public Typeface typeface;
    public Button doneButton;
    public String bucketId;
    public GridView imageGridView;
    public GridView albumGridView;
    public GridView albumImageGridView;
    public ListLoadCallback loadCallback;
    /**
     * Raised or lowered by one in toggleImageSelection, set to the full list size by select-all,
     * and reset to 0 by clearSelection and after locking.
     */
    public int selectedCount = 0;
    public boolean allSelected = false;
    /**
     * While true, a plain item click toggles that item's selection instead of opening the editor.
     */
    public boolean selectionMode = false;
    public int currentPosition = 0;
    /**
     * Columns are read by index: 0 is the row id, 1 the display name and 2 the file path;
     * date_added also serves as the sort order of every bucket query.
     */
    public final String[] projection = {"_id", "_display_name", "_data", "date_added"};
    public PrefsHelper prefsHelper;
    public String albumName;
    public SearchView searchView = null;
    public ImageView selectAllButton;
    public ImageView lockButton;
    public ImageView sortButton;
    public VideoSelectAdapter imageAdapter;

    /**
     * Gets one MIME type per image from the content resolver, using a FileProvider URI under the
     * authority packageName + ".provider". It puts the first image's URI into the constructor and
     * appends the rest in list order; for three images the MIME array has three entries and items
     * 1 and 2 are added after item 0. The list must not be empty, because get(0) is read
     * unconditionally; the done button checks this before calling.
     */
    public final ClipData createClipData(ArrayList<VideoItem> imageList) {
        String[] mimeTypes = new String[imageList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imageList.get(i).path));
            mimeTypes[i] = getContentResolver().getType(uri);
        }
        ClipData clipData = new ClipData("Images", mimeTypes, new ClipData.Item(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imageList.get(0).path))));
        for (int i2 = 1; i2 < imageList.size(); i2++) {
            clipData.addItem(new ClipData.Item(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imageList.get(i2).path))));
        }
        return clipData;
    }

    /**
     * Deletes the given files on a background thread behind a progress dialog that cannot be
     * cancelled. Back on the UI thread it clears the selection and reloads the grid.
     */
    public class DeleteImageTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog = new ProgressDialog(HPLAY_GallerySharingSelectImageActivity.this);
        public ArrayList<VideoItem> images = new ArrayList<>();

        public DeleteImageTask(ArrayList<VideoItem> arrayList) {
            this.images = arrayList;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // Each file is handled in its own try, so an exception on one image does not stop the
            // rest; the boolean returned by delete is ignored.
            for (int i = 0; i < this.images.size(); i++) {
                try {
                    File file = new File(this.images.get(i).path);
                    file.delete();
                    Log.e("GallerySharingSelectIma", "Delete File Count: " + i);
                    // Media store entries of deleted files are removed once all files are processed
                    if (this.images.size() - 1 == i) {
                        for (int i2 = 0; i2 < this.images.size(); i2++) {
                            File file2 = new File(this.images.get(i2).path);
                            // A row is removed only when its file is gone from disk, so an image
                            // whose delete failed keeps its MediaStore entry and appears again
                            // after the reload.
                            if (!file2.exists()) HPLAY_GallerySharingSelectImageActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file2.getPath()});
                            Log.e("GallerySharingSelectIma", "Delete Media Store Count: " + i2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Clearing first means loadImages finds no selected items to carry over, so the
            // reloaded grid starts with nothing selected.
            HPLAY_GallerySharingSelectImageActivity.this.clearSelection();
            this.progressDialog.dismiss();
            HPLAY_GallerySharingSelectImageActivity.this.loadImages();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog.setMessage("Please wait a while...");
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }

    /**
     * Moves the given images into AppState.vaultPath. Each file is copied there under its
     * own name and its original path is appended to the "oldPath" list. The originals and their
     * MediaStore rows are removed only after the last copy.
     */
    public class LockImageTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog = new ProgressDialog(HPLAY_GallerySharingSelectImageActivity.this);
        public ArrayList<VideoItem> images = new ArrayList<>();

        public LockImageTask(ArrayList<VideoItem> arrayList) {
            this.images = arrayList;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            ArrayList arrayList = new ArrayList();
            // Only sources whose copy finished without an IOException are recorded, and the delete
            // pass below removes only those. A file that failed to copy therefore stays where it
            // was.
            HashSet<String> copiedPaths = new HashSet<>();
            // The stored "oldPath" list is extended with each copied original and written back
            // only inside the final-iteration branch.
            ArrayList<String> oldPaths = HPLAY_GallerySharingSelectImageActivity.this.prefsHelper.getList("oldPath");
            new File(AppState.vaultPath).mkdirs();
            for (int i = 0; i < this.images.size(); i++) {
                File file = new File(this.images.get(i).path);
                // The vault path and the file name are joined by plain string concatenation, so
                // AppState.vaultPath must end with a separator for the file to land inside that
                // folder.
                File file2 = new File(AppState.vaultPath + file.getName());
                Log.e("new path", StringUtils.newBuilder("").append(file2.getAbsolutePath()).toString());
                String parent = file2.getParent();
                try {
                    FileUtils.copyFile(file, file2);
                    long j = this.images.get(i).id;
                    String str = this.images.get(i).name;
                    String str2 = this.images.get(i).path;
                    oldPaths.add(str2);
                    copiedPaths.add(str2);
                    arrayList.add(new VideoItem(j, str, str2, file2.getPath(), parent, false));
                    Log.e("GallerySharingSelectIma", "Lock Image Count: " + i);
                    // Originals are removed only after every file has been copied
                    if (this.images.size() - 1 == i) {
                        for (int i2 = 0; i2 < this.images.size(); i2++) {
                            if (!copiedPaths.contains(this.images.get(i2).path)) {
                                continue;
                            }
                            File file3 = new File(this.images.get(i2).path);
                            file3.delete();
                            HPLAY_GallerySharingSelectImageActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file3.getPath()});
                            Log.e("GallerySharingSelectIma", "Remove TO MediaStore Count: " + i2);
                        }
                        HPLAY_GallerySharingSelectImageActivity.this.prefsHelper.putList("oldPath", oldPaths);
                        Log.e("GallerySharingSelectIma", "OldPath Size: " + oldPaths.size());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Only the counters and the icon are reset here; the items' flags are left alone.
            // loadImages then keeps the selection just for items whose files still exist, and the
            // locked originals have been deleted, so they drop out.
            HPLAY_GallerySharingSelectImageActivity hPLAY_GallerySharingSelectImageActivity = HPLAY_GallerySharingSelectImageActivity.this;
            hPLAY_GallerySharingSelectImageActivity.selectionMode = false;
            hPLAY_GallerySharingSelectImageActivity.allSelected = false;
            hPLAY_GallerySharingSelectImageActivity.selectedCount = 0;
            hPLAY_GallerySharingSelectImageActivity.selectAllButton.setImageDrawable(hPLAY_GallerySharingSelectImageActivity.getResources().getDrawable(R.drawable.ic_select_folder));
            this.progressDialog.dismiss();
            HPLAY_GallerySharingSelectImageActivity.this.loadImages();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog.setMessage("Please wait a while...");
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }

    /**
     * Copies or moves the given images into targetDir on a background thread. When it finishes, it
     * queries bucketId again and refreshes the album image grid that showAlbumPicker opened.
     */
    public class MoveCopyImageTask extends AsyncTask {
        public ProgressDialog progressDialog = new ProgressDialog(HPLAY_GallerySharingSelectImageActivity.this);
        public ArrayList<VideoItem> images = new ArrayList<>();
        public String bucketId;
        public boolean isMove;
        public File targetDir;

        /**
         * z selects move (true) or copy (false). str is the bucket id of the target album, which
         * onPostExecute uses to list that album again.
         */
        public MoveCopyImageTask(ArrayList<VideoItem> arrayList, File file, boolean z, String str) {
            this.images = arrayList;
            this.targetDir = file;
            this.isMove = z;
            this.bucketId = str;
        }

        @Override
        public Object doInBackground(Object[] array) {
            // Move: each file is copied under its own name, or with the current time prefixed when
            // that name is already taken, and its source deleted right away; a file already in
            // targetDir is skipped. Each source row is removed from the MediaStore by path right
            // after its file is deleted. Each target gets a new row as soon as it is written.
            if (this.isMove) {
                for (int i = 0; i < this.images.size(); i++) {
                    File file = new File(this.images.get(i).path);
                    File file2 = new File(this.targetDir + "/" + file.getName());
                    if (file2.getAbsolutePath().equals(file.getAbsolutePath())) continue;
                    if (file2.exists()) {
                        file2 = new File(this.targetDir + "/" + System.currentTimeMillis() + file.getName());
                    }
                    try {
                        FileUtils.copyFile(file, file2);
                        file.delete();
                        HPLAY_GallerySharingSelectImageActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", file2.getPath());
                        // The extension is the text after the last '.', lower-cased with the root
                        // locale; "IMG.JPG" gives "jpg". A name with no dot passes the whole name,
                        // because lastIndexOf returns -1 and +1 makes the start 0. An extension
                        // the map does not know yields a null MIME type.
                        contentValues.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                file2.getName().substring(file2.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                        // date_added is stored in seconds (milliseconds divided by 1000), while
                        // datetaken keeps milliseconds.
                        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                        HPLAY_GallerySharingSelectImageActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Log.e("GallerySharingSelectIma", "Move Image Count: " + i);
                    } catch (IOException e2) {
                        Log.e("GallerySharingSelectIma", "Move Image IOException: " + e2);
                        e2.printStackTrace();
                    }
                }
            } else {
                for (int i3 = 0; i3 < this.images.size(); i3++) {
                    File file3 = new File(this.images.get(i3).path);
                    // A copy always gets the current milliseconds as a prefix, so "a.jpg" becomes
                    // "<millis>a.jpg". Copying into the source's own folder therefore creates a
                    // new file instead of overwriting the source.
                    File file4 = new File(this.targetDir + "/" + System.currentTimeMillis() + file3.getName());
                    // Only the copy branch creates targetDir; mkdirs does nothing when the folder
                    // already exists.
                    this.targetDir.mkdirs();
                    try {
                        FileUtils.copyFile(file3, file4);
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("title", file4.getName());
                        contentValues2.put("description", "Gallery");
                        contentValues2.put("_data", file4.getPath());
                        contentValues2.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                file4.getName().substring(file4.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                        contentValues2.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                        // Computed from the lower-cased path of the target folder, using the US
                        // locale so the value does not change with the device language.
                        contentValues2.put("bucket_id", Integer.valueOf(file4.getParent().toLowerCase(Locale.US).hashCode()));
                        contentValues2.put("bucket_display_name", file4.getParentFile().getName());
                        contentValues2.put("_data", file4.getPath());
                        HPLAY_GallerySharingSelectImageActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);
                        Log.e("GallerySharingSelectIma", "Copy Image Count: " + i3);
                    } catch (IOException e3) {
                        Log.e("GallerySharingSelectIma", "Copy Image IOException: " + e3);
                        e3.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            HPLAY_GallerySharingSelectImageActivity hPLAY_GallerySharingSelectImageActivity = HPLAY_GallerySharingSelectImageActivity.this;
            String str = this.bucketId;
            // Lists the target bucket again in date_added order, keeping only rows whose file
            // exists and filling in only the path.
            Cursor query = hPLAY_GallerySharingSelectImageActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, hPLAY_GallerySharingSelectImageActivity.projection, "bucket_id =?", new String[]{str}, "date_added");
            ArrayList arrayList = new ArrayList(query.getCount());
            if (query.moveToFirst()) {
                do {
                    String string = query.getString(query.getColumnIndex(hPLAY_GallerySharingSelectImageActivity.projection[2]));
                    try {
                        if (new File(string).exists()) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.path = string;
                            arrayList.add(videoItem);
                        }
                    } catch (Exception e2) {
                        Log.e("Exception : ", e2.toString());
                    }
                } while (query.moveToNext());
            }
            query.close();
            // albumImageGridView is the grid that showAlbumPicker's item click assigned, so this
            // task expects that album image dialog to have been opened.
            albumImageList = new ArrayList<>();
            albumImageList.addAll(arrayList);
            hPLAY_GallerySharingSelectImageActivity.albumImageAdapter = new ImageSelectAdapter2(hPLAY_GallerySharingSelectImageActivity, albumImageList);
            hPLAY_GallerySharingSelectImageActivity.albumImageGridView.setAdapter(hPLAY_GallerySharingSelectImageActivity.albumImageAdapter);
            hPLAY_GallerySharingSelectImageActivity.updateAlbumColumns(hPLAY_GallerySharingSelectImageActivity.getResources().getConfiguration().orientation);
            hPLAY_GallerySharingSelectImageActivity.albumImageAdapter.notifyDataSetChanged();
            this.progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog.setMessage("Please wait a while...");
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Default toast text for the done button and for the lock button's fallback path.
        String str = "Select Image.";
        switch (view.getId()) {
            case R.id.btnBack :
                onBackPressed();
                return;
            case R.id.btnLockImage :
                // With nothing selected the toast says "Select at least one image.". With a
                // selection but no read/write permission it says "not Read Write". Otherwise
                // LockImageTask runs on the current selection.
                if (getSelectedImages().size() >= 1) {
                    if (getSelectedImages().size() > 0) {
                        if (AppUtils.hasReadWritePermission()) {
                            new LockImageTask(getSelectedImages()).execute(new Void[0]);
                            return;
                        }
                        str = "not Read Write";
                    }
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, "Select at least one image.", Toast.LENGTH_SHORT).show();
                return;
            case R.id.btnSelectAll :
                // allSelected is reset by toggleImageSelection only when the count reaches zero.
                // With 5 images, select-all sets the count to 5, and deselecting one leaves 4 with
                // allSelected still true, so the next press clears every selection.
                if (this.allSelected) {
                    clearSelection();
                    this.selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
                    return;
                }
                // Marks every item in imageList, not only those shown by an active search filter.
                int size = imageList.size();
                for (int i = 0; i < size; i++) {
                    imageList.get(i).selected = true;
                }
                this.selectedCount = imageList.size();
                this.allSelected = true;
                this.selectionMode = true;
                this.imageAdapter.notifyDataSetChanged();
                this.selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_selected));
                return;
            case R.id.btnSortImage :
                // The dialog works on imageList and is handed loadCallback; an empty list gets
                // only a toast.
                if (imageList.size() >= 1) {
                    new SortingDialog(this, imageList, this.loadCallback).showDialog();
                    return;
                } else {
                    Toast.makeText(this, "No Image.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.btn_done :
                // The ClipData is put on the intent that started this activity and sent back as
                // the result before finishing. createClipData runs twice, once for the result and
                // once for the log line.
                if (getSelectedImages().isEmpty()) {
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = getIntent();
                intent.setClipData(createClipData(getSelectedImages()));
                Log.e("GallerySharingSelectIma", "onClick: " + createClipData(getSelectedImages()));
                intent.addFlags(1);
                setResult(-1, intent);
                finish();
                return;
            case R.id.copy_ic :
                if (getSelectedImages().size() >= 1) {
                    showAlbumPicker(false);
                    return;
                } else {
                    Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.delete_ic :
                if (getSelectedImages().size() >= 1) {
                    // The confirm button is handled by SendAllListener and the cancel area by
                    // CloseDialogListener, both given this activity and the dialog.
                    Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
                    dialog.requestWindowFeature(1);
                    StringUtils.setupTitledDialog(0, dialog.getWindow(), dialog, R.layout.hplay_delete_image_dialog, "Delete Image");
                    dialog.setCancelable(true);
                    ((TextView) dialog.findViewById(R.id.txtTitle)).setTypeface(this.typeface);
                    ((TextView) dialog.findViewById(R.id.exithint1)).setTypeface(this.typeface);
                    Button button = dialog.findViewById(R.id.btndeleteimage);
                    button.setTypeface(this.typeface);
                    button.setOnClickListener(new SendAllListener(this, dialog));
                    ((RelativeLayout) dialog.findViewById(R.id.btncanceldelete)).setOnClickListener(new CloseDialogListener(this, dialog));
                    dialog.show();
                    return;
                }
                Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                return;
            case R.id.move_ic :
                if (getSelectedImages().size() >= 1) {
                    showAlbumPicker(true);
                    return;
                } else {
                    Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.rename_ic :
                // Renaming needs exactly one selected image. The field is prefilled with the base
                // name from FileExtensions.getBaseName, and RenameImageListener receives the
                // field, the original path and the dialog.
                if (getSelectedImages().size() == 1) {
                    String str2 = getSelectedImages().get(0).path;
                    Dialog dialog2 = new Dialog(this, R.style.ThemeWithCorners1);
                    dialog2.requestWindowFeature(1);
                    StringUtils.setupDialog(0, dialog2.getWindow(), dialog2, R.layout.hplay_rename_dialog, true);
                    ((TextView) dialog2.findViewById(R.id.txtTitle)).setTypeface(this.typeface);
                    EditText editText = dialog2.findViewById(R.id.edit1);
                    editText.setText(FileExtensions.getBaseName(str2));
                    editText.setTypeface(this.typeface);
                    Button button2 = dialog2.findViewById(R.id.btnDoneRename);
                    button2.setTypeface(this.typeface);
                    button2.setOnClickListener(new RenameImageListener(this, editText, str2, dialog2));
                    ((RelativeLayout) dialog2.findViewById(R.id.btnCancelRename)).setOnClickListener(new CloseSharingDialogListener(this, dialog2));
                    dialog2.show();
                    return;
                }
                Toast.makeText(this, "Select only one image", Toast.LENGTH_SHORT).show();
                return;
            case R.id.share_ic :
                if (getSelectedImages().size() >= 1) {
                    shareImages(getSelectedImages());
                    return;
                }
                Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateGridColumns(configuration.orientation);
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hplay_share_image_select_activity);
        // Fills the native_container view with a native ad from AdManager.
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "2", AdManager.nativeIds[2], "");
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        getIntent().getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        this.typeface = createFromAsset;
        // The "album" extra becomes the toolbar title. The "bucketid" extra is the filter for
        // every query that loadImages makes.
        this.albumName = intent.getStringExtra("album");
        this.bucketId = intent.getStringExtra("bucketid");
        this.prefsHelper = new PrefsHelper(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        this.toolbar = toolbar;
        this.backButton = toolbar.findViewById(R.id.btnBack);
        this.selectAllButton = this.toolbar.findViewById(R.id.btnSelectAll);
        this.lockButton = this.toolbar.findViewById(R.id.btnLockImage);
        this.sortButton = this.toolbar.findViewById(R.id.btnSortImage);
        TextView textView = this.toolbar.findViewById(R.id.toolbarTitle);
        this.toolbarTitle = textView;
        textView.setText(this.albumName);
        this.toolbarTitle.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(this);
        this.selectAllButton.setOnClickListener(this);
        this.lockButton.setOnClickListener(this);
        this.sortButton.setOnClickListener(this);
        setupToolbar(this.toolbar);
        ((TextView) findViewById(R.id.text_view_error)).setVisibility(View.INVISIBLE);
        this.progressBar = findViewById(R.id.loader);
        this.imageGridView = findViewById(R.id.grid_view_image_select);
        // loadImages sorts through loadCallback, so it is set first.
        this.loadCallback = new ImageSelectCallback();
        // loadImages needs progressBar and imageGridView, which are found above, and loadCallback;
        // the bottom action buttons are wired after it.
        loadImages();
        this.editButton = findViewById(R.id.edit_ic);
        this.deleteButton = findViewById(R.id.delete_ic);
        this.renameButton = findViewById(R.id.rename_ic);
        this.shareButton = findViewById(R.id.share_ic);
        this.moveButton = findViewById(R.id.move_ic);
        this.copyButton = findViewById(R.id.copy_ic);
        this.doneButton = findViewById(R.id.btn_done);
        this.editButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.renameButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.moveButton.setOnClickListener(this);
        this.copyButton.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        applyFont((ViewGroup) findViewById(android.R.id.content));
        // Read before applyToolbarTheme, which only reads this field.
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        applyToolbarTheme();
    }

    /**
     * Setting the static list to null means a later instance starts without a list to carry old
     * selections over from. The adapter's item lists are dropped, and the grid's click listener is
     * detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        imageList = null;
        FilterableBaseAdapter filterableBaseAdapter = this.imageAdapter;
        if (filterableBaseAdapter != null) {
            filterableBaseAdapter.items = null;
            filterableBaseAdapter.filteredItems = null;
        }
        this.imageGridView.setOnItemClickListener(null);
    }

    /**
     * Rebuilds imageList from the MediaStore rows of bucketId while keeping the selection of items
     * that still exist. It then sorts with the saved sort settings and installs a new adapter and
     * item listener. Called at start-up and after deleting or locking.
     */
    public final void loadImages() {
        // Ids of images that are still selected, so the selection survives a reload
        HashSet hashSet = new HashSet();
        try {
            ArrayList<VideoItem> currentList = imageList;
            if (currentList != null) {
                int size = currentList.size();
                for (int i = 0; i < size; i++) {
                    VideoItem videoItem = imageList.get(i);
                    // Only items whose file still exists and that are selected are remembered, so
                    // deleted or moved files lose their selection.
                    if (new File(videoItem.path).exists() && videoItem.selected) {
                        hashSet.add(videoItem.id);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("GallerySharingSelectIma", "run: " + e);
        }
        // Rows are ordered by date_added, and a row whose file is missing on disk is skipped
        // below.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, "bucket_id =?", new String[]{this.bucketId}, "date_added");
        ArrayList arrayList = new ArrayList(query.getCount());
        if (query.moveToFirst()) {
            do {
                long j = query.getLong(query.getColumnIndex(this.projection[0]));
                String str = query.getString(query.getColumnIndex(this.projection[1]));
                String string = query.getString(query.getColumnIndex(this.projection[2]));
                boolean contains = hashSet.contains(j);
                if (new File(string).exists()) {
                    // The literal strings "null" fill the two path arguments that LockImageTask
                    // fills with the target path and its folder.
                    arrayList.add(new VideoItem(j, str, string, "null", "null", contains));
                }
            } while (query.moveToNext());
        }
        query.close();
        // The existing list is cleared and refilled rather than replaced, so the static field
        // keeps referring to the same list object.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.clear();
        imageList.addAll(arrayList);
        // Sorts with the sort name and sort type stored under "NameofSorting" and "TypeofSorting",
        // passing loadCallback to SortingDialog.
        new SortingDialog(this, imageList, this.loadCallback).applySort(FileUtils.getString(getApplicationContext(), "NameofSorting"), FileUtils.getString(getApplicationContext(), "TypeofSorting"));
        // The adapter is created after sorting, so it shows imageList in its sorted order.
        this.imageAdapter = new VideoSelectAdapter(this, getApplicationContext(), imageList);
        this.imageGridView.setAdapter(this.imageAdapter);
        this.progressBar.setVisibility(View.GONE);
        this.imageGridView.setVisibility(View.VISIBLE);
        updateGridColumns(getResources().getConfiguration().orientation);
        // This listener is app.gallery.dialog.ImageSelectCallback, a different class from this
        // file's inner ImageSelectCallback.
        this.imageAdapter.itemListener = new app.gallery.dialog.ImageSelectCallback(this);
    }

    /**
     * Returns a new list of the selected items in imageList order, or an empty list when none is
     * selected.
     */
    public final ArrayList<VideoItem> getSelectedImages() {
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        int size = imageList.size();
        for (int i = 0; i < size; i++) {
            if (imageList.get(i).selected) {
                arrayList.add(imageList.get(i));
            }
        }
        return arrayList;
    }

    @SuppressLint({"ResourceType"})
    public void showAlbumPicker(final boolean isMove) {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        this.albumDialog = dialog;
        dialog.requestWindowFeature(1);
        this.albumDialog.setCancelable(false);
        this.albumDialog.setContentView(R.layout.hplay_album_dialog);
        ImageView imageView = this.albumDialog.findViewById(R.id.btnBack);
        TextView textView = this.albumDialog.findViewById(R.id.toolbarTitle);
        textView.setText("Select Image Album");
        textView.setVisibility(View.VISIBLE);
        this.albumGridView = this.albumDialog.findViewById(R.id.albumGridView);
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "bucket_id", "bucket_display_name", "_data"}, null, null, null);
        final ArrayList<AlbumInfo> arrayList = new ArrayList<>();
        // Holds the bucket ids already seen. The check is a linear scan, so N rows across B
        // buckets cost up to N times B comparisons.
        ArrayList arrayList2 = new ArrayList();
        StringBuilder logBuilder = StringUtils.newBuilder("");
        logBuilder.append(arrayList2.size());
        logBuilder.append("===");
        logBuilder.append(query.getCount());
        Log.e("array size", logBuilder.toString());
        // One entry per bucket, each with the paths of all of its images
        while (query.moveToNext()) {
            AlbumInfo albumInfo = new AlbumInfo();
            String string = query.getString(query.getColumnIndex("bucket_id"));
            albumInfo.bucketId = string;
            // For rows in buckets A, A, B, entries are built for A and then B. The AlbumInfo made
            // for the second A row is dropped, and the cover and folder come from the first row of
            // each bucket in cursor order.
            if (!arrayList2.contains(string)) {
                albumInfo.name = query.getString(query.getColumnIndex("bucket_display_name"));
                albumInfo.cover = query.getString(query.getColumnIndexOrThrow("_data"));
                // The album's folder is the parent of that first image; it later becomes the move
                // or copy target.
                albumInfo.folderPath = new File(query.getString(query.getColumnIndexOrThrow("_data"))).getAbsoluteFile().getParent();
                query.getString(query.getColumnIndex("_id"));
                String albumBucketId = "" + albumInfo.bucketId;
                ArrayList<String> arrayList3 = new ArrayList<>();
                Cursor query2 = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, "bucket_id = ?", new String[]{albumBucketId}, null);
                if (query2.moveToFirst()) {
                    int columnIndexOrThrow = query2.getColumnIndexOrThrow("_data");
                    int columnIndexOrThrow2 = query2.getColumnIndexOrThrow("bucket_display_name");
                    do {
                        String string3 = query2.getString(columnIndexOrThrow);
                        StringBuilder dataLog = StringUtils.concat(string3, "==");
                        dataLog.append(query2.getString(columnIndexOrThrow2));
                        Log.e("data", dataLog.toString());
                        arrayList3.add(string3);
                    } while (query2.moveToNext());
                }
                query2.close();
                albumInfo.images = arrayList3;
                arrayList.add(albumInfo);
                arrayList2.add(albumInfo.bucketId);
            }
        }
        query.close();
        this.albumAdapter = new AlbumGridAdapter2(this, arrayList);
        this.albumGridView.setAdapter(this.albumAdapter);
        int i = getResources().getConfiguration().orientation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        AlbumGridAdapter2 albumGridAdapter2 = this.albumAdapter;
        if (albumGridAdapter2 != null) {
            int i2 = displayMetrics.widthPixels;
            // Tiles are half the screen width for orientation value 1 and a quarter otherwise; a
            // 1080 px width gives 540 px with 2 columns or 270 px with 4.
            albumGridAdapter2.imageSize = i == 1 ? i2 / 2 : i2 / 4;
        }
        this.albumGridView.setNumColumns(i == 1 ? 2 : 4);
        this.albumGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Builds a second dialog for the tapped album, listing its existing images in
                // date_added order.
                if (arrayList != null && !arrayList.isEmpty()) {
                    File file = new File(arrayList.get(i).folderPath);
                    String str = arrayList.get(i).bucketId;
                    String str2 = arrayList.get(i).name;
                    Log.e("GallerySharingSelectIma", "onItemClick: " + file);
                    HPLAY_GallerySharingSelectImageActivity activity = HPLAY_GallerySharingSelectImageActivity.this;
                    Dialog imageDialog = new Dialog(activity, R.style.MyDialog);
                    imageDialog.requestWindowFeature(1);
                    imageDialog.setCancelable(false);
                    imageDialog.setContentView(R.layout.hplay_dialog_album_image);
                    ImageView backView = imageDialog.findViewById(R.id.btnBack);
                    TextView titleView = imageDialog.findViewById(R.id.toolbarTitle);
                    titleView.setText(str2);
                    titleView.setVisibility(View.VISIBLE);
                    // Stored on the activity because updateAlbumColumns and
                    // MoveCopyImageTask.onPostExecute both use this grid later.
                    activity.albumImageGridView = imageDialog.findViewById(R.id.albumGridView);
                    Cursor imageQuery = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, activity.projection, "bucket_id =?", new String[]{str}, "date_added");
                    ArrayList<VideoItem> albumImages = new ArrayList<>(imageQuery.getCount());
                    if (imageQuery.moveToFirst()) {
                        do {
                            String string = imageQuery.getString(imageQuery.getColumnIndex(activity.projection[2]));
                            try {
                                if (new File(string).exists()) {
                                    VideoItem videoItem = new VideoItem();
                                    videoItem.path = string;
                                    albumImages.add(videoItem);
                                }
                            } catch (Exception e) {
                                Log.e("Exception : ", e.toString());
                            }
                        } while (imageQuery.moveToNext());
                    }
                    imageQuery.close();
                    albumImageList = albumImages;
                    activity.albumImageAdapter = new ImageSelectAdapter2(activity, albumImages);
                    activity.albumImageGridView.setAdapter(activity.albumImageAdapter);
                    activity.updateAlbumColumns(activity.getResources().getConfiguration().orientation);
                    activity.albumImageAdapter.notifyDataSetChanged();
                    activity.albumImageGridView.setOnItemClickListener(new ImageGridItemClickListener(activity));
                    // The back button goes to SelectImageDoneListener with this dialog. The paste
                    // button receives the album folder, isMove, the bucket id and the button view
                    // itself.
                    backView.setOnClickListener(new SelectImageDoneListener(activity, imageDialog));
                    LinearLayout linearLayout = imageDialog.findViewById(R.id.btnPaste);
                    linearLayout.setOnClickListener(new ShareSelectedListener(activity, file, isMove, str, linearLayout));
                    activity.applyFont((ViewGroup) imageDialog.findViewById(android.R.id.content));
                    imageDialog.show();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the album list; an opened album image dialog is a separate Dialog.
                HPLAY_GallerySharingSelectImageActivity.this.albumDialog.dismiss();
            }
        });
        applyFont((ViewGroup) this.albumDialog.findViewById(android.R.id.content));
        this.albumDialog.show();
    }

    /**
     * Sizes the album image grid: 2 columns at half the screen width for orientation value 1,
     * otherwise 4 at a quarter. albumImageGridView must already be set by the picker.
     */
    public final void updateAlbumColumns(int i) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        ImageSelectAdapter2 imageSelectAdapter2 = this.albumImageAdapter;
        if (imageSelectAdapter2 != null) {
            int i2 = displayMetrics.widthPixels;
            imageSelectAdapter2.imageSize = i == 1 ? i2 / 2 : i2 / 4;
        }
        this.albumImageGridView.setNumColumns(i == 1 ? 2 : 4);
    }

    /**
     * Sizes the main grid: orientation value 1 gives 3 columns, so 1080 px yields 360 px tiles;
     * other values give 4 columns of width/4. The tile size is set only when the adapter exists.
     */
    public final void updateGridColumns(int i) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        FilterableBaseAdapter filterableBaseAdapter = this.imageAdapter;
        if (filterableBaseAdapter != null) {
            int i2 = displayMetrics.widthPixels;
            filterableBaseAdapter.imageSize = i == 1 ? i2 / 3 : i2 / 4;
        }
        this.imageGridView.setNumColumns(i == 1 ? 3 : 4);
    }

    /**
     * Values 0 to 11 map to bg_theme1 through bg_theme12; any other value leaves the toolbar
     * background unchanged.
     */
    public void applyToolbarTheme() {
        if (themePosition == 0) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themePosition == 1) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themePosition == 2) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme3);
        }
        if (themePosition == 3) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themePosition == 4) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themePosition == 5) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themePosition == 6) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themePosition == 7) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme8);
        }
        if (themePosition == 8) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme9);
        }
        if (themePosition == 9) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themePosition == 10) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themePosition == 11) {
            this.toolbar.setBackgroundResource(R.drawable.bg_theme12);
        }
    }

    /**
     * Unselects every item in imageList, resets the count and both flags, restores the select-all
     * icon, and redraws the grid.
     */
    public final void clearSelection() {
        int size = imageList.size();
        for (int i = 0; i < size; i++) {
            imageList.get(i).selected = false;
        }
        this.selectedCount = 0;
        this.allSelected = false;
        this.selectionMode = false;
        this.selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
        this.imageAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the item at index i of the given list and moves selectedCount by one. selectionMode is
     * set first, so the first toggle enters selection mode. When the count falls to 0 (for
     * example, 1 selected and that item toggled off), selection mode, allSelected and the icon are
     * reset.
     */
    public void toggleImageSelection(ArrayList<VideoItem> arrayList, int i) {
        this.selectionMode = true;
        arrayList.get(i).selected = !arrayList.get(i).selected;
        this.selectedCount = arrayList.get(i).selected ? this.selectedCount + 1 : this.selectedCount - 1;
        if (this.selectedCount <= 0) {
            this.selectionMode = false;
            this.allSelected = false;
            this.selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
        }
        this.imageAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the sorted list, stores it in filteredImageList, and shows it through a new
     * VideoSelectAdapter. It also attaches a listener on which a long press toggles selection and
     * a click either toggles or opens the editor.
     */
    public class ImageSelectCallback implements ListLoadCallback {
        public ImageSelectCallback() {
        }

        @Override
        public void onListSorted(ArrayList<VideoItem> arrayList) {
            HPLAY_GallerySharingSelectImageActivity.filteredImageList = new ArrayList<>();
            HPLAY_GallerySharingSelectImageActivity.filteredImageList = arrayList;
            HPLAY_GallerySharingSelectImageActivity hPLAY_GallerySharingSelectImageActivity = HPLAY_GallerySharingSelectImageActivity.this;
            hPLAY_GallerySharingSelectImageActivity.imageAdapter = new VideoSelectAdapter(hPLAY_GallerySharingSelectImageActivity, hPLAY_GallerySharingSelectImageActivity.getApplicationContext(), HPLAY_GallerySharingSelectImageActivity.filteredImageList);
            HPLAY_GallerySharingSelectImageActivity hPLAY_GallerySharingSelectImageActivity2 = HPLAY_GallerySharingSelectImageActivity.this;
            hPLAY_GallerySharingSelectImageActivity2.imageGridView.setAdapter(hPLAY_GallerySharingSelectImageActivity2.imageAdapter);
            HPLAY_GallerySharingSelectImageActivity.this.progressBar.setVisibility(View.GONE);
            HPLAY_GallerySharingSelectImageActivity.this.imageGridView.setVisibility(View.VISIBLE);
            HPLAY_GallerySharingSelectImageActivity hPLAY_GallerySharingSelectImageActivity3 = HPLAY_GallerySharingSelectImageActivity.this;
            hPLAY_GallerySharingSelectImageActivity3.updateGridColumns(hPLAY_GallerySharingSelectImageActivity3.getResources().getConfiguration().orientation);
            HPLAY_GallerySharingSelectImageActivity.this.imageAdapter.itemListener = new AlbumActionListener() {
                @Override
                public void onItemLongClick(Object obj, Object obj2) {
                    ArrayList<VideoItem> arrayList = (ArrayList) obj;
                    int intValue = ((Integer) obj2).intValue();
                    HPLAY_GallerySharingSelectImageActivity.filteredImageList = new ArrayList<>();
                    HPLAY_GallerySharingSelectImageActivity.filteredImageList = arrayList;
                    HPLAY_GallerySharingSelectImageActivity.this.toggleImageSelection(arrayList, intValue);
                }

                @Override
                public void onItemClick(Object obj, Object obj2) {
                    ArrayList<VideoItem> arrayList = (ArrayList) obj;
                    int intValue = ((Integer) obj2).intValue();
                    HPLAY_GallerySharingSelectImageActivity.filteredImageList = new ArrayList<>();
                    HPLAY_GallerySharingSelectImageActivity.filteredImageList = arrayList;
                    HPLAY_GallerySharingSelectImageActivity hPLAY_GallerySharingSelectImageActivity = HPLAY_GallerySharingSelectImageActivity.this;
                    if (hPLAY_GallerySharingSelectImageActivity.selectionMode) {
                        hPLAY_GallerySharingSelectImageActivity.toggleImageSelection(arrayList, intValue);
                        return;
                    }
                    hPLAY_GallerySharingSelectImageActivity.currentPosition = intValue;
                    Intent intent = new Intent(HPLAY_GallerySharingSelectImageActivity.this, HPLAY_GalleryImageSharingEditor.class);
                    intent.putExtra("imagePath", HPLAY_GallerySharingSelectImageActivity.filteredImageList.get(HPLAY_GallerySharingSelectImageActivity.this.currentPosition).path);
                    intent.putExtra("totalimage", HPLAY_GallerySharingSelectImageActivity.filteredImageList.size());
                    intent.putExtra("currenrtPosition", HPLAY_GallerySharingSelectImageActivity.this.currentPosition);
                    intent.putExtra("arrayType", "open");
                    intent.putExtra("activityname", "InnerImageSelectActivity");
                    HPLAY_GallerySharingSelectImageActivity.this.startActivity(intent);
                }

                @Override
                public void onMoreClick(Object obj, Object obj2, Object obj3) {
                }
            };
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (findItem != null) {
            SearchView searchView = (SearchView) findItem.getActionView();
            this.searchView = searchView;
            EditText editText = searchView.findViewById(R.id.search_src_text);
            ImageView imageView = this.searchView.findViewById(R.id.search_close_btn);
            editText.setHintTextColor(getResources().getColor(R.color.uvv_light_gray));
            editText.setTextColor(-1);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
            double textSize = (double) editText.getTextSize();
            Double.isNaN(textSize);
            // The icon is square at 1.5 times the text size, so a 40 px text size gives a 60 px
            // icon.
            int i = (int) (textSize * 1.5d);
            drawable.setBounds(0, 0, i, i);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  ");
            spannableStringBuilder.append("enter name");
            // The icon span covers only the first of the two leading spaces, and "enter name"
            // follows it.
            spannableStringBuilder.setSpan(new ImageSpan(drawable), 0, 1, 33);
            editText.setHint(spannableStringBuilder);
            ImageView imageView2 = this.searchView.findViewById(R.id.search_button);
            imageView2.setColorFilter(ColorUtils.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            imageView2.setImageResource(2131231025);
            if (imageView != null) {
                ((ImageView) this.searchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.search_close);
                imageView.setColorFilter(ColorUtils.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            }
            // Connects the view to this activity's searchable configuration from SearchManager.
            this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Both callbacks filter the adapter on the given text; submit also clears focus from the
            // search view.
            SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String str) {
                    HPLAY_GallerySharingSelectImageActivity.this.imageAdapter.getFilter().filter(str);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String str) {
                    HPLAY_GallerySharingSelectImageActivity.this.imageAdapter.getFilter().filter(str);
                    HPLAY_GallerySharingSelectImageActivity.this.searchView.clearFocus();
                    return true;
                }
            };
            this.searchView.setOnQueryTextListener(queryListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item id returns false without passing it to the superclass.
        if (menuItem.getItemId() != 16908332) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        applyToolbarTheme();
    }
}
