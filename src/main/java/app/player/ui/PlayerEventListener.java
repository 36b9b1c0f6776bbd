/*
 * Implements f5.f_2 and keeps the activity passed in, with no method bodies declared in this
 * class.
 */
package app.player.ui;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class PlayerEventListener implements f5.f_2 {
    public final HPLAY_SX_PlayVideoActivity activity;

    public PlayerEventListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }
}
