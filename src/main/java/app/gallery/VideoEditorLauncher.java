/*
 * Ad callback that opens the video editor after an interstitial, using the clicked position within
 * the static currentVideos list.
 */
package app.gallery;

import android.content.Intent;

import app.ads.AdCallback;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class VideoEditorLauncher implements AdCallback {
    public final VideoLoadCallback owner;
    public final Integer position;

    public VideoEditorLauncher(VideoLoadCallback owner, Integer position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onComplete() {
        Intent image = new Intent(owner.activity, HPLAY_VideoEditorActivity.class);
        // position must be a valid index in currentVideos at the time the ad completes. Unlike the
        // image launcher, this intent carries no bucketid extra.
        image.putExtra("imagePath", HPLAY_VideoSelectActivity.currentVideos.get(position).path);
        image.putExtra("totalimage", HPLAY_VideoSelectActivity.currentVideos.size());
        image.putExtra("currenrtPosition", position);
        image.putExtra("arrayType", "open");
        image.putExtra("activityname", "InnerVideoSelectActivity");
        owner.activity.startActivity(image);
    }
}
