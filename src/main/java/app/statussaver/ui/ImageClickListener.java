/*
 * Turns a tap on an image grid cell into an ad and then the image viewer. It stores the tapped
 * view on the task's fragment, asks AdManager for an interstitial, and starts the viewer only
 * inside the callback's onComplete.
 */
package app.statussaver.ui;

import app.ads.AdCallback;
import app.ads.AdManager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_ImageViewerActivity;

import app.status.AppStatusHolder;

import java.util.Objects;

public class ImageClickListener implements AdapterView.OnItemClickListener {
    /**
     * The task that bound this listener; only its fragment field is read.
     */
    public final ImageStatusFragment.LoadImagesTask task;

    public ImageClickListener(ImageStatusFragment.LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        ImageStatusFragment imageStatusFragment = this.task.fragment;
        imageStatusFragment.selectedView = view;
        Objects.requireNonNull(imageStatusFragment);
        AdManager.getInstance(this.task.fragment.k()).showInterstitial(R.mipmap.ad_ic_launcher, this.task.fragment.k(), new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(task.fragment.k(), SVDO_W_ImageViewerActivity.class);
                String str = AppStatusHolder.tag;
                // Only the grid position is sent, and the grid's adapter maps position n to
                // AppStatusHolder.imageStatuses entry n.
                intent.putExtra("imgposition", position);
                task.fragment.k().startActivity(intent);
            }
        }, "", AdManager.forwardAdMode);
    }
}
