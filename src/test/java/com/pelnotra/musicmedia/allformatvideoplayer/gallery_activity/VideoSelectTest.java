/*
 * Robolectric tests for the video list screen over a "Movies/Clips" album holding one.mp4 and
 * two.mp4, created, scanned and opened before each test. They cover selecting by long press,
 * deleting, renaming from the player and from the list, sorting, and moving a video into the album
 * it is already in. Each test checks the files on disk after the action.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.Media.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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

@RunWith(RobolectricTestRunner.class)
public class VideoSelectTest {
    File movies;
    HPLAY_VideoSelectActivity screen;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh folder and screen, with the folder scanned before the screen
        // opens.
        movies = dir("Movies/Clips", "one.mp4", "two.mp4");
        scan();
        screen = open(HPLAY_VideoSelectActivity.class, movies);
    }

    @Test
    public void browseSelectsAndDeletes() {
        GridView grid = screen.findViewById(R.id.grid_view_image_select);
        // One grid cell per video.
        assertEquals(2, grid.getAdapter().getCount());
        // Builds a cell straight from the adapter, so no layout pass is needed.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.rel_play).getVisibility());
        // A long press on the thumbnail starts selection and reports the event handled.
        assertTrue(cell.findViewById(R.id.image_view_image_select).performLongClick());
        assertEquals(1, screen.getSelectedVideos().size());
        screen.findViewById(R.id.delete_ic).performClick();
        // Confirms the delete dialog, which removes the selected file.
        click(dialog(), R.id.btndeleteimage);
        assertFalse(new File(movies, "one.mp4").exists());
        // The screen's static video list shrinks with the deletion.
        assertEquals(1, HPLAY_VideoSelectActivity.allVideos.size());
    }

    @Test
    public void tapOpensPlayerThatRenames() {
        // Cell 1 opens the player on the second video, shown as "2/2".
        cell(screen, 1).performClick();
        HPLAY_VideoEditorActivity player = next(screen, HPLAY_VideoEditorActivity.class);
        assertEquals("2/2", ((TextView) player.findViewById(R.id.txtCurrentImageNo)).getText().toString());
        assertEquals(new File(movies, "two.mp4").getPath(), player.imagePath);
        player.findViewById(R.id.txt_rename).performClick();
        Dialog rename = dialog();
        ((EditText) rename.findViewById(R.id.edit1)).setText("three");
        // Only the base name is typed, and the file keeps its .mp4 extension.
        click(rename, R.id.btnDoneRename);
        assertTrue(new File(movies, "three.mp4").exists());
    }

    @Test
    public void tapAfterSortOpensPlayer() {
        // Sorting descending puts two.mp4 in cell 0.
        screen.findViewById(R.id.btnSortImage).performClick();
        Dialog sort = dialog();
        sort.findViewById(R.id.descending).performClick();
        click(sort, R.id.btnSelectSort);
        cell(screen, 0).performClick();
        // Lets the work posted by the click finish before the started activity is read.
        idle();
        HPLAY_VideoEditorActivity player = next(screen, HPLAY_VideoEditorActivity.class);
        assertEquals(new File(movies, "two.mp4").getPath(), player.imagePath);
    }

    @Test
    public void renamingWithTheSameNameKeepsTheVideo() {
        cell(screen, 1).performClick();
        HPLAY_VideoEditorActivity player = next(screen, HPLAY_VideoEditorActivity.class);
        player.findViewById(R.id.txt_rename).performClick();
        // Confirming the rename with the name unchanged must leave the file in place.
        click(dialog(), R.id.btnDoneRename);
        assertTrue(new File(movies, "two.mp4").exists());

        // The same check from the list: long-press one.mp4, then rename without changing the name.
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.rename_ic).performClick();
        click(dialog(), R.id.btnDoneRename);
        assertTrue(new File(movies, "one.mp4").exists() && new File(movies, "two.mp4").exists());
    }

    @Test
    public void movingIntoItsOwnAlbumKeepsTheVideo() throws Exception {
        cell(screen, 0).performLongClick();
        screen.findViewById(R.id.move_ic).performClick();
        // Moves the selection into "Clips", the album it already lives in.
        ImageSelectTest.pasteInto(dialog(), "Clips");
        // The file must still exist with its original contents.
        assertEquals("one.mp4", new String(java.nio.file.Files.readAllBytes(new File(movies, "one.mp4").toPath())));
    }
}
