/*
 * Compares VideoItem entries by lastModified with the arguments swapped: obj at 9 and obj2 at 5
 * gives -1, so 9 sorts first.
 */
package app.statussaver.ui;

import java.util.Comparator;

import model.VideoItem;

// Orders image statuses newest first.
public class ImageDateComparator implements Comparator {
    public ImageDateComparator(ImageStatusFragment imageStatusFragment) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        long j = ((VideoItem) obj2).lastModified;
        long j2 = ((VideoItem) obj).lastModified;
        if (j > j2) {
            return 1;
        }
        return j == j2 ? 0 : -1;
    }
}
