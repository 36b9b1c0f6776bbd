/*
 * A dialog button handler that asks the editor activity passed to its constructor to save; it does
 * not use the dialog or the pressed button.
 */
package editor;

import android.content.DialogInterface;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode.HPLAY_EditImageActivity;

/** "Save" in the unsaved-edits dialog. */
public class SaveClickListener implements DialogInterface.OnClickListener {
    private final HPLAY_EditImageActivity activity;

    public SaveClickListener(HPLAY_EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveImage();
    }
}
