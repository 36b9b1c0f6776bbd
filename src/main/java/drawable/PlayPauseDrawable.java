/*
 * Draws a white play/pause glyph scaled to its bounds and picks the shape from the playing flag.
 * showPlaying and showPaused set the flag and invalidate, so the next draw picks up the change.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The player's play/pause button: pause bars while playing, a play triangle while paused.
 */
public class PlayPauseDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean playing;

    public PlayPauseDrawable() {
        paint.setColor(Color.WHITE);
    }

    public void showPlaying(boolean animate) {
        playing = true;
        invalidateSelf();
    }

    public void showPaused(boolean animate) {
        playing = false;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height();
        // Two bars, each 17% of the width wide, run from 25% to 42% and from 58% to 75%, leaving a
        // centred gap; both span the middle 60% of the height.
        if (playing) {
            canvas.drawRect(b.left + w * 0.25f, b.top + h * 0.2f, b.left + w * 0.42f, b.bottom - h * 0.2f, paint);
            canvas.drawRect(b.left + w * 0.58f, b.top + h * 0.2f, b.left + w * 0.75f, b.bottom - h * 0.2f, paint);
        } else {
            // A triangle with its flat side at 30% of the width and its tip at 80%, mid-height; in
            // a 100x100 box the points are (30,20), (80,50) and (30,80).
            Path path = new Path();
            path.moveTo(b.left + w * 0.3f, b.top + h * 0.2f);
            path.lineTo(b.left + w * 0.8f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.3f, b.bottom - h * 0.2f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because everything outside the glyph stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
