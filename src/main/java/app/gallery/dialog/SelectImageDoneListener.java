/*
 * On click, reloads the activity's images, then dismisses the activity's albumDialog and the
 * dialog it was given, in that order.
 */
package app.gallery.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GallerySharingSelectImageActivity;

public class SelectImageDoneListener implements View.OnClickListener {
    public final HPLAY_GallerySharingSelectImageActivity activity;
    public final Dialog dialog;

    public SelectImageDoneListener(HPLAY_GallerySharingSelectImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.loadImages();
        // albumDialog is read at click time, so it must already be set on the activity or this
        // call throws.
        activity.albumDialog.dismiss();
        dialog.dismiss();
    }
}
