package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorDialogRunListener implements View.OnClickListener {

    public final HPLAY_ImageEditorActivity editor;
    public final Dialog dialog;

    public ImageEditorDialogRunListener(HPLAY_ImageEditorActivity activity, Dialog dialog) {
        this.editor = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The editor's DeleteImagesTask is started first, and the dialog closes right after it
        // starts.
        editor.new DeleteImagesTask(editor.imagePath).execute();
        dialog.dismiss();
    }
}
