package app.gallery;

import android.content.Intent;

import app.ads.AdCallback;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity.ImageListAdapter.ImageSelectItemHandler;

/**
 * Opens the image editor for one list entry once the ad has been closed.
 */
public class ImageSelectOpenListener implements AdCallback {

    public final ImageSelectItemHandler host;
    public final Integer position;

    public ImageSelectOpenListener(ImageSelectItemHandler host, Integer position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onAdClosed() {

        Intent intent = new Intent(host.outer.activity, HPLAY_ImageEditorActivity.class);
        // imageList is static and read at close time, so position must still be a valid index
        // then; a null position fails on unboxing.
        intent.putExtra("imagePath", HPLAY_ImageSelectActivity.imageList.get(position).imagePath);
        intent.putExtra("totalimage", HPLAY_ImageSelectActivity.imageList.size());
        intent.putExtra("currenrtPosition", position);
        // These extras are read back by key name, so keep every key spelled exactly as it is.
        intent.putExtra("arrayType", "open");
        intent.putExtra("bucketid", host.outer.activity.bucketId);
        intent.putExtra("activityname", "InnerImageSelectActivity");
        host.outer.activity.startActivity(intent);

    }
}
