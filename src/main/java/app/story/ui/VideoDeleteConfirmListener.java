/*
 * Deletes the video shown in the viewer. It removes the file at the activity's video path, clears
 * its bannerAdLoader entry, sets SavedStatusFragment's empty view from the shared status and image
 * lists, then backs out of the viewer.
 */
package app.story.ui;

import android.content.DialogInterface;
import android.view.View;

import app.statussaver.ui.SavedStatusFragment;

import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_SaveImageViewerActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_VideoViewerActivity;

import app.status.AppStatusHolder;

import java.io.File;

public class VideoDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SVDO_W_VideoViewerActivity activity;

    public VideoDeleteConfirmListener(SVDO_W_VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // file is rebuilt from video. Its file name is the key removed from
        // bannerAdLoader below.
        activity.file = new File(activity.video);
        File fDelete = new File(activity.video);
        File fDele = new File(fDelete.getPath());
        // Deletion happens only when the file exists. All later steps run either way.
        if (fDele.exists()) {
            fDele.delete();
        }
        // Presence is checked by videoName, while the entry is removed under file's name.
        if (activity.bannerAdLoader.isDownloaded(activity.videoName)) {
            activity.bannerAdLoader.remove(activity.file.getName());
        }
        // Only statusList and imageList decide the empty state. The video list is not consulted
        // here.
        if (AppStatusHolder.statusList.size() == 0 && SVDO_W_SaveImageViewerActivity.imageList.size() == 0) {
            SavedStatusFragment.emptyLayout.setVisibility(View.VISIBLE);
            activity.finish();
        } else {
            SavedStatusFragment.emptyLayout.setVisibility
                    (View.GONE);
        }
        // onBackPressed runs in both branches, including after finish in the empty case.
        activity.onBackPressed();
    }
}
