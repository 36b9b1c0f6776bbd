package app.gallery.listener;

/**
 * Taps on a vault grid cell: the list, the position, whether the cell is an album, and its view.
 */
public interface ItemActionListener<L, P, B, V> {
    void onItemClick(L list, P position, B isAlbum, V view);

    void onItemLongClick(L list, P position, B isAlbum, V view);

    void onOptionClick(L list, P position, V view, B isAlbum);
}
