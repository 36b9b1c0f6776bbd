package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import app.state.AppState;

/**
 * OK button of the image-select dialog, which closes both the dialog and the activity.
 */
public class ImageDialogOkListener implements View.OnClickListener {
    public final Dialog dialog;

    public final HPLAY_ImageSelectActivity activity;

    public ImageDialogOkListener(HPLAY_ImageSelectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // exitFlag is set to 1 before finishing. The dialog is dismissed first so its window is
        // not left on a finishing activity.
        AppState.exitFlag = 1;
        dialog.dismiss();
        activity.finish();
    }
}
