/*
 * Passes touches that land outside a dialog's content area to the dialog itself. The constructor
 * captures the left and top insets and the scaled window touch slop. onTouch builds the content
 * rectangle shifted by those insets. Touches inside it return false, and touches outside are
 * copied, rewritten and handed to dialog.onTouchEvent.
 */
package rendavan;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        this.touchSlop = ViewConfiguration
                .get(dialog.getContext())
                .getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View decorView = v.findViewById(android.R.id.content);

        // The rectangle is offset by the insets. For example, content left 0, width 300 and
        // insetLeft 24 give a horizontal span of 24 to 324.
        float left = decorView.getLeft() + insetLeft;
        float right = left + decorView.getWidth();
        float top = decorView.getTop() + insetTop;
        float bottom = top + decorView.getHeight();
        RectF rect = new RectF(left, top, right, bottom);

        // Inside touches return false so the view handles them normally.
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }

        // The copy is edited, not the original event.
        MotionEvent outsideMotionEvent = MotionEvent.obtain(event);
        // Only ACTION_UP becomes ACTION_OUTSIDE, and other actions keep their own action here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideMotionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below API 28 the action is overwritten to ACTION_DOWN whatever it was. The point is
        // moved to (-slop-1, -slop-1), so a slop of 16 gives (-17, -17), beyond the window edge by
        // more than the slop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Move the event coordinates to definitely be outside the dialog.
            outsideMotionEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideMotionEvent
                    .setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();

        // Send event to base Dialog.
        return dialog.onTouchEvent(outsideMotionEvent);
    }
}
