package photoeditor;

/** Told by PhotoEditor as edits are added to or removed from the photo. */
public interface ViewChangeListener {
    void onViewAddedListener(ViewType viewType, int numberOfAddedViews);

    void onViewRemovedListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
