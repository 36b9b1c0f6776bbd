package editor;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

/** PhotoEditorView's styleable attributes (index 0: photo_src). */
public final class PhotoEditorAttrs {
    public static final int[] photoEditorView = R.styleable.PhotoEditorView;
}
