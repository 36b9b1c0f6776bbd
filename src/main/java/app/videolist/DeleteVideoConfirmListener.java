/*
 * Deletes one video's file when the callback fires. Only if the deletion succeeds does it remove
 * the item from the adapter, refresh the adapter and tell a player activity that the queue
 * changed.
 */
package app.videolist;

import android.app.Activity;

import java.io.File;
import java.util.Objects;

import app.player.ui.BasePlayerActivity;

import model.VideoItem;

public final class DeleteVideoConfirmListener implements s2.g_2.e_2 {
    public final VideoAdapter fragment;
    public final VideoItem video;

    public DeleteVideoConfirmListener(VideoAdapter fragment, VideoItem videoItem) {
        this.fragment = fragment;
        this.video = videoItem;
    }

    @Override // s2.g_2.e_2
    public final void a(s2.g_2 dialog, s2.b_2 action) {
        VideoAdapter videoAdapter = fragment;
        VideoItem videoItem = video;
        Objects.requireNonNull(videoAdapter);
        File file = new File(videoItem.path);
        // If the file is already gone, or delete() returns false, nothing in the adapter or queue
        // changes.
        if (file.exists() && file.delete()) {
            videoAdapter.videos.remove(videoItem);
            videoAdapter.setVideos(videoAdapter.videos);
            Activity activity = videoAdapter.activity;
            if (activity instanceof BasePlayerActivity) {
                ((BasePlayerActivity) activity).onQueueUpdated(videoAdapter.videos);
            }
        }
    }
}
