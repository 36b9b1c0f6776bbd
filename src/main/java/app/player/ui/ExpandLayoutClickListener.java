/*
 * Click handler for the activity's expandableRecyclerViewLayout.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Toggles expandableRecyclerViewLayout by its a() state. It does nothing when the layout is null.
 */
public final class ExpandLayoutClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public ExpandLayoutClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ExpandableLayout layout = this.activity.expandableRecyclerViewLayout;

        if (layout != null) {
            // Passing the negation of a() as the first argument of b makes each click flip the
            // layout, with true as the second argument on both paths. Unlike
            // ExpandPanelClickListener, it does not call resetHideTimer.
            if (layout.a()) {
                layout.b(false, true);
            } else {
                layout.b(true, true);
            }
        }
    }
}
