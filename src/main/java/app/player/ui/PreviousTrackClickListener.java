/*
 * Click handler that sends a fixed previous-track action string to the playback service through
 * handleCommand. When the holder's service is null, the click does nothing.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class PreviousTrackClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public PreviousTrackClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.playerHolder.service != null)
            this.activity.playerHolder.service.handleCommand("com.example.d.allformatvideoplayer.previous");
    }
}
