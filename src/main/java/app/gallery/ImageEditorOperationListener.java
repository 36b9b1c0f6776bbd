/*
 * Ties a dialog button to the editor's restore work; imagePath is read from the editor at click
 * time, not stored here, so the task acts on whatever image the editor points to when clicked.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorOperationListener implements View.OnClickListener {

    public final HPLAY_ImageEditorActivity editor;
    public final Dialog dialog;

    public ImageEditorOperationListener(HPLAY_ImageEditorActivity activity, Dialog dialog) {
        this.editor = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The editor's RestoreImagesTask starts on the current image before the dialog closes.
        editor.new RestoreImagesTask(editor.imagePath).execute();
        dialog.dismiss();
    }
}
