/*
 * Runs when an interstitial closes and opens HPLAY_ImageSelectActivity for one album, sending its
 * bucketId and name as "bucketid" and "album" with request code 2000.
 */
package app.gallery2;

import android.content.Intent;

import app.ads.AdCallback;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

public class OpenImageSelectListener implements AdCallback {

    public final PhotoGalleryCallback owner;
    public final Integer index;

    public OpenImageSelectListener(PhotoGalleryCallback gridRecyclerCallback, Integer position) {
        this.owner = gridRecyclerCallback;
        this.index = position;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(this.owner.fragment.activity, HPLAY_ImageSelectActivity.class);
        // The album is looked up by index when onComplete runs, not when the listener is built, so
        // the result reflects selectedAlbumImages as it stands at that moment.
        intent.putExtra("bucketid", this.owner.fragment.selectedAlbumImages.get(this.index).bucketId);
        intent.putExtra("album", this.owner.fragment.selectedAlbumImages.get(this.index).name);
        this.owner.fragment.R0(intent, 2000);
    }
}
