/*
 * Close button of the video album details dialog; it dismisses whatever dialog the fragment's
 * dialog field holds when clicked.
 */
package app.gallery2;

import android.view.View;

public class VideoAlbumDetailDismissListener implements View.OnClickListener {
    public final VideoAlbumFragment fragment;

    public VideoAlbumDetailDismissListener(VideoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
