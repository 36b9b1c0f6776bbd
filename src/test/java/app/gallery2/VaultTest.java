/*
 * Robolectric tests of the hidden-file vault in MainActivity. Files are placed in
 * AppState.vaultPath, the activity is started, and vault grid rows are built through their
 * adapters and clicked. The cases cover opening and deleting a hidden image, restoring videos to a
 * path stored under "oldPath" or else into Gallery Backup, restoring when the old folder no longer
 * exists, hiding the album menu on vault rows, and showing video lengths read from the files. The
 * put, start, settle and movie helpers come from GalleryHomeTest and Media.
 */
package app.gallery2;

import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.GalleryHomeTest.put;
import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.GalleryHomeTest.settle;
import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.GalleryHomeTest.start;
import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.Media.movie;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.state.AppState;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    /**
     * The main looper is idled after the TabLayout call so posted work runs before the grid is
     * looked up. The adapter builds the row with no convertView, so it is a fresh view that is not
     * a child of the grid.
     */
    static View vaultRow(MainActivity a, int tab, int grid, int position) {
        ((TabLayout) a.findViewById(R.id.tab)).g(tab).a();
        ShadowLooper.idleMainLooper();
        GridView view = a.findViewById(grid);
        return view.getAdapter().getView(position, null, view);
    }

    @Test
    public void hiddenImageOpensViewerAndDeletes() throws Exception {
        // The returned file is kept to check later that it was deleted.
        File hidden = put(new File(AppState.vaultPath, "h.jpg"));
        MainActivity a = start();
        View row = vaultRow(a, 2, R.id.grid_view_private_photo, 0);
        // A plain click should open the editor, marked with activityname HidePhotoFragment.
        row.findViewById(R.id.hide_photo_row_image).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(HPLAY_ImageEditorActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("HidePhotoFragment", viewer.getStringExtra("activityname"));

        // A long click selects the row so that the delete button acts on it.
        row.findViewById(R.id.hide_photo_row_image).performLongClick();
        a.findViewById(R.id.btnPhotoDeleteButton).performClick();
        // The confirm button in the latest dialog has id btndeleteimage.
        ShadowDialog.getLatestDialog().findViewById(R.id.btndeleteimage).performClick();
        assertFalse(hidden.exists());
    }

    @Test
    public void restoreGoesToOldPathElseGalleryBackup() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        put(new File(AppState.vaultPath, "a.mp4"));
        put(new File(AppState.vaultPath, "b.mp4"));
        File old = new File(ext, "Movies/a.mp4");
        old.getParentFile().mkdirs();
        // Only a.mp4 has a stored old path, so a should return to Movies while b, having no entry,
        // goes to Gallery Backup.
        new PrefsHelper(RuntimeEnvironment.getApplication()).putList("oldPath", new ArrayList<>(Arrays.asList(old.getPath())));
        MainActivity a = start();
        vaultRow(a, 3, R.id.grid_view_private_video_album, 0).findViewById(R.id.hide_photo_row_image).performLongClick();
        GridView grid = a.findViewById(R.id.grid_view_private_video_album);
        // Both rows are selected, so the test does not depend on which grid position holds a or b.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.hide_photo_row_image).performLongClick();
        a.findViewById(R.id.btnVideoUnloackButton).performClick();
        // The unhide confirmation uses the same btndeleteimage id as the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btndeleteimage).performClick();
        // settle is given the condition that both restored files exist; only after that is the
        // vault copy checked to be gone.
        settle(() -> old.exists() && new File(ext, "Gallery Backup/b.mp4").exists());
        assertFalse(new File(AppState.vaultPath, "a.mp4").exists());
    }

    @Test
    public void restoreIntoAFolderThatIsGoneKeepsTheVideo() throws Exception {
        File hidden = put(new File(AppState.vaultPath, "a.mp4"));
        File old = new File(Environment.getExternalStorageDirectory(), "Gone/a.mp4");
        // The Gone folder is never created, so the old path's parent is missing.
        new PrefsHelper(RuntimeEnvironment.getApplication()).putList("oldPath", new ArrayList<>(Arrays.asList(old.getPath())));
        MainActivity a = start();
        vaultRow(a, 3, R.id.grid_view_private_video_album, 0).findViewById(R.id.hide_photo_row_image).performLongClick();
        a.findViewById(R.id.btnVideoUnloackButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btndeleteimage).performClick();
        // The test waits for a toast, because a failed restore creates no file to wait for.
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        // Either outcome passes, as long as the video survives somewhere.
        assertTrue(hidden.exists() || old.exists());
    }

    @Test
    public void hiddenFilesShowNoAlbumMenu() throws Exception {
        put(new File(AppState.vaultPath, "h.jpg"));
        put(new File(AppState.vaultPath, "v.mp4"));
        MainActivity a = start();
        for (View more : new View[]{vaultRow(a, 2, R.id.grid_view_private_photo, 0).findViewById(R.id.btnMoreDetails),
                vaultRow(a, 3, R.id.grid_view_private_video_album, 0).findViewById(R.id.btnMoreDetails)}) {
            // The hidden view is the menu button's parent, checked for both the photo row and the
            // video row.
            assertEquals(View.GONE, ((View) more.getParent()).getVisibility());
        }
    }

    @Test
    public void hiddenVideoShowsItsLengthFromTheFile() throws Exception {
        // The expected lengths pair this 3000 clip with "00:03" and the plain file b with "00:00".
        movie(new File(AppState.vaultPath, "a.mp4"), 3000);
        put(new File(AppState.vaultPath, "b.mp4"));
        MainActivity a = start();
        List<String> lengths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TextView length = vaultRow(a, 3, R.id.grid_view_private_video_album, i).findViewById(R.id.txt_size);
            lengths.add(length.getText().toString());
        }
        // The lengths are sorted because the test does not fix which row shows which file.
        Collections.sort(lengths);
        assertEquals(Arrays.asList("00:00", "00:03"), lengths);
    }
}
