/*
 * Click handler that puts the player screen into a locked state. It is linked to
 * PlayerProgressTicker through the activity's isLocked flag.
 */
package app.player.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

/**
 * Locks the screen despite its name. It does nothing unless both layoutAllControl and btnEnableAllControl are set.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public FullscreenClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HPLAY_SX_PlayVideoActivity activity = this.activity;
        // If either view is null, the click changes nothing, including isLocked.
        if (activity.layoutAllControl != null && activity.btnEnableAllControl != null) {
            // Once isLocked is true, the progress ticker, after three idle seconds, hides
            // btnEnableAllControl instead of the player controls and regions.
            activity.isLocked = true;
            PlayerControlView localPlayerControlView = activity.playerControlView;
            if (localPlayerControlView != null) {
                localPlayerControlView.c();
            }
            activity.btnEnableAllControl.setVisibility(View.VISIBLE);

            // Keep the current orientation while locked
            int orientation = activity.getResources().getConfiguration().orientation;
            // A landscape configuration becomes SENSOR_LANDSCAPE, which still lets the device use
            // either landscape side, and portrait works the same way. An undefined orientation
            // leaves the request unchanged, and applyScreenOrientation receives the request as it
            // stands after this step.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
            activity.applyScreenOrientation(activity.getRequestedOrientation());
        }
    }
}
