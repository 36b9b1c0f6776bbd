/*
 * Moves playback from the popup to the full-screen activity. It saves the current position, closes
 * the popup through the service, then starts HPLAY_SX_PlayVideoActivity.
 */
package videoplayer;

import android.content.Intent;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

import k5.f0_2;

public final class OpenPlayerClickListener implements View.OnClickListener {
    public final VideoService service;

    public OpenPlayerClickListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        f0_2 player = service.playerManager.player;
        // The position is saved before the close command, so the activity can resume
        // where the popup stopped.
        if (player != null) {
            // The position is stored in playerHolder, not on the player, so it can be read after
            // the close.
            service.playerManager.playerHolder.position = player.getCurrentPosition();
        }
        service.handleCommand("com.example.d.allformatvideoplayer.close");
        // The activity is started from the service context, with its flags given as one combined
        // int.
        Intent activity = new Intent(service, HPLAY_SX_PlayVideoActivity.class);
        activity.setFlags(268566528);
        service.startActivity(activity);
    }
}
