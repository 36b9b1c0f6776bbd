/*
 * Front end over a PhotoEditorView. Brush calls are forwarded to the view's BrushDrawingView, text
 * and emoji become draggable TextViews centered in the parent, and filters are passed to the
 * parent view. As the brush view's listener, it appends the brush view to addedViews for each
 * finished stroke, so that list holds one entry per text, emoji or stroke, in order. A
 * ViewChangeListener, when set, hears each addition and the start and end of each drag. saveAsFile
 * renders the parent view into a bitmap, writes it out, and may clear all edits afterwards.
 */
package photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import editor.ImageFilter;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Edits over a PhotoEditorView: brush strokes, text and emoji views, filters. Every added edit is
 * kept on addedViews (the brush view once per stroke) and undone edits on redoViews.
 */
public class PhotoEditor implements OnSignalListener {
    public final List<View> addedViews = new ArrayList<>();
    public final List<View> redoViews = new ArrayList<>();
    public final PhotoEditorView parentView;
    public final BrushDrawingView brushDrawingView;
    public final boolean handleViewsEnabled;
    public ViewChangeListener listener;
    private final Context context;

    /**
     * The second argument is never read. Registering as listener here means strokes are counted
     * only once an editor exists.
     */
    public PhotoEditor(Builder builder, Object unused) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.handleViewsEnabled = builder.handleViewsEnabled;
        this.brushDrawingView = parentView.getBrushDrawingView();
        this.brushDrawingView.listener = this;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brushDrawingView.setBrushDrawingMode(brushDrawingMode);
    }

    public void setBrushSize(float size) {
        brushDrawingView.setBrushSize(size);
    }

    public void setBrushColor(int color) {
        brushDrawingView.setBrushColor(color);
    }

    public void setOpacity(int opacity) {
        // Converts a percentage to an alpha: 50 gives (int)(0.5 * 255) = 127, and 100 gives 255.
        brushDrawingView.setOpacity((int) (opacity / 100.0 * 255.0));
    }

    public void brushEraser() {
        brushDrawingView.brushEraser();
    }

    public void addText(String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(28f);
        addViewToParent(textView, ViewType.TEXT);
    }

    public void addEmoji(String emoji) {
        TextView emojiView = new TextView(context);
        emojiView.setText(emoji);
        emojiView.setTextSize(48f);
        addViewToParent(emojiView, ViewType.EMOJI);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addViewToParent(View view, ViewType viewType) {
        // With brush mode off, the brush view stops consuming touches.
        setBrushDrawingMode(false);
        view.setTag(viewType);
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The view follows the finger; handleViewsEnabled lets it take the touch at all.
        view.setOnTouchListener(new View.OnTouchListener() {
            // Raw coordinates of the previous event. Every event updates them, so each MOVE delta
            // is measured from the event before it.
            float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!handleViewsEnabled) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener != null) listener.onStartViewChangeListener(viewType);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Raw screen coordinates are used because view-local ones would shift as the
                    // translation moves the view.
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onStopViewChangeListener(viewType);
                }
                // These are updated on every action, DOWN included, so the first MOVE is measured
                // from the touch-down point.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
        parentView.addView(view, params);
        addedViews.add(view);
        // A new edit drops all undone edits.
        redoViews.clear();
        if (listener != null) listener.onViewAddedListener(viewType, addedViews.size());
    }

    public void setFilterEffect(ImageFilter imageFilter) {
        parentView.setFilterEffect(imageFilter);
    }

    @Override
    public void onBrushSignal(BrushDrawingView brushDrawingView) {
        // Only the newest redo entry is dropped for each finished stroke.
        if (redoViews.size() > 0) redoViews.remove(redoViews.size() - 1);
        // The same brush view instance can appear many times, once per signalled stroke.
        addedViews.add(brushDrawingView);
        if (listener != null) listener.onViewAddedListener(ViewType.BRUSH_DRAWING, addedViews.size());
    }

    public void clearAllViews() {
        for (View view : addedViews) {
            // The brush view belongs to the parent's layout rather than being added here, so it
            // stays, and only its strokes are cleared below.
            if (view != brushDrawingView) parentView.removeView(view);
        }
        addedViews.clear();
        redoViews.clear();
        brushDrawingView.clearAll();
    }

    /** Writes the photo with its edits, as drawn on screen, to imagePath as a JPEG. */
    public void saveAsFile(String imagePath, SaveSettings saveSettings, OnSaveListener onSaveListener) {
        // Width and height come from the laid-out parent. If either is 0, createBitmap throws out
        // of this method and never reaches onFailure.
        Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
        parentView.draw(new Canvas(bitmap));
        // Write errors go to onFailure and skip the clearing step, and try-with-resources closes
        // the stream in every case.
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            // JPEG has no alpha channel, so transparent pixels are not preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            onSaveListener.onFailure(e);
            return;
        }
        // Edits are cleared only after a successful write.
        if (saveSettings.clearViewsEnabled) clearAllViews();
        onSaveListener.onSuccess(imagePath);
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        final Context context;
        final PhotoEditorView parentView;
        /**
         * When false, added views decline every touch and cannot be dragged.
         */
        public boolean handleViewsEnabled = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }
    }
}
