/*
 * Records finger strokes as Paths and repaints them all on each draw. While drawing mode is on, a
 * stroke opens on touch down, grows on each move and is committed on up, and then the listener is
 * signalled. A committed stroke is pushed on undoStack together with a copy of the paint in force
 * at that moment. The setters all change one shared paint, and each of them resets the transfer
 * mode, so choosing a size, color or opacity leaves eraser mode. redoStack is emptied when a new
 * stroke starts and by clearAll.
 */
package photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/** Transparent layer over the photo on which finger strokes are drawn while brush mode is on. */
public class BrushDrawingView extends View {
    /**
     * Strokes in drawing order. Stack iterates from the bottom, so onDraw paints later strokes,
     * eraser strokes included, over earlier ones.
     */
    public final Stack<Pair<Path, Paint>> undoStack = new Stack<>();
    public final Stack<Pair<Path, Paint>> redoStack = new Stack<>();
    public OnSignalListener listener;
    private boolean brushDrawMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;

    public BrushDrawingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(25f);
        paint.setColor(Color.BLACK);
    }

    /** Turns drawing on (with the brush, not the eraser) or off; drawn strokes stay shown either way. */
    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        // Turning the mode off neither hides the view nor changes the paint, so strokes already
        // drawn stay visible.
        if (brushDrawMode) {
            setVisibility(VISIBLE);
            paint.setXfermode(null);
        }
    }

    public void setBrushSize(float size) {
        paint.setXfermode(null);
        paint.setStrokeWidth(size);
    }

    public void setBrushColor(int color) {
        paint.setXfermode(null);
        // Keeps the current alpha: the low 24 bits of color give RGB and the paint's alpha fills
        // the top byte. E.g. color 0xFFFF0000 with alpha 128 gives 0x80FF0000.
        paint.setColor(color & 0xFFFFFF | paint.getAlpha() << 24);
    }

    public void setOpacity(int opacity) {
        paint.setXfermode(null);
        // Takes a paint alpha from 0 to 255; PhotoEditor converts from a percentage.
        paint.setAlpha(opacity);
    }

    /** Following strokes clear what earlier strokes drew. */
    public void brushEraser() {
        brushDrawMode = true;
        setVisibility(VISIBLE);
        // CLEAR zeroes the pixels under the stroke, but only inside the layer that onDraw saves.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void clearAll() {
        undoStack.clear();
        redoStack.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes go on their own layer, so eraser strokes clear strokes and not the photo below.
        int layer = canvas.saveLayer(null, null);
        for (Pair<Path, Paint> stroke : undoStack) {
            canvas.drawPath(stroke.first, stroke.second);
        }
        // The stroke still under the finger is drawn last, with the live paint.
        if (path != null) canvas.drawPath(path, paint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when not drawing lets the touch reach the views below.
        if (!brushDrawMode) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke discards any redo history.
                redoStack.clear();
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The null checks skip a move or up that arrives with no open stroke, e.g. a
                // gesture that began before drawing mode was turned on.
                if (path != null) path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (path == null) break;
                path.lineTo(x, y);
                // The paint is copied so that later setter calls do not restyle this stroke.
                undoStack.push(new Pair<>(path, new Paint(paint)));
                path = null;
                if (listener != null) listener.onBrushSignal(this);
                break;
        }
        invalidate();
        return true;
    }
}
