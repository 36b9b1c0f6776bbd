package callback;

/**
 * Taps on a grid cell: the adapter's list, the cell position and, for the more button, its view.
 */
public interface AlbumActionListener<L, P, V> {
    void onItemClick(L list, P position);

    void onItemLongClick(L list, P position);

    void onMoreClick(L list, P position, V view);
}
