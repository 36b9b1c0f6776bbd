/*
 * Handles a tap on an album image. It snapshots albumImages into openImageList, records the tapped
 * position and sets PlayerConstants.currentPath. After an interstitial ad finishes, it opens
 * HPLAY_ImageEditorActivity with the image path, list size, position, array type, activity name
 * and bucket ID as extras.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import java.util.ArrayList;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.gallery.state.PlayerConstants;

public class ImageSelectItemClickListener implements AdapterView.OnItemClickListener {
    public final HPLAY_ImageSelectActivity activity;

    public ImageSelectItemClickListener(HPLAY_ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // clear empties the old list object for anyone still holding that reference before a new
        // list replaces the static field.
        HPLAY_ImageSelectActivity.openImageList.clear();
        HPLAY_ImageSelectActivity.openImageList = new ArrayList<>();
        HPLAY_ImageSelectActivity.openImageList.addAll(HPLAY_ImageSelectActivity.albumImages);
        // Only the activity's clickedPosition is recorded here; the editor opens later, in
        // onComplete.
        activity.clickedPosition = position;
        PlayerConstants.currentPath = "ImageSelectActivity";
        AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(activity, HPLAY_ImageEditorActivity.class);
                // openImageList is read when the ad completes, not at tap time, so any
                // reassignment in between changes which path is sent.
                intent.putExtra("imagePath", HPLAY_ImageSelectActivity.openImageList.get(position).path);
                intent.putExtra("totalimage", HPLAY_ImageSelectActivity.openImageList.size());
                intent.putExtra("currenrtPosition", position);
                intent.putExtra("arrayType", "open");
                intent.putExtra("activityname", "InnerImageSelectActivity");
                intent.putExtra("bucketid", ImageSelectItemClickListener.this.activity.bucketId);
                ImageSelectItemClickListener.this.activity.startActivity(intent);
            }
        }, "", AdManager.forwardAdMode);
    }
}
