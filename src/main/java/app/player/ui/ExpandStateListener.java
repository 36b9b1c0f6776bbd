/*
 * Implements ExpandableLayout.b_2 and keeps the activity passed in, but declares no method bodies
 * of its own in this class.
 */
package app.player.ui;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandStateListener implements ExpandableLayout.b_2 {
    public final HPLAY_SX_PlayVideoActivity activity;

    public ExpandStateListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

}
