/*
 * Static helpers with no shared state: stream copy, rename, splitting paths on the last '/' or
 * '.', sizes, media duration, FileProvider URIs, default-preference strings, and output files in
 * the DCIM saved-status folder named by the current time. createOutputFile goes through
 * getSaveFile, so each call also creates that folder if it is missing.
 */
package app.prefs;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.format.Formatter;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers (copy, move, names, sizes, durations, share URIs, the saved-status folder) and
 * the string settings such as the sort choice.
 */
public class FileUtils {

    public static File copyFile(File src, File dst) throws IOException {
        // try-with-resources closes both streams even when a read or write throws; an existing dst
        // is overwritten from its start.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop; copying an empty file leaves
            // dst empty.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return dst;
    }

    public static File renameFile(File src, File dst) {
        // The boolean from renameTo is not used, so dst is returned whether or not the move
        // happened.
        src.renameTo(dst);
        return dst;
    }

    public static String getFileName(String path) {
        // With no '/', lastIndexOf gives -1 and the whole path comes back; e.g. "/a/b.mp4" gives
        // "b.mp4".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The text after the last '.', or the whole path when it has none. */
    public static String getExtension(String path) {
        // e.g. "/a/b.mp4" gives "mp4"; a dot only in a folder name, as in "/a.b/c", gives "b/c".
        return path.substring(path.lastIndexOf('.') + 1);
    }

    public static long getFileSize(String path) {
        // File.length returns 0 for a missing file.
        return new File(path).length();
    }

    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /** Duration in ms, 0 when the file can't be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration key holds milliseconds as a string; a missing key gives 0, and an
            // unreadable source throws a RuntimeException that is caught below.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    public static String getString(Context context, String key) {
        // A missing key reads as null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but a getString right after already sees the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static Uri getShareUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** A file in the saved-status folder (DCIM/whats status), which is created if missing. */
    public static File getSaveFile(String prefix, String name) {
        // The folder "whats status" sits under the public DCIM directory; mkdirs does nothing when
        // it already exists.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "whats status");
        dir.mkdirs();
        return new File(dir, prefix + name);
    }

    public static String getSaveName(String name) {
        // At time t ms, "clip.mp4" becomes "t.mp4"; two calls in the same millisecond give the
        // same name.
        return System.currentTimeMillis() + "." + getExtension(name);
    }

    public static File createOutputFile(String prefix, String extension) {
        // The prefix goes before the timestamp name; e.g. prefix "IMG_" and extension "png" give
        // "IMG_<millis>.png".
        return getSaveFile(prefix, System.currentTimeMillis() + "." + extension);
    }

    public static File createOutputFile(String prefix) {
        // The extension defaults to jpg.
        return createOutputFile(prefix, "jpg");
    }
}
