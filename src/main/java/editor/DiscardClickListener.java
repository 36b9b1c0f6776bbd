/*
 * A dialog button handler that finishes the editor activity passed to its constructor; it ignores
 * both the dialog and which button was pressed.
 */
package editor;

import android.content.DialogInterface;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode.HPLAY_EditImageActivity;

/** "Discard" in the unsaved-edits dialog: leaves the editor without saving. */
public class DiscardClickListener implements DialogInterface.OnClickListener {
    private final HPLAY_EditImageActivity activity;

    public DiscardClickListener(HPLAY_EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
