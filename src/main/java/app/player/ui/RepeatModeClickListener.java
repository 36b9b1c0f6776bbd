/*
 * Click handler that cycles the player between shuffle and three repeat modes and sets a matching
 * icon on btnRepeatMode.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class RepeatModeClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public RepeatModeClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        HPLAY_SX_PlayVideoActivity activity = this.activity;

        // Cycles shuffle -> repeat (2) -> repeat once (1) -> repeat off (0) -> shuffle
        if (activity.playerHolder.getPlayer().t()) {
            activity.playerHolder.getPlayer().l(false);
            activity.playerHolder.getPlayer().j0(2);
            activity.btnRepeatMode.setIcon(hc.a_2.b_2.REPEAT);
        } else if (activity.playerHolder.getPlayer().n0() == 2) {
            activity.playerHolder.getPlayer().j0(1);
            activity.btnRepeatMode.setIcon(hc.a_2.b_2.REPEAT_ONCE);
        } else if (activity.playerHolder.getPlayer().n0() == 1) {
            activity.playerHolder.getPlayer().j0(0);
            activity.btnRepeatMode.setIcon(hc.a_2.b_2.REPEAT_OFF);
        } else {
            activity.playerHolder.getPlayer().l(true);
            activity.btnRepeatMode.setIcon(hc.a_2.b_2.SHUFFLE);
        }
    }
}
