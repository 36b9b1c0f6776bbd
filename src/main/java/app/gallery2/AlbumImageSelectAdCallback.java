/*
 * Runs when an interstitial completes and opens the image selection screen for the album at the
 * stored position. It passes the album's bucket id and name as extras and starts the screen for a
 * result with request code 2000. The album is looked up in selectedAlbumImages when the callback
 * runs.
 */
package app.gallery2;

import android.content.Intent;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import app.ads.AdCallback;

public class AlbumImageSelectAdCallback implements AdCallback {
    public final Integer position;
    public final GalleryImageFragment fragment;

    public AlbumImageSelectAdCallback(GalleryImageFragment fragment, Integer position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(fragment.activity, HPLAY_ImageSelectActivity.class);

        intent.putExtra("bucketid", (fragment.selectedAlbumImages.get(position)).bucketId);
        intent.putExtra("album", (fragment.selectedAlbumImages.get(position)).name);
        fragment.startActivityForResult(intent, 2000);
    }
}
