/*
 * Closes the rename dialog it was built with when clicked, and does not keep the activity it is
 * given.
 */
package app.gallery.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

public class CancelRenameListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelRenameListener(HPLAY_GalleryPhotoActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
