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
        // The editor's OperationTask starts with the editor's context before the dialog closes.
        editor.new OperationTask(editor.context).execute();
        dialog.dismiss();
    }
}
