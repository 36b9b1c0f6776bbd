/*
 * Cancel button of the image album delete dialog; it closes the dialog held in the fragment's
 * deleteDialog without deleting anything.
 */
package app.gallery2;

import android.view.View;

public class AlbumDeleteCancelListener implements View.OnClickListener {
    public final GalleryImageFragment fragment;

    public AlbumDeleteCancelListener(GalleryImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.deleteDialog.dismiss();
    }
}
