/*
 * Close button of the image album details dialog; it dismisses whatever dialog the fragment's
 * optionsDialog holds at click time.
 */
package app.gallery2;

import android.view.View;

public class AlbumDetailDismissListener implements View.OnClickListener {
    public final GalleryImageFragment fragment;

    public AlbumDetailDismissListener(GalleryImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.optionsDialog.dismiss();
    }
}
