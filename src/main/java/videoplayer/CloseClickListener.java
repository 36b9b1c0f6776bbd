/*
 * Sends the service its close command when the view is clicked, using the same command string
 * OpenPlayerClickListener issues.
 */
package videoplayer;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

public final class CloseClickListener implements View.OnClickListener {
    public final VideoService service;

    public CloseClickListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        service.handleCommand("com.example.d.allformatvideoplayer.close");
    }
}
