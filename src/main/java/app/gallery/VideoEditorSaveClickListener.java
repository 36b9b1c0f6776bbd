package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

public class VideoEditorSaveClickListener implements View.OnClickListener {
    public final HPLAY_VideoEditorActivity editorActivity;
    public final Dialog dialog;

    public VideoEditorSaveClickListener(HPLAY_VideoEditorActivity editorActivity, Dialog dialog) {
        this.editorActivity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The delete task is created as an inner instance of the editor on its current imagePath. It
        // is started before the dialog is closed.
        this.editorActivity.new DeleteHiddenVideoTask(this.editorActivity.imagePath).execute(new Void[0]);
        dialog.dismiss();
    }
}
