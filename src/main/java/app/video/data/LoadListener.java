package app.video.data;

import java.util.ArrayList;

import model.VideoItem;

/**
 * Receives the videos found by VideoLoader, or the error that stopped the scan.
 */
public interface LoadListener {
    void onLoaded(ArrayList<VideoItem> videos);

    void onError(Exception e);
}
