/*
 * Confirms a restore in the video editor: it shows a blocking spinner, starts RestoreVideoTask on
 * the activity's current imagePath, then closes the confirmation dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

public class VideoEditorProgressListener implements View.OnClickListener {

    public final HPLAY_VideoEditorActivity activity;
    public final Dialog dialog;

    public VideoEditorProgressListener(HPLAY_VideoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The spinner is stored on the activity and cannot be cancelled by the user, so it stays
        // up until code elsewhere dismisses it through activity.progressDialog.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please wait a while...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        activity.new RestoreVideoTask(activity.imagePath).execute();
        dialog.dismiss();
    }
}
