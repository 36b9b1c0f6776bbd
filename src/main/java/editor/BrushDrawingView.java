package editor;

import android.content.Context;

/** The brush layer PhotoEditorView stacks over the photo; PhotoEditor drives it as a photoeditor.BrushDrawingView. */
public class BrushDrawingView extends photoeditor.BrushDrawingView {
    public BrushDrawingView(Context context) {
        super(context);
    }
}
