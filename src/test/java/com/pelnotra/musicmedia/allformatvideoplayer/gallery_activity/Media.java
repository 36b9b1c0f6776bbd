/*
 * Shared helpers for the gallery tests: dir writes small named files, movie writes a minimal MP4,
 * scan prepares the storage and the host media store, and open, cell, dialog, click and next drive
 * the screens. Tests call dir first, then scan, then open. open hands a screen only a bucket id
 * and an album name.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import host.Host;

/** Media files on the emulated external storage, served by the host's MediaStore, and screen helpers. */
public final class Media {
    public static File dir(String rel, String... names) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), rel);
        dir.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // Each file holds its own name as bytes, which tests read back to check that a
                // file kept its content.
                out.write(name.getBytes());
            }
        }
        return dir;
    }

    /** An MP4 file whose movie header ('mvhd' in 'moov', version 0, ms timescale) gives the length. */
    public static File movie(File file, int ms) throws IOException {
        file.getParentFile().mkdirs();
        // The file is 136 bytes: a 20-byte ftyp box, then a 116-byte moov made of an 8-byte header
        // around the 108-byte mvhd, whose unwritten tail stays zero.
        ByteBuffer mvhd = ByteBuffer.allocate(108).putInt(108).put("mvhd".getBytes()).putInt(0).putLong(0).putInt(1000).putInt(ms);
        ByteBuffer box = ByteBuffer.allocate(136).putInt(20).put("ftypisom".getBytes()).putInt(0).put("isom".getBytes())
                .putInt(116).put("moov".getBytes()).put(mvhd.array());
        Files.write(file.toPath(), box.array());
        return file;
    }

    static void scan() {
        // AsyncTasks then run inline on the calling thread, so their work finishes within the step
        // that starts them; storage is marked mounted before the host scan.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.install();
        Host.scan();
    }

    static String bucket(File dir) {
        // The id is the String hashCode of the lowercased full path, in decimal, so two paths that
        // differ only by case get the same id.
        return "" + dir.getPath().toLowerCase(Locale.ROOT).hashCode();
    }

    static <T extends Activity> T open(Class<T> type, File dir) {
        // Both static lists are cleared so each screen loads its items fresh instead of keeping a
        // previous test's.
        HPLAY_ImageSelectActivity.allImages = null;
        HPLAY_VideoSelectActivity.allVideos = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("bucketid", bucket(dir)).putExtra("album", dir.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The grid cell's image view the adapter makes for position, as the grid shows it. */
    static View cell(Activity a, int position) {
        GridView grid = a.findViewById(R.id.grid_view_image_select);
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.image_view_image_select);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Idles after the click so work posted by the dialog button runs before the test checks
        // results.
        idle();
    }

    /** Opens the started activity of the given type with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started intent is consumed, so a second call reads the activity started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
