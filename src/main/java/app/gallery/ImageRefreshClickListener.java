/*
 * Dialog button handler for the image select screen.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

/**
 * Starts ImageLoadTask on the current image selection, then closes the dialog.
 */
public class ImageRefreshClickListener implements View.OnClickListener {
    public final HPLAY_ImageSelectActivity activity;
    public final Dialog dialog;

    public ImageRefreshClickListener(HPLAY_ImageSelectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // The selection is read from the activity at click time. The task runs asynchronously, so
        // the dialog is dismissed before the task finishes.
        activity.new ImageLoadTask(activity.getSelectedImages()
        ).execute(new Void[0]);
        dialog.dismiss();
    }
}
