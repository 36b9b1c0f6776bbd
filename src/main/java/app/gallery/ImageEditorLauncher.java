/*
 * Ad callback that opens the image editor once an interstitial finishes. ImageLoadCallback creates
 * it with the clicked grid position and its own owner, then passes it to AdManager. onComplete
 * reads the static displayImages list as it is at that moment, not as it was when the ad started.
 */
package app.gallery;

import android.content.Intent;

import app.ads.AdCallback;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

public class ImageEditorLauncher implements AdCallback {
    public final ImageLoadCallback owner;
    public final Integer position;

    public ImageEditorLauncher(ImageLoadCallback owner, Integer position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onComplete() {
        Intent image = new Intent(owner.activity, HPLAY_ImageEditorActivity.class);
        // position must index displayImages, the static list that ImageLoadCallback assigns before
        // the ad. Key names are used exactly as written, including "currenrtPosition".
        image.putExtra("imagePath", HPLAY_ImageSelectActivity.displayImages.get(position).path);
        // totalimage and currenrtPosition together tell the editor where in the list it starts.
        // For example, five images with a click on the third give totalimage 5 and
        // currenrtPosition 2.
        image.putExtra("totalimage", HPLAY_ImageSelectActivity.displayImages.size());
        image.putExtra("currenrtPosition", position);
        image.putExtra("arrayType", "open");
        // bucketid comes from the select activity reached through the owning callback, so the
        // editor can work within the same album.
        image.putExtra("bucketid", owner.activity.bucketId);
        image.putExtra("activityname", "InnerImageSelectActivity");
        owner.activity.startActivity(image);
    }
}
