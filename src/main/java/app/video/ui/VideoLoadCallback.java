/*
 * Receives the result of a VideoLoader run for a VideoListFragment. The list becomes the
 * fragment's videos and PlaybackState's shuffledPlaylist, one shared object, and is also passed to
 * the adapter; errors are only printed.
 */
package app.video.ui;

import java.util.ArrayList;

import app.player.ui.PlaybackState;
import app.video.data.LoadListener;
import model.VideoItem;

public class VideoLoadCallback implements LoadListener {

    @Override
    public void onLoaded(ArrayList<VideoItem> videos) {
        VideoListFragment fragment = this.fragment;
        fragment.videos = videos;
        PlaybackState.INSTANCE.shuffledPlaylist = videos;
        fragment.adapter.setVideos(videos);
    }

    public final VideoListFragment fragment;

    public VideoLoadCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Exception error) {
        error.printStackTrace();
    }

}
