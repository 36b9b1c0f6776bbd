/*
 * Exit button for a dialog on the video select screen: it sets the static AppState.exitFlag to 1,
 * which stays set after this activity is gone, then closes the dialog and finishes the activity.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import app.state.AppState;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class VideoSelectExitListener implements View.OnClickListener {

    public final HPLAY_VideoSelectActivity activity;
    public final Dialog dialog;

    public VideoSelectExitListener(HPLAY_VideoSelectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppState.exitFlag = 1;
        // The dialog is dismissed before finish so it is closed while its activity is still
        // running.
        dialog.dismiss();
        activity.finish();
    }
}
