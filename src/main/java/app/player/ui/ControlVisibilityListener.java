/*
 * Reacts to the player control view's visibility callback by bringing the activity's toolbar and
 * side regions in line with it.
 */
package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

import java.util.Objects;

public final class ControlVisibilityListener implements PlayerControlView.c_2 {
    public final HPLAY_SX_PlayVideoActivity activity;

    public ControlVisibilityListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final int visibility) {

        HPLAY_SX_PlayVideoActivity activity = this.activity;
        Objects.requireNonNull(activity);

        // Only GONE and VISIBLE are handled, so any other value such as INVISIBLE changes nothing.
        // Hiding also hides the volume and brightness regions, while showing restores only the
        // toolbar and calls resetHideTimer.
        if (visibility == View.GONE) {
            activity.toolbar.setVisibility(View.GONE);
            if (activity.regionVolume != null)
                activity.regionVolume.setVisibility(View.GONE);
            if (activity.regionBrightness != null)
                activity.regionBrightness.setVisibility(View.GONE);
        }
        if (visibility == View.VISIBLE) {
            activity.toolbar.setVisibility(View.VISIBLE);
            activity.resetHideTimer();
        }
    }
}
