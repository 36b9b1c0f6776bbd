/*
 * Dialog button handler for the video select screen.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

/**
 * Starts DeleteFilesTask on the current video selection, then closes the dialog.
 */
public class VideoRefreshClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final HPLAY_VideoSelectActivity activity;

    public VideoRefreshClickListener(HPLAY_VideoSelectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {

        // The selection is read at click time. Because the task runs asynchronously, the dialog
        // closes before the task has finished.
        activity.new DeleteFilesTask(
                activity.getSelectedVideos()
        ).execute(new Void[0]);
        dialog.dismiss();
    }
}
