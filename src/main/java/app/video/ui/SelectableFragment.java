/*
 * Gives every list fragment the same selection, sort, share and orientation hooks, all defaulting
 * to no-ops and a zero count, so callers can invoke them on any subclass.
 */
package app.video.ui;

import java.util.ArrayList;

import model.VideoItem;

public abstract class SelectableFragment extends BaseFragment {
    public SelectableFragment() {
    }

    public void playSelected() {
    }

    public int getSelectedCount() {
        return 0;
    }

    public void clearSelection() {
    }

    public void deleteSelected() {
    }

    public void onOrientationChanged(int orientation) {
    }

    public void shareSelected() {
    }

    public void applySortOrder() {
    }

    public void sortByScore() {

    }

    public void reverseOrder() {
    }

    public void setVideos(ArrayList<VideoItem> arrVideo) {

    }

}
