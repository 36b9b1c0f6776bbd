package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorDeleteListener implements View.OnClickListener {

    public final HPLAY_ImageEditorActivity editor;
    public final String name;
    public final Dialog dialog;

    public ImageEditorDeleteListener(HPLAY_ImageEditorActivity activity, String name, Dialog dialog) {
        this.editor = activity;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // DeleteImageTask gets the name given at construction; the dialog closes right after the task
        // starts, not when it finishes.
        editor.new DeleteImageTask(name).execute();
        dialog.dismiss();
    }
}
