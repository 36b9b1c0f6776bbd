package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

/**
 * Requires playerControlView to be set, because it calls c() with no null check.
 */
public final class ControlsToggleClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public ControlsToggleClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.playerControlView.c();
    }
}
