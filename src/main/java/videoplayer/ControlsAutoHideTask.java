/*
 * Runs as a runnable that reposts itself every second. It hides the popup controls after more than
 * 4 seconds since lastToggleTime and keeps the play/pause UI in step with the player.
 */
package videoplayer;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

public class ControlsAutoHideTask implements Runnable {
    public final VideoService service;

    public ControlsAutoHideTask(VideoService service) {
        this.service = service;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();

        // For example, a toggle at 10000 ms hides the controls at 14001 but not at 14000.
        if (now - service.lastToggleTime > 4000) {
            if (service.playPauseButton != null) service.playPauseButton.setVisibility(View.GONE);
            if (service.topControls != null) service.topControls.setVisibility(View.GONE);
        }

        // pausedByUser holds the last seen isPlaying value, so the UI is redrawn only when that
        // state changes.
        if (service.playerManager != null && service.pausedByUser != service.playerManager.isPlaying()) {
            service.pausedByUser = service.playerManager.isPlaying();

            if (service.pausedByUser) {
                service.playbackUi.showPlaying(false);
            } else {
                service.playbackUi.showPaused(false);
            }
        }

        // The task reposts itself on controlsContainer, so it repeats until it is removed from
        // that view's queue.
        service.controlsContainer.postDelayed(this, 1000);
    }
}
