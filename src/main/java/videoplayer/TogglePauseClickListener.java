/*
 * Records the playing state into pausedByUser, then sends the togglepause command.
 */
package videoplayer;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

public final class TogglePauseClickListener implements View.OnClickListener {
    public final VideoService service;

    public TogglePauseClickListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        if (service.playerManager != null) {
            // The state is captured before the toggle. For example, if the player is playing,
            // pausedByUser becomes true while the player stops, so ControlsAutoHideTask sees the
            // mismatch and redraws.
            service.pausedByUser = service.playerManager.isPlaying();
        }
        service.handleCommand("com.example.d.allformatvideoplayer.togglepause");
    }
}
