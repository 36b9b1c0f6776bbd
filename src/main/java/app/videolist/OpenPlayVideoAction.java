/*
 * Ad callback whose onComplete starts HPLAY_SX_PlayVideoActivity from the video adapter's
 * activity, using an intent with no extras.
 */
package app.videolist;

import app.ads.AdCallback;

import android.content.Intent;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public class OpenPlayVideoAction implements AdCallback {
    public final VideoAdapter videoAdapter;

    public OpenPlayVideoAction(VideoAdapter videoAdapter) {
        this.videoAdapter = videoAdapter;
    }

    @Override
    public void onComplete() {
        Intent intentAD = new Intent(videoAdapter.activity, HPLAY_SX_PlayVideoActivity.class);
        videoAdapter.activity.startActivity(intentAD);
    }
}
