/*
 * Runs once an ad callback completes and opens the image editor on the chosen image. It reads the
 * path and the total count from the select screen's static image list, and passes the position,
 * bucket id and fixed marker strings as extras.
 */
package app.gallery;

import android.content.Intent;

import app.ads.AdCallback;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

public class ImageSelectOpenListener implements AdCallback {

    public final HPLAY_ImageSelectActivity activity;
    public final Integer position;

    public ImageSelectOpenListener(HPLAY_ImageSelectActivity activity, Integer position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onComplete() {

        Intent intent = new Intent(activity, HPLAY_ImageEditorActivity.class);
        // displayImages is static and read at close time, so position must still be a valid index
        // then; a null position fails on unboxing.
        intent.putExtra("imagePath", HPLAY_ImageSelectActivity.displayImages.get(position).path);
        intent.putExtra("totalimage", HPLAY_ImageSelectActivity.displayImages.size());
        // Extras can only be read back under the exact same key string, so a key renamed here no
        // longer matches the reading side.
        intent.putExtra("currenrtPosition", position);
        intent.putExtra("arrayType", "open");
        intent.putExtra("bucketid", activity.bucketId);
        intent.putExtra("activityname", "InnerImageSelectActivity");
        activity.startActivity(intent);

    }
}
