/*
 * Runs when an interstitial closes and opens HPLAY_VideoSelectActivity for one video album,
 * sending its bucketId and name as "bucketid" and "album" with request code 2000.
 */
package app.gallery2;

import android.content.Intent;

import app.ads.AdCallback;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class OpenVideoSelectListener implements AdCallback {

    public final VideoGalleryCallback owner;
    public final Integer index;

    public OpenVideoSelectListener(VideoGalleryCallback gridRecyclerCallback, Integer position) {
        this.owner = gridRecyclerCallback;
        this.index = position;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(this.owner.fragment.k(), HPLAY_VideoSelectActivity.class);
        // index is applied to clickedAlbums as it stands when onComplete runs, and an index
        // outside that list throws IndexOutOfBoundsException.
        intent.putExtra("bucketid", this.owner.fragment.clickedAlbums.get(this.index).bucketId);
        intent.putExtra("album", this.owner.fragment.clickedAlbums.get(this.index).name);
        this.owner.fragment.R0(intent, 2000);
    }
}
