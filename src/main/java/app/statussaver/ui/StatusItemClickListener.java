/*
 * Opens the tapped status after an interstitial ad finishes. For a video, the video viewer gets
 * the file path and name. For an image, the fragment's savedImages is rebuilt with only the image
 * entries, the tapped image's index within them is found by name, and that index is passed to the
 * image viewer. The fragment is reached through the fragment field of the LoadStatusTask given to
 * the constructor.
 */
package app.statussaver.ui;

import app.ads.AdCallback;
import app.ads.AdManager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_SaveImageViewerActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_VideoViewerActivity;

import app.status.AppStatusHolder;
import model.VideoItem;
import db.StatusFile;

public class StatusItemClickListener implements AdapterView.OnItemClickListener{
    public final SavedStatusFragment.LoadStatusTask task;

    public StatusItemClickListener(SavedStatusFragment.LoadStatusTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long j) {
        task.fragment.clickedView = view;
        // i indexes statusList directly, which matches the grid position because the adapter reads
        // the same list.
        if (AppStatusHolder.statusList.get(i).isVideo) {

            AdManager.getInstance(task.fragment.getActivity()).showInterstitial(R.mipmap.ad_ic_launcher, task.fragment.getActivity(), new AdCallback() {
                @Override
                public void onComplete() {

                    Intent intent = new Intent(task.fragment.getActivity(), SVDO_W_VideoViewerActivity.class);
                    String statusFolder = AppStatusHolder.statusFolder;
                    // The list is read again when the ad completes, so the entry at i is whatever
                    // sits there at that time.
                    intent.putExtra("videopath", AppStatusHolder.statusList.get(i).path);
                    intent.putExtra("videoname", AppStatusHolder.statusList.get(i).name);
                    intent.putExtra("FromAllStatus", true);
                    task.fragment.startActivity(intent);

                }
            }, "", AdManager.forwardAdMode);
        } else {
            task.fragment.savedImages.clear();
            int i2 = 0;
            // Example: with [image a, video b, image c], tapping c (i=2) gives savedImages [a, c]
            // and selectedPosition 1.
            for (int i3 = 0; i3 < AppStatusHolder.statusList.size(); i3++) {
                if (!AppStatusHolder.statusList.get(i3).isVideo) {
                    StatusFile status = AppStatusHolder.statusList.get(i3);
                    VideoItem imageItem = new VideoItem();
                    imageItem.path = status.path;
                    imageItem.name = status.name;
                    task.fragment.savedImages.add(imageItem);
                }
            }
            task.fragment.selectedName = AppStatusHolder.statusList.get(i).name;
            // The loop does not stop at a match, so if names repeat the last matching index is
            // kept.
            while (i2 < task.fragment.savedImages.size()) {
                if (task.fragment.savedImages.get(i2).name.equals(task.fragment.selectedName)) {
                    task.fragment.selectedPosition = i2;
                }
                i2++;
            }

            AdManager.getInstance(task.fragment.getActivity()).showInterstitial(R.mipmap.ad_ic_launcher, task.fragment.getActivity(), new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(task.fragment.getActivity(), SVDO_W_SaveImageViewerActivity.class);
                    String statusFolder = AppStatusHolder.statusFolder;
                    // Only the index among images is passed, not a path.
                    intent.putExtra("imgposition", task.fragment.selectedPosition);
                    intent.putExtra("FromAllStatus", true);
                    task.fragment.startActivity(intent);
                }
            }, "", AdManager.forwardAdMode);
        }
    }
}
