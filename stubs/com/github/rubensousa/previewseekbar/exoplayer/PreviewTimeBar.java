// Stand-in for PreviewSeekBar's PreviewTimeBar: draws position/duration and reports touch scrubbing to the
// scrub listeners (y) and preview listeners (M). No preview thumbnails.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

import f5.f_2;
import f5.g_2;
import p6.h_2;

/**
 * Extends a plain View rather than ExoPlayer's DefaultTimeBar, so there is no buffered bar,
 * scrubber or ad markers.
 */
public class PreviewTimeBar extends View implements h_2, g_2 {
    public final CopyOnWriteArraySet<h_2.a_2> y = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<g_2.a_2> M = new CopyOnWriteArraySet<>();
    public f_2 previewLoader;
    private long position, duration;
    private final Paint paint = new Paint();

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewLoader(f_2 loader) {
        previewLoader = loader;
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, mid - 2, getWidth(), mid + 2, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(0, mid - 2, duration > 0 ? getWidth() * Math.min(1f, (float) position / duration) : 0, mid + 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no duration every touch still reports position 0; DefaultTimeBar ignores touches
        // when disabled or when duration is not above 0.
        long at = duration > 0 ? (long) (duration * Math.max(0f, Math.min(1f, event.getX() / getWidth()))) : 0;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            for (h_2.a_2 l : y) l.d(this, at);
            for (g_2.a_2 l : M) l.f(this, (int) at);
        } else if (action == MotionEvent.ACTION_MOVE) {
            for (h_2.a_2 l : y) l.a(this, at);
            for (g_2.a_2 l : M) l.v(this, (int) at, true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (h_2.a_2 l : y) l.s(this, at, action == MotionEvent.ACTION_CANCEL);
            for (g_2.a_2 l : M) l.o(this, (int) at);
        } else {
            return false;
        }
        setPosition(at);
        return true;
    }
}
