/*
 * Robolectric tests for the actions on an album screen: copy, delete, rename, and the image viewer
 * with its sharing, slideshow and transition controls. Each test reuses PhotoPickerTest's storage
 * setup, opens Trip in single mode, and long-presses the first image so a selection exists.
 * `pasteInto` drives the album chooser dialog and returns whatever dialog the album click opened.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule;

import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.PhotoPickerTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SharingScreensTest {
    PhotoPickerTest media = new PhotoPickerTest();
    HPLAY_GallerySharingSelectImageActivity select;

    @Before
    public void setUp() throws Exception {
        media.setUp();
        select = open(picker(false), "Trip");
        // A long press selects a.jpg, so the copy, move, delete and rename buttons act on it.
        tap(select, 0, true);
    }

    /** Opens the copy/move album picker and taps the named album; returns its image dialog. */
    Dialog pasteInto(int button, String album) {
        // The button opens a dialog listing albums.
        select.findViewById(button).performClick();
        GridView albums = ShadowDialog.getLatestDialog().findViewById(R.id.albumGridView);
        // Grid positions follow `albumAdapter.albums`, so the index of the matching name is the
        // item to click.
        for (int i = 0; i < select.albumAdapter.albums.size(); i++) {
            if (select.albumAdapter.albums.get(i).name.equals(album)) albums.performItemClick(null, i, 0);
        }
        // After the click, the latest dialog is the one the album opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void copyIntoAnotherAlbumThenDeleteTheSelection() {
        // Pastes the selection into Home.
        pasteInto(R.id.copy_ic, "Home").findViewById(R.id.btnPaste).performClick();
        idle();
        File home = new File(media.trip.getParentFile().getParentFile(), "DCIM/Home");
        // Matches any name ending in "a.jpg", so the copy is found even if the pasted name
        // differs.
        String[] copied = home.list((d, n) -> n.endsWith("a.jpg"));
        assertEquals(1, copied.length);
        // The source album still shows two images after a copy.
        assertEquals(2, select.albumImageAdapter.getCount());

        select.findViewById(R.id.delete_ic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btndeleteimage).performClick();
        idle();
        assertFalse(new File(media.trip, "a.jpg").exists());
        // The grid drops the deleted image.
        assertEquals(1, ((GridView) select.findViewById(R.id.grid_view_image_select)).getAdapter().getCount());
    }

    @Test
    public void viewerPagesSharesAndRunsASlideshow() {
        // The move button is used only to reach Trip's image dialog. Item 1 opens the viewer on
        // the second image.
        Dialog images = pasteInto(R.id.move_ic, "Trip");
        ((GridView) images.findViewById(R.id.albumGridView)).performItemClick(null, 1, 0);
        Intent started = shadowOf(select).getNextStartedActivity();
        HPLAY_GalleryImageSharingEditor viewer = Robolectric.buildActivity(HPLAY_GalleryImageSharingEditor.class, started).setup().get();
        TextView counter = viewer.findViewById(R.id.txtCurrentImageNo);
        assertEquals("2/2", counter.getText().toString());
        // Paging to the first image updates the counter to "1/2".
        viewer.ViewPagerLayout.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());

        viewer.findViewById(R.id.btnShareImage).performClick();
        // The share is started through a chooser, and the actual send intent is the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream URI ends in the name of the image on screen.
        assertEquals(new File(viewer.imagePath).getName(), share.<android.net.Uri>getParcelableExtra(Intent.EXTRA_STREAM).getLastPathSegment());

        viewer.findViewById(R.id.btnSlideShow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOkSlideShowDailog).performClick();
        assertTrue(viewer.isSlideShowRunning);
        assertEquals(View.GONE, viewer.mtoolbar.getVisibility());
        // Starting from item 0, the slideshow index has moved to 1.
        assertEquals(1, viewer.SlideshowIndex);
        long t = SystemClock.uptimeMillis();
        // Any touch on the pager stops the slideshow and shows the toolbar again.
        viewer.ViewPagerLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(viewer.isSlideShowRunning);
        assertEquals(View.VISIBLE, viewer.mtoolbar.getVisibility());
    }

    @Test
    public void viewerSetsTheChosenTransition() {
        ((GridView) pasteInto(R.id.move_ic, "Trip").findViewById(R.id.albumGridView)).performItemClick(null, 0, 0);
        HPLAY_GalleryImageSharingEditor viewer = Robolectric.buildActivity(HPLAY_GalleryImageSharingEditor.class, shadowOf(select).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.btnImageEffect).performClick();
        assertTrue(viewer.effectDialog.isShowing());
        ((ListView) viewer.effectDialog.findViewById(R.id.listView1)).performItemClick(null, 3, 3);
        assertFalse(viewer.effectDialog.isShowing());
        // Reads the pager's private "transformer" field by reflection. Its class must be the one
        // listed at index 3.
        assertEquals(HPLAY_GalleryImageSharingEditor.transformers.get(3).transformerClass,
                ReflectionHelpers.getField(viewer.ViewPagerLayout, "transformer").getClass());
    }

    @Test
    public void renamingWithTheSameNameKeepsTheImage() {
        select.findViewById(R.id.rename_ic).performClick();
        // Confirming the rename with the name unchanged must keep a.jpg.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDoneRename).performClick();
        idle();
        assertTrue(new File(media.trip, "a.jpg").exists());
    }
}
