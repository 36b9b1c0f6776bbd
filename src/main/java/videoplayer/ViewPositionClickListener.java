/*
 * On click, recomputes the popup layout and applies it to the popup window.
 */
package videoplayer;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

public final class ViewPositionClickListener implements View.OnClickListener {
    public final VideoService service;

    public ViewPositionClickListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // When popupLayoutParams is null, the layout is computed from (0, 0) instead of the
        // current position.
        if (service.popupLayoutParams != null) {
            service.updatePopupLayout(service.popupLayoutParams.x, service.popupLayoutParams.y);
        } else {
            service.updatePopupLayout(0, 0);
        }

        service.windowManager.updateViewLayout(service.popupView, service.popupLayoutParams);
    }
}
