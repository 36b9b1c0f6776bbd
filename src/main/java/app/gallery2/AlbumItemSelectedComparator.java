/*
 * Orders VideoItem entries so selected ones come before unselected ones; equal flags return 0, and
 * the fragment argument is not kept.
 */
package app.gallery2;

import java.util.Comparator;

import model.VideoItem;

public class AlbumItemSelectedComparator implements Comparator {

    public AlbumItemSelectedComparator(HiddenImageFragment fragment) {
    }

    // selected items sort first
    @Override
    public int compare(Object o1, Object o2) {
        VideoItem album1 = (VideoItem) o1;
        VideoItem album2 = (VideoItem) o2;
        return Boolean.compare(album2.selected, album1.selected);
    }
}
