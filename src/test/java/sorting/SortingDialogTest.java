/*
 * Checks SortingDialog with a plain activity and three empty files in its cache dir. With its
 * default checks (name, ascending) confirming sorts the list in place; choosing last modified and
 * descending then reorders it. The callback runs once per confirm, and both choices are read back
 * through FileUtils.
 */
package sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.FileUtils;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class SortingDialogTest {
    /**
     * Makes an empty file with the given modification time and a VideoItem whose path is that file
     * and whose name carries a '/x/' prefix.
     */
    static VideoItem item(File dir, String name, long modified) throws Exception {
        File f = new File(dir, name);
        f.createNewFile();
        f.setLastModified(modified);
        VideoItem v = new VideoItem();
        v.name = "/x/" + name;
        v.path = f.getPath();
        return v;
    }

    @Test
    public void defaultsToNameAscendingAndStoresTheCheckedLabels() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        File dir = activity.getCacheDir();
        VideoItem b = item(dir, "b.mp4", 1_000_000L), a = item(dir, "A.mp4", 3_000_000L), c = item(dir, "c.mp4", 2_000_000L);
        ArrayList<VideoItem> items = new ArrayList<>(Arrays.asList(b, a, c));
        ArrayList<ArrayList<VideoItem>> sorted = new ArrayList<>();
        SortingDialog sorting = new SortingDialog(activity, items, sorted::add);
        sorting.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.name)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.ascending)).isChecked());

        dialog.findViewById(R.id.btnSelectSort).performClick();
        // By name the list becomes A.mp4, b.mp4, c.mp4, though it was given as b, A, c.
        assertEquals(Arrays.asList(a, b, c), items);

        sorting.showDialog();
        dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.lastmodified)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.descending)).setChecked(true);
        dialog.findViewById(R.id.btnSelectSort).performClick();
        // Modification times of 3,000,000 for A, 2,000,000 for c and 1,000,000 for b give a, c, b,
        // newest first.
        assertEquals(Arrays.asList(a, c, b), items);
        // The second callback gets the very list object that was sorted in place.
        assertSame(items, sorted.get(1));
        // The strings read back are the labels stored for the chosen sort and order.
        assertEquals("Last modifyDate", FileUtils.getString(activity, "NameofSorting"));
        assertEquals("Desending", FileUtils.getString(activity, "TypeofSorting"));
        assertEquals(2, sorted.size());
    }
}
