/*
 * Click handler that seeks the player ten seconds back.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class SeekBackClickListener implements View.OnClickListener {


    public final HPLAY_SX_PlayVideoActivity activity;

    public SeekBackClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HPLAY_SX_PlayVideoActivity activity = this.activity;

        long position;

        position = activity.playerHolder.getPlayer().getCurrentPosition();

        // Clamped at zero. From 25,000 ms the target is 15,000, and from 4,000 it is 0 rather than
        // -6,000; the result is passed to c.
        long to = position - 10000L;

        if (to < 0)
            to = 0;

        activity.playerHolder.getPlayer().c(to);
    }
}
