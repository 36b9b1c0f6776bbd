/*
 * Robolectric tests for the photo picker that another app opens with an image GET_CONTENT intent.
 * They cover the album grid, picking one image or several, and renaming an album. `setUp` creates
 * a "Trip" album with two images and a "Home" album with one. It also makes AsyncTask work run
 * inline, marks storage as mounted, installs and fills the test media provider, and clears a
 * static image list. `picker` resolves and opens the picker, `open` follows an album tap to its
 * screen, and `tap` presses an image. SharingScreensTest reuses these static helpers and calls
 * `setUp` on its own instance.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.Media;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    /**
     * Permission names paired in order with the grant results passed below.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Kept so tests can check where files end up.
     */
    File trip;

    @Before
    public void setUp() throws IOException {
        trip = Media.dir("Pictures/Trip", "a.jpg", "b.jpg");
        Media.dir("DCIM/Home", "x.jpg");
        // AsyncTask work runs on the calling thread, so background loads finish before the next
        // line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.install();
        // Indexes the three images so the provider's queries return them.
        Host.scan();
        // The static list is cleared so a list left by an earlier test is not reused.
        HPLAY_GallerySharingSelectImageActivity.imageList = null;
    }

    static void idle() {
        // Runs every task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker the way another app does: an image GET_CONTENT intent, resolved by the manifest; the user allows storage. */
    static HPLAY_GalleryPhotoActivity picker(boolean multiple) throws InterruptedException {
        // The extra chooses single or multiple picking.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        // Resolved through the manifest's intent filters, as the system would for the calling app.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Makes the intent explicit so the built activity receives exactly what a resolved launch
        // would.
        intent.setComponent(new ComponentName(found.activityInfo.packageName, found.activityInfo.name));
        HPLAY_GalleryPhotoActivity photo = Robolectric.buildActivity(HPLAY_GalleryPhotoActivity.class, intent).setup().get();
        // Grant results of 0 are PERMISSION_GRANTED for both storage permissions, as if the user
        // allowed them.
        photo.onRequestPermissionsResult(222, STORAGE, new int[]{0, 0});
        // Polls up to 100 times, 20 ms apart (about 2 s), until the album adapter exists. Each
        // round idles the looper so posted results land.
        for (int i = 0; i < 100 && photo.adapter == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return photo;
    }

    static int albumAt(HPLAY_GalleryPhotoActivity photo, String name) {
        // Linear search by album name, returning -1 when no album matches.
        for (int i = 0; i < photo.albums.size(); i++) if (photo.albums.get(i).name.equals(name)) return i;
        return -1;
    }

    /** Taps an album; the album's screen opens with the intent the picker started. */
    static HPLAY_GallerySharingSelectImageActivity open(HPLAY_GalleryPhotoActivity photo, String album) {
        GridView grid = photo.findViewById(R.id.grid_view_album_select);
        // Clicks the album image of a cell built straight from the grid's adapter.
        grid.getAdapter().getView(albumAt(photo, album), null, grid).findViewById(R.id.image_view_album_image).performClick();
        // The picker waits for a result, so the album screen is started for one.
        Intent started = shadowOf(photo).getNextStartedActivityForResult().intent;
        // Copies the started intent so the album screen sees the picker's extras, including the
        // multiple flag.
        return Robolectric.buildActivity(HPLAY_GallerySharingSelectImageActivity.class, new Intent(started)).setup().get();
    }

    static void tap(HPLAY_GallerySharingSelectImageActivity select, int position, boolean longPress) {
        GridView grid = select.findViewById(R.id.grid_view_image_select);
        android.view.View cell = grid.getAdapter().getView(position, null, grid).findViewById(R.id.image_view_image_select);
        if (longPress) cell.performLongClick(); else cell.performClick();
    }

    @Test
    public void pickOneImageHandsItsContentUriToTheCaller() throws Exception {
        HPLAY_GalleryPhotoActivity photo = picker(false);
        // Two albums: Trip and Home.
        assertEquals(2, ((GridView) photo.findViewById(R.id.grid_view_album_select)).getAdapter().getCount());
        HPLAY_GallerySharingSelectImageActivity select = open(photo, "Trip");
        // In single mode one tap finishes the album screen with its result.
        tap(select, 0, false);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent data = shadowOf(select).getResultIntent();
        assertEquals("content", data.getData().getScheme());
        // The result is a content URI under the app's "<package>.provider" authority, not a file
        // path.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", data.getData().getAuthority());
        assertTrue(data.getData().getPath().endsWith("/Pictures/Trip/a.jpg"));

        // Hands the album screen's result back to the picker, which finishes and passes the same
        // URI on.
        shadowOf(photo).receiveResult(new Intent(photo, HPLAY_GallerySharingSelectImageActivity.class), Activity.RESULT_OK, data);
        assertTrue(photo.isFinishing());
        assertEquals(data.getData(), shadowOf(photo).getResultIntent().getData());
    }

    @Test
    public void multiplePickReturnsTheSelectionAsClipData() throws Exception {
        HPLAY_GallerySharingSelectImageActivity select = open(picker(true), "Trip");
        tap(select, 0, false);
        // In multiple mode the first selection shows the done button.
        assertEquals(android.view.View.VISIBLE, select.findViewById(R.id.btn_done).getVisibility());
        tap(select, 1, false);
        select.findViewById(R.id.btn_done).performClick();
        Intent data = shadowOf(select).getResultIntent();
        // Both taps become ClipData items in tap order, so item 1 is b.jpg.
        assertEquals(2, data.getClipData().getItemCount());
        assertTrue(data.getClipData().getItemAt(1).getUri().getPath().endsWith("/Trip/b.jpg"));
    }

    @Test
    public void doneAfterUnselectingEveryImageKeepsThePickerOpen() throws Exception {
        HPLAY_GallerySharingSelectImageActivity select = open(picker(true), "Trip");
        tap(select, 0, false);
        // A second tap on the same image unselects it.
        tap(select, 0, false);
        select.findViewById(R.id.btn_done).performClick();
        // Done with nothing selected leaves the screen open.
        assertFalse(select.isFinishing());
    }

    @Test
    public void renameAlbumMovesItsImagesToTheNewFolder() throws Exception {
        HPLAY_GalleryPhotoActivity photo = picker(false);
        GridView grid = photo.findViewById(R.id.grid_view_album_select);
        // The more button on the Trip cell opens a popup menu.
        grid.getAdapter().getView(albumAt(photo, "Trip"), null, grid).findViewById(R.id.btnMoreDetails).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the rename item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit1)).setText("Holiday");
        rename.findViewById(R.id.btnDoneRename).performClick();
        // Lets the posted move finish.
        idle();
        // The renamed folder sits beside the old one under Pictures.
        File moved = new File(trip.getParentFile(), "Holiday");
        assertTrue(new File(moved, "a.jpg").exists());
        assertFalse(new File(trip, "a.jpg").exists());
    }
}
