/*
 * load starts a new thread running VideoLoadTask, which queries MediaStore for each video's _data
 * path, keeps rows whose file still exists and builds a VideoItem per file. The list or the
 * exception is posted back with runOnUiThread, so each load ends in exactly one onLoaded or
 * onError call, on the main thread.
 */
package app.video.data;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import model.VideoItem;

/**
 * Reads the device's videos from MediaStore and hands them to a LoadListener on the main thread.
 */
public class VideoLoader {
    public final Activity activity;

    public VideoLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(LoadListener listener) {
        // Each call starts its own thread; nothing cancels it, and overlapping loads deliver
        // separate results.
        new Thread(new VideoLoadTask(listener, activity)).start();
    }

    public static class VideoLoadTask implements Runnable {
        public final LoadListener listener;
        public final Activity activity;

        public VideoLoadTask(LoadListener listener, Activity activity) {
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public void run() {
            ArrayList<VideoItem> videos = new ArrayList<>();
            // Only _data is requested, with no selection or sort order, so rows come in the
            // provider's default order.
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null)) {
                // A null cursor just yields an empty list.
                while (cursor != null && cursor.moveToNext()) {
                    File file = new File(cursor.getString(0));
                    // Rows whose file is gone are left out.
                    if (!file.exists())
                        continue;
                    VideoItem video = new VideoItem();
                    video.path = file.getAbsolutePath();
                    video.displayPath = video.path;
                    video.title = file.getName();
                    // score holds the file length in bytes, the same value as size.
                    video.score = file.length();
                    video.size = file.length();
                    videos.add(video);
                }
            } catch (Exception e) {
                // Any failure, including a null path reaching new File, ends the scan and reports
                // the error instead of a partial list.
                activity.runOnUiThread(() -> listener.onError(e));
                return;
            }
            // The list is complete before it is posted, so the listener always gets it whole.
            activity.runOnUiThread(() -> listener.onLoaded(videos));
        }
    }
}
