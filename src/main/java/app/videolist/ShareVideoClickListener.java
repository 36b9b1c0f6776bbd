/*
 * Shares the selected video through a system chooser, using the intent built by VideoUtils and the
 * localized share title, then dismisses the options sheet.
 */
package app.videolist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import utils.VideoUtils;

import model.VideoItem;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final r8.d_2 dialog;
    public final VideoAdapter fragment;
    public final VideoItem video;

    public ShareVideoClickListener(VideoAdapter fragment, VideoItem videoItem, r8.d_2 bottomSheetDialog) {
        this.fragment = fragment;
        this.video = videoItem;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter fragment = this.fragment;
        VideoItem videoItem = this.video;
        r8.d_2 sheetDialog = this.dialog;

        Activity activity = fragment.activity;
        // createChooser wraps the intent so that a picker always appears instead of a remembered
        // default app. The chooser is started from the adapter's activity.
        activity.startActivity(Intent.createChooser(VideoUtils.createShareIntent(activity, videoItem), fragment.activity.getString(R.string.action_share)));
        sheetDialog.dismiss();
    }
}
