package app.gallery2;

import model.VideoItem;

import java.util.Comparator;

public class FlagComparator implements Comparator {
    public FlagComparator(HideVideoFragment fragment) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Arguments are swapped, so items with flag true sort before items with false.
        return Boolean.compare(((VideoItem) obj2).flag, ((VideoItem) obj).flag);
    }
}
