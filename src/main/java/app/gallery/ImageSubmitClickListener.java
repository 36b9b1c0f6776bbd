/*
 * Menu confirm handler on the image select screen. It starts the activity's ImageCopyTask for the
 * selected images, using the target file, the overwrite flag and the bucket name given at
 * construction. In every case it then hides the menu and clears the selection.
 */
package app.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import java.io.File;

public class ImageSubmitClickListener implements View.OnClickListener {
    public final String bucketName;
    public final LinearLayout menuLayout;

    public final HPLAY_ImageSelectActivity activity;
    public final File file;
    public final boolean overwrite;

    public ImageSubmitClickListener(HPLAY_ImageSelectActivity activity, File file, boolean overwrite, String bucketName,
                                    LinearLayout menuLayout) {
        this.activity = activity;
        this.file = file;
        this.overwrite = overwrite;
        this.bucketName = bucketName;
        this.menuLayout = menuLayout;
    }

    @Override
    public void onClick(View v) {
        // An empty selection starts no task and only shows a toast.
        if (activity.getSelectedImages().size() > 0) {
            // ImageCopyTask is an inner class of the activity, which is why the activity.new
            // form is used.
            activity.new ImageCopyTask(activity.getSelectedImages(), file, overwrite, bucketName)
                    .execute(new Void[0]);
        } else {
            Toast.makeText(activity, "Select Image.", Toast.LENGTH_SHORT).show();
        }
        // The menu is hidden and the selection cleared whether or not a task started. The task is
        // built from getSelectedImages before clearSelection runs.
        menuLayout.setVisibility(View.GONE);
        activity.clearSelection();
    }
}
