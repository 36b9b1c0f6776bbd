/*
 * Menu confirm handler on the video select screen. It starts the activity's FileTransferTask for
 * the selected videos, using the target file, overwrite flag and bucket name fixed at
 * construction. It then always hides the menu and clears the selection.
 */
package app.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

import java.io.File;

public class VideoSubmitClickListener implements View.OnClickListener {
    public final String bucketName;
    public final LinearLayout menuLayout;

    public final HPLAY_VideoSelectActivity activity;
    public final File file;
    public final boolean overwrite;

    public VideoSubmitClickListener(HPLAY_VideoSelectActivity activity, File file, boolean overwrite, String bucketName,
                                    LinearLayout menuLayout) {
        this.activity = activity;
        this.file = file;
        this.overwrite = overwrite;
        this.bucketName = bucketName;
        this.menuLayout = menuLayout;
    }

    @Override
    public void onClick(View v) {
        // With no videos selected, no task starts. The toast shows the same "Select Image." text
        // as the image screen.
        if (activity.getSelectedVideos().size() > 0) {
            // FileTransferTask is an inner class of the activity, which is why the activity.new
            // form is used.
            activity.new FileTransferTask(activity.getSelectedVideos(), file, overwrite, bucketName)
                    .execute(new Void[0]);
        } else {
            Toast.makeText(activity, "Select Image.", Toast.LENGTH_SHORT).show();
        }
        // The menu is hidden and the selection cleared in both branches. The task is constructed
        // from getSelectedVideos before clearSelection runs.
        menuLayout.setVisibility(View.GONE);
        activity.clearSelection();
    }
}
