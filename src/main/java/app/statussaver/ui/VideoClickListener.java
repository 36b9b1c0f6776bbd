/*
 * Turns a tap on a video grid cell into an ad and then the video viewer. The tapped view is stored
 * on the task's fragment, AdManager is asked for an interstitial, and the viewer starts only
 * inside the callback's onComplete.
 */
package app.statussaver.ui;

import app.ads.AdCallback;
import app.ads.AdManager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_VideoViewerActivity;

import app.status.AppStatusHolder;

import java.util.Objects;

public class VideoClickListener implements AdapterView.OnItemClickListener {
    /**
     * Binding task; this listener reads only its fragment field.
     */
    public final VideoFragment.LoadVideosTask task;

    public VideoClickListener(VideoFragment.LoadVideosTask loadVideosTask) {
        this.task = loadVideosTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        VideoFragment videoFragment = this.task.fragment;
        videoFragment.selectedView = view;
        Objects.requireNonNull(videoFragment);
        AdManager.getInstance(this.task.fragment.k()).showInterstitial(R.mipmap.ad_ic_launcher, this.task.fragment.k(), new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(task.fragment.k(), SVDO_W_VideoViewerActivity.class);
                String str = AppStatusHolder.tag;
                // Position n indexes AppStatusHolder.videoStatuses entry n, the list the grid
                // adapter reads. FromAllStatus is always false from this listener.
                intent.putExtra("videoposition", position);
                intent.putExtra("FromAllStatus", false);
                task.fragment.k().startActivity(intent);
            }
        }, "", AdManager.forwardAdMode);
    }
}
