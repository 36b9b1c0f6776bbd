/*
 * Opens the rename dialog for one video from its options sheet, then closes the sheet.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;

import dialogs.RenameVideoDialog;

import model.VideoItem;

public final class RenameVideoClickListener implements View.OnClickListener {
    public final r8.d_2 dialog;
    public final VideoAdapter fragment;
    public final VideoItem video;

    public RenameVideoClickListener(VideoAdapter fragment, VideoItem videoItem, r8.d_2 bottomSheetDialog) {
        this.fragment = fragment;
        this.video = videoItem;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter fragment = this.fragment;
        VideoItem videoItem = this.video;
        r8.d_2 dialog = this.dialog;
        Activity activity = fragment.activity;
        k1.l_2 renameDialog = new RenameVideoDialog();
        // The dialog's inputs are static fields set before the X0 call, so a later rename
        // overwrites them for every instance.
        RenameVideoDialog.video = videoItem;
        RenameVideoDialog.activity = activity;
        RenameVideoDialog.adapter = fragment;
        // The host activity must be a j.j_2, otherwise this cast throws ClassCastException.
        renameDialog.X0(((j.j_2) fragment.activity).B(), "");
        dialog.dismiss();
    }
}
