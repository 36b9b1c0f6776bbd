package callback;

import java.util.ArrayList;

import app.model.AlbumItem;

/**
 * Receives the album list after the sort dialog has sorted it.
 */
public interface AlbumCallback {
    void onListSorted(ArrayList<AlbumItem> list);
}
