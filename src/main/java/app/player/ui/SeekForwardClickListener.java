/*
 * Click handler that seeks the player ten seconds forward.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class SeekForwardClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public SeekForwardClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        HPLAY_SX_PlayVideoActivity activity = this.activity;

        long position;

        position = activity.playerHolder.getPlayer().getCurrentPosition() + 10000L;

        // No clamping is done, so a target at or past the duration is dropped. For example, 55,000
        // ms into a 60,000 ms clip gives 65,000, and no seek happens.
        if (position < activity.playerHolder.getPlayer().getDuration())
            activity.playerHolder.getPlayer().c(position);
    }
}
