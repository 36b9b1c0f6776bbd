/*
 * Click handler that sends a fixed next-track action string to the playback service through
 * handleCommand. When the holder's service is null, the click does nothing.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class NextTrackClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public NextTrackClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(activity.playerHolder.service!=null)
            activity.playerHolder.service.handleCommand("com.example.d.allformatvideoplayer.next");
    }
}
