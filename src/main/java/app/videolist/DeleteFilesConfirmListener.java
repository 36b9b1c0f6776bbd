/*
 * Deletes each listed video file when the callback fires. It then pushes the shortened list back
 * into the adapter and, when the host is a player activity, into its queue.
 */
package app.videolist;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.player.ui.BasePlayerActivity;

import model.VideoItem;

public final class DeleteFilesConfirmListener implements s2.g_2.e_2 {
    /**
     * Raw list: each element must be a VideoItem, or the cast in the loop fails.
     */
    public final ArrayList files;
    public final VideoAdapter fragment;

    public DeleteFilesConfirmListener(VideoAdapter fragment, ArrayList list) {
        this.fragment = fragment;
        this.files = list;
    }

    @Override // s2.g_2.e_2
    public final void a(s2.g_2 dialog, s2.b_2 action) {
        VideoAdapter videoAdapter = fragment;
        ArrayList arrayList = files;
        Objects.requireNonNull(videoAdapter);
        // Only files that exist and delete successfully leave the adapter list, so a missing or
        // undeletable file stays listed.
        for (VideoItem next : (ArrayList<VideoItem>) arrayList) {
            File file = new File(next.path);
            if (file.exists() && file.delete()) {
                videoAdapter.videos.remove(next);
            }
        }
        // Runs once after the loop, even when nothing was deleted.
        videoAdapter.setVideos(videoAdapter.videos);
        if (videoAdapter.activity instanceof BasePlayerActivity) {
            ((BasePlayerActivity) videoAdapter.activity).onQueueUpdated(videoAdapter.videos);
        }
    }
}
