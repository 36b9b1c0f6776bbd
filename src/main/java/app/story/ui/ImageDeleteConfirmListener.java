/*
 * Deletes the image on the viewer's current page. It removes the file, drops the entry from the
 * static imageList and refreshes the adapter. It also clears the bannerAdLoader entry keyed by
 * currentImage.name. Finally it either closes the viewer or toggles SavedStatusFragment's empty
 * view.
 */
package app.story.ui;

import android.content.DialogInterface;
import android.view.View;

import app.statussaver.ui.SavedStatusFragment;

import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_SaveImageViewerActivity;

import app.status.AppStatusHolder;

import java.io.File;

public class ImageDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SVDO_W_SaveImageViewerActivity activity;

    public ImageDeleteConfirmListener(SVDO_W_SaveImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // position is read from the pager first, so the path that is read and the entry that is
        // removed both belong to the page on screen.
        activity.position = activity.viewPager.getCurrentItem();
        File imagePath = new File(SVDO_W_SaveImageViewerActivity.imageList.get(activity.position).path);
        File fDelete = new File(imagePath.getPath());
        if (fDelete.exists()) {
            fDelete.delete();
        }
        // The entry is removed even if the file was already missing, which keeps the list and the
        // pager in step.
        SVDO_W_SaveImageViewerActivity.imageList.remove(activity.position);
        activity.adapter.notifyDataSetChanged();
        if (activity.bannerAdLoader.isDownloaded(activity.currentImage.name)) {
            activity.bannerAdLoader.remove(activity.currentImage.name);
        }
        // For example, a list of size 1 drops to 0 and finish is called here. If statusList is
        // also empty, finish is called again below with the empty view shown. Otherwise the empty
        // view is hidden.
        if (SVDO_W_SaveImageViewerActivity.imageList.size() <= 0) {
            activity.finish();
        }
        if (AppStatusHolder.statusList.size() == 0 && SVDO_W_SaveImageViewerActivity.imageList.size() == 0) {
            SavedStatusFragment.emptyLayout.setVisibility(View.VISIBLE);
            activity.finish();
        } else {
            SavedStatusFragment.emptyLayout.setVisibility
                    (View.GONE);
        }
    }
}
