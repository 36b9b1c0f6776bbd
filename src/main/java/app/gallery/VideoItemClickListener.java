/*
 * Grid item click handler for the video select screen. It snapshots the album's videos into the
 * static currentVideos list, sets PlayerConstants.currentPath, and then shows an interstitial. The
 * editor opens only once the ad's onComplete callback runs.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.gallery.state.PlayerConstants;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

import java.util.ArrayList;

public class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final HPLAY_VideoSelectActivity activity;

    public VideoItemClickListener(HPLAY_VideoSelectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // currentVideos is replaced by a new list holding the same items as albumVideos. Later
        // changes to albumVideos therefore do not change this list.
        HPLAY_VideoSelectActivity.currentVideos = new ArrayList<>();
        try {
            // If addAll throws, for example because albumVideos is null, the exception is printed
            // and currentVideos stays empty.
            HPLAY_VideoSelectActivity.currentVideos.addAll(HPLAY_VideoSelectActivity.albumVideos);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // show ad, then open the video editor
        PlayerConstants.currentPath = "VideoSelectActivity";
        // The clicked position is captured by the anonymous callback. It indexes currentVideos as
        // that list stands when the ad completes.
        AdManager.getInstance(activity)
                .showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent image = new Intent(activity, HPLAY_VideoEditorActivity.class);
                        image.putExtra("imagePath", HPLAY_VideoSelectActivity.currentVideos.get(position).path);
                        image.putExtra("totalimage", HPLAY_VideoSelectActivity.currentVideos.size());
                        // The key names, including "currenrtPosition", must match what
                        // HPLAY_VideoEditorActivity reads.
                        image.putExtra("currenrtPosition", position);
                        image.putExtra("arrayType", "open");
                        image.putExtra("activityname", "InnerVideoSelectActivity");
                        activity.startActivity(image);
                    }
                },
                "",
                AdManager.forwardAdMode);
    }
}
