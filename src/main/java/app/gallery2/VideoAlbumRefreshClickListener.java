/*
 * Refresh button for the video album list; each click calls the fragment's
 * requestPermissionsAndLoad.
 */
package app.gallery2;

import android.view.View;

public class VideoAlbumRefreshClickListener implements View.OnClickListener {
    public final VideoAlbumFragment fragment;

    public VideoAlbumRefreshClickListener(VideoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestPermissionsAndLoad();
    }
}
