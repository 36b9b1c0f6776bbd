/*
 * Click handler that shows the brightness region and hides the volume region, the mirror of
 * ShowPanelClickListener, so at most one of the two is shown after either click. Null regions are
 * skipped, then resetHideTimer runs.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class ControlsShowClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public ControlsShowClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HPLAY_SX_PlayVideoActivity activity = this.activity;
        if (activity.regionBrightness != null)
            activity.regionBrightness.setVisibility(View.VISIBLE);
        if (activity.regionVolume != null)
            activity.regionVolume.setVisibility(View.GONE);
        activity.resetHideTimer();
    }
}
