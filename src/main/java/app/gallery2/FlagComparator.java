package app.gallery2;

import model.VideoItem;

import java.util.Comparator;

public class FlagComparator implements Comparator {
    public FlagComparator(HideVideoFragment fragment) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Arguments are swapped, so albums sort before single items.
        return Boolean.compare(((VideoItem) obj2).isAlbum, ((VideoItem) obj).isAlbum);
    }
}
