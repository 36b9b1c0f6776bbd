package utils;

import android.content.Context;
import android.content.Intent;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.kxUtil.HPLAY_SX_VideoPlayerProvider;

import java.io.File;

import app.prefs.FileUtils;
import model.VideoItem;

/**
 * Share and format helpers for a single video.
 */
public class VideoUtils {

    /**
     * An ACTION_SEND intent carrying the video through the app's file provider.
     */
    public static Intent createShareIntent(Context context, VideoItem video) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, HPLAY_SX_VideoPlayerProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(video.path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The file extension, e.g. "mp4" for "/sdcard/Movies/clip.mp4".
     */
    public static String getFormat(String path) {
        return FileUtils.getExtension(path);
    }
}
