/*
 * Click handler for the activity's expandableLayout panel.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Restarts the hide timer even when expandableLayout is null, then toggles the panel by its a() state.
 */
public final class ExpandPanelClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public ExpandPanelClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        HPLAY_SX_PlayVideoActivity activity = this.activity;

        // Called before anything else, so any click counts as interaction. The toggle that follows
        // calls b with the negation of a(), the same flip ExpandLayoutClickListener applies to its
        // own layout.
        activity.resetHideTimer();
        ExpandableLayout layout = activity.expandableLayout;
        if (layout != null) {
            if (layout.a()) {
                layout.b(false, true);
            } else {
                layout.b(true, true);
            }
        }
    }
}
