/*
 * Handles the popup-play option of a video's options sheet. It records the chosen video and the
 * adapter's list as the shared playback state, asks a player activity to check overlay permission,
 * and closes the sheet.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;

import app.player.ui.BasePlayerActivity;
import app.player.ui.PlaybackState;

import java.util.Objects;

import model.VideoItem;

public final class PlayPopupClickListener implements View.OnClickListener {
    public final r8.d_2 dialog;
    public final VideoAdapter fragment;
    public final VideoItem video;

    public PlayPopupClickListener(VideoAdapter fragment, VideoItem videoItem, r8.d_2 bottomSheetDialog) {
        this.fragment = fragment;
        this.video = videoItem;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter fragment = this.fragment;
        VideoItem videoItem = this.video;
        r8.d_2 sheetDialog = this.dialog;
        Objects.requireNonNull(fragment);

        PlaybackState state = PlaybackState.INSTANCE;
        state.currentItem = videoItem;
        // The playlist is the adapter's own list object, not a copy, so later edits to
        // adapter.videos show through here.
        state.playlist = fragment.videos;

        Activity activity = fragment.activity;
        if (activity instanceof BasePlayerActivity) {
            ((BasePlayerActivity) activity).checkOverlayPermission(activity, true);
        }
        // The sheet is dismissed even when the host is not a BasePlayerActivity.
        sheetDialog.dismiss();
    }
}
