package callback;

import java.util.ArrayList;

import model.VideoItem;

/**
 * Receives a media list after the sort dialog has sorted it.
 */
public interface ListLoadCallback {
    void onListSorted(ArrayList<VideoItem> list);
}
