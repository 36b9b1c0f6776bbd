/*
 * A FrameLayout whose constructor ignores the service argument and whose intercept hook defers
 * unchanged to FrameLayout.
 */
package videoplayer;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

public class TouchInterceptFrameLayout extends FrameLayout {

    public TouchInterceptFrameLayout(VideoService service, Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
