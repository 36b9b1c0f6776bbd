/*
 * Click handler that steps the shared static player view through resize modes 0 to 4.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class ResizeModeClickListener implements View.OnClickListener {

    public final HPLAY_SX_PlayVideoActivity activity;

    public ResizeModeClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HPLAY_SX_PlayVideoActivity activity = this.activity;
        activity.resetHideTimer();
        // Wraps after 4, so a value of 4 becomes 5 and resets to 0, and five clicks return to the
        // start. resetHideTimer runs first on every click.
        activity.resizeMode++;

        if (activity.resizeMode > 4) {
            activity.resizeMode = 0;
        }

        HPLAY_SX_PlayVideoActivity.staticPlayerView.setResizeMode(activity.resizeMode);
    }
}
