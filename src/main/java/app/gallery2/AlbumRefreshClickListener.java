/*
 * Refresh button for the image album list; each click asks the fragment to request storage
 * permissions again.
 */
package app.gallery2;

import android.view.View;

public class AlbumRefreshClickListener implements View.OnClickListener {
    public final GalleryImageFragment fragment;

    public AlbumRefreshClickListener(GalleryImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestStoragePermissions();
    }
}
