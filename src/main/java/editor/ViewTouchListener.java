package editor;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Hands a newly loaded photo to the filter layer, so a filter then applies to the new picture. */
public class ViewTouchListener {
    private final PhotoEditorView photoEditorView;

    public ViewTouchListener(PhotoEditorView photoEditorView) {
        this.photoEditorView = photoEditorView;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        photoEditorView.filterView.setSourceImage(bitmap);
        photoEditorView.filterView.requestRender();
    }
}
