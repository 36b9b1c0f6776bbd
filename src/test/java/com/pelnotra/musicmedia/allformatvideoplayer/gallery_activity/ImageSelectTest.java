/*
 * Tests the album image list. setUp writes three files to DCIM/Trip in unsorted order and one to
 * Pictures/Home, scans them and opens the Trip list. A long press on a cell starts selection and
 * later taps add to it. The selection buttons then act on the chosen images, mostly through
 * confirm or album-picker dialogs, and the tests check the files on disk, the vault and the list.
 * pasteInto picks a target album by the name its row shows and confirms the paste.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.Media.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.AppState;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectTest {
    File trip, home;
    HPLAY_ImageSelectActivity screen;

    @Before
    public void setUp() throws Exception {
        // Written as b, a, c, so the a, b, c order the test sees must come from the list, not from
        // the file order.
        trip = dir("DCIM/Trip", "b.jpg", "a.jpg", "c.jpg");
        home = dir("Pictures/Home", "x.jpg");
        scan();
        screen = open(HPLAY_ImageSelectActivity.class, trip);
    }

    @Test
    public void browseSortsByNameAndSelects() {
        GridView grid = screen.findViewById(R.id.grid_view_image_select);
        assertEquals(3, grid.getAdapter().getCount());
        // allImages is static on the activity, and open clears it before each start.
        assertEquals("a.jpg", HPLAY_ImageSelectActivity.allImages.get(0).name);
        // The long press returns true and selects a.jpg, then a tap on cell 2 adds c.jpg and the
        // selection bar shows.
        assertTrue(cell(screen, 0).performLongClick());
        cell(screen, 2).performClick();
        assertEquals(2, screen.getSelectedImages().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout6).getVisibility());
        screen.findViewById(R.id.btnSelectAll).performClick();
        assertEquals(3, screen.getSelectedImages().size());
        idle();
        // Submitting b.j filters the grid down to b.jpg; the looper is drained before and after so
        // the query is applied.
        screen.searchView.setQuery("b.j", true);
        idle();
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void hideCopiesIntoVaultAndKeepsOldPath() {
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        // With isLockStatus at 1 the lock button hides at once; without it, the next test sees a
        // dialog asking to set a lock, and the file stays.
        prefs.preferences.edit().putInt("isLockStatus", 1).commit();
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.btnLockImage).performClick();
        idle();
        // Hiding moves a.jpg into the vault, stores its old path first under oldPath and drops it
        // from the list, leaving 2.
        File original = new File(trip, "a.jpg");
        assertFalse(original.exists());
        assertTrue(new File(AppState.vaultPath, "a.jpg").exists());
        assertEquals(original.getPath(), prefs.getList("oldPath").get(0));
        assertEquals(2, HPLAY_ImageSelectActivity.allImages.size());
    }

    @Test
    public void hideWithoutLockAsksToSetOne() {
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.btnLockImage).performClick();
        assertTrue(dialog().findViewById(R.id.btnsetlockimage).isShown());
        assertTrue(new File(trip, "a.jpg").exists());
    }

    @Test
    public void deleteRenameAndShare() {
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.delete_ic).performClick();
        click(dialog(), R.id.btndeleteimage);
        assertFalse(new File(trip, "a.jpg").exists());

        // After the delete, cell 0 is b.jpg, and renaming it to z gives z.jpg, so the extension is
        // kept.
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.rename_ic).performClick();
        Dialog rename = dialog();
        ((EditText) rename.findViewById(R.id.edit1)).setText("z");
        click(rename, R.id.btnDoneRename);
        assertTrue(new File(trip, "z.jpg").exists());
        assertFalse(new File(trip, "b.jpg").exists());

        // Select all then share sends the two remaining files as one SEND_MULTIPLE intent inside a
        // chooser.
        screen.findViewById(R.id.btnSelectAll).performClick();
        screen.findViewById(R.id.share_ic).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void moveAndCopyToAnotherAlbum() {
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.copy_ic).performClick();
        // Copy leaves a.jpg in Trip and adds it to Home, which then holds two files; the move that
        // follows leaves it only in Home.
        pasteInto(dialog(), "Home");
        assertEquals(2, home.list().length);
        assertTrue(new File(trip, "a.jpg").exists());

        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.move_ic).performClick();
        pasteInto(dialog(), "Home");
        assertTrue(new File(home, "a.jpg").exists());
        assertFalse(new File(trip, "a.jpg").exists());
    }

    @Test
    public void movingIntoItsOwnAlbumKeepsTheImageAsItWas() throws Exception {
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.move_ic).performClick();
        pasteInto(dialog(), "Trip");
        // The file still holds its own name and Trip still has three files, so the move changed
        // nothing.
        assertEquals("a.jpg", new String(java.nio.file.Files.readAllBytes(new File(trip, "a.jpg").toPath())));
        assertEquals(3, trip.list().length);
    }

    @Test
    public void renamingWithTheSameNameKeepsTheImage() {
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.rename_ic).performClick();
        // Confirming rename with the text left unchanged must keep a.jpg.
        click(dialog(), R.id.btnDoneRename);
        assertTrue(new File(trip, "a.jpg").exists());
    }

    /**
     * Walks the picker's rows from 0 until one shows the name, so the name must be present. It
     * taps that row, then confirms with paste in the dialog that opens next.
     */
    static void pasteInto(Dialog albums, String name) {
        GridView grid = albums.findViewById(R.id.albumGridView);
        int position = 0;
        while (!name.equals(((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.text_view_album_name)).getText().toString())) {
            position++;
        }
        grid.performItemClick(null, position, position);
        click(dialog(), R.id.btnPaste);
    }
}
