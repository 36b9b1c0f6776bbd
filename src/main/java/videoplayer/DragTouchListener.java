/*
 * Drags the popup window with a finger. ACTION_DOWN records the window's starting position and the
 * raw touch point, shows the controls, and resets lastToggleTime, which ControlsAutoHideTask uses
 * to hide them later. ACTION_MOVE adds the finger's travel to the start position and pushes the
 * layout to the window manager.
 */
package videoplayer;

import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

public class DragTouchListener implements View.OnTouchListener {
    public final VideoService service;
    public int initialX, initialY;
    public float touchX, touchY;

    public DragTouchListener(VideoService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                initialX = service.popupLayoutParams.x;
                initialY = service.popupLayoutParams.y;
                // Raw screen coordinates are used because view-relative ones would shift as the
                // window moves under the finger.
                touchX = event.getRawX();
                touchY = event.getRawY();
                service.lastToggleTime = System.currentTimeMillis();

                if (service.playPauseButton != null) service.playPauseButton.setVisibility(View.VISIBLE);
                if (service.topControls != null) service.topControls.setVisibility(View.VISIBLE);
                // Returning true claims the gesture, so the later MOVE events arrive here.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // For example, start x 100, touch at 400 and now at 450 give x 150.
                service.popupLayoutParams.x = initialX + (int) (event.getRawX() - touchX);
                service.popupLayoutParams.y = initialY + (int) (event.getRawY() - touchY);

                if (service.popupView != null) {
                    service.windowManager.updateViewLayout(service.popupView, service.popupLayoutParams);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                v.performClick();
                // ACTION_UP reports a click but returns false, leaving the event unconsumed.
                return false;
            }
            default:
                return false;
        }
    }
}
