/*
 * On click, starts the activity's DeleteImageTask on the currently selected images, then dismisses
 * the confirmation dialog it was given.
 */
package app.gallery.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GallerySharingSelectImageActivity;

public class SendAllListener implements View.OnClickListener {
    public final HPLAY_GallerySharingSelectImageActivity activity;
    public final Dialog dialog;

    public SendAllListener(HPLAY_GallerySharingSelectImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HPLAY_GallerySharingSelectImageActivity activity = this.activity;
        HPLAY_GallerySharingSelectImageActivity activity2 = this.activity;
        // The selection is read at click time, and the dialog closes right after the task starts,
        // not when it ends.
        activity.new DeleteImageTask(activity2.getSelectedImages()).execute(new Void[0]);
        dialog.dismiss();
    }
}
