/*
 * Click handler that shows the volume region and hides the brightness region, the reverse of
 * ControlsShowClickListener. Null regions are skipped, then resetHideTimer runs.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class ShowPanelClickListener implements View.OnClickListener {

    public final HPLAY_SX_PlayVideoActivity activity;

    public ShowPanelClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HPLAY_SX_PlayVideoActivity activity = this.activity;
        if (activity.regionVolume != null)
            activity.regionVolume.setVisibility(View.VISIBLE);
        if (activity.regionBrightness != null)
            activity.regionBrightness.setVisibility(View.GONE);
        activity.resetHideTimer();
    }
}
