/*
 * Exercises the gallery home screen and its album flows, and provides public static helpers for
 * such tests. put writes three-byte placeholder files, settle polls the main looper until a
 * condition holds, allow answers the storage permission request, start builds MainActivity after
 * Host.install, and row waits until the album grid holds a position before building that row's
 * view. Tests seed files under the emulated external storage, start the home screen, then tap
 * views and check the next started activity, the dialogs and the files on disk. Static fields such
 * as MainActivity.toolbar and addAlbumButton are read directly, so they are only read after start
 * has run setup.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class GalleryHomeTest {
    /**
     * Both storage permissions, granted in setUp and named again in the result that allow sends
     * back.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    File ext;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ext = Environment.getExternalStorageDirectory();
    }

    /**
     * Three bytes are enough, because the tests check albums, counts and file moves, not image
     * content.
     */
    public static File put(File file) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /** Runs the main looper until done holds (background loaders and tasks post back to it). */
    public static void settle(BooleanSupplier done) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds, give background threads real time to
        // finish. A final idle runs what they posted last, and the assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** The user taps Allow on the storage request (code 222) the album screens make. */
    public static void allow(Activity a) {
        // The result intent carries the permission names and one granted result (0) for each, in
        // the same order.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0, 0});
        // dispatchRequestPermissionsResult is not public, so it is called by reflection,
        // delivering the answer as if the user had tapped it.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, 222), ClassParameter.from(Intent.class, answer));
    }

    public static MainActivity start() {
        Host.install();
        // The storage answer is sent right after setup, before any test reads the album grid.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        allow(a);
        return a;
    }

    /**
     * The row comes straight from the adapter with no recycled view, so it is a fresh view, not
     * the one attached to the grid; tests click views inside it.
     */
    public static View row(Activity a, int position) throws Exception {
        GridView grid = a.findViewById(R.id.grid_view_album_select);
        settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        return grid.getAdapter().getView(position, null, grid);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a, Class<?> type) {
        // Fails unless the next started intent targets exactly the given class, and returns it so
        // callers can read its extras.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeFollowsThemeAndOpensPlayer() {
        // Stores pos 3 under the position preferences before start, and the check below expects
        // the bg_theme4 background from it.
        RuntimeEnvironment.getApplication().getSharedPreferences("position", 0).edit().putInt("pos", 3).commit();
        MainActivity a = start();
        assertEquals(4, ((TabLayout) a.findViewById(R.id.tab)).getTabCount());
        assertEquals(R.drawable.bg_theme4, shadowOf(MainActivity.toolbar.getBackground()).getCreatedFromResId());
        // Play starts the folder list and finishes the home screen.
        a.findViewById(R.id.play).performClick();
        next(a, HPLAY_SX_FolderListActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lockButtonSetsUpThenChangesPin() {
        MainActivity a = start();
        // With no lock set, the lock button leads to the security questions; once isLockStatus is
        // 1 it leads to change pin, with MainActivity as the activityname extra.
        a.findViewById(R.id.changepass).performClick();
        next(a, HPLAY_SecurityQuestionActivity.class);
        PinLockTest.prefs().preferences.edit().putInt("isLockStatus", 1).commit();
        a.findViewById(R.id.changepass).performClick();
        assertEquals("MainActivity", next(a, HPLAY_ChangePinActivity.class).getStringExtra("activityname"));
    }

    @Test
    public void imageAlbumOpensImageSelect() throws Exception {
        // Two files in one folder form one album named Trip with the count (2).
        put(new File(ext, "Pictures/Trip/a.jpg"));
        put(new File(ext, "Pictures/Trip/b.jpg"));
        MainActivity a = start();
        View row = row(a, 0);
        assertEquals("Trip", text(row, R.id.text_view_album_name));
        assertEquals("(2)", text(row, R.id.text_view_album_size));
        row.findViewById(R.id.image_view_album_image).performClick();
        assertEquals("Trip", next(a, HPLAY_ImageSelectActivity.class).getStringExtra("album"));
    }

    @Test
    public void videoAlbumOpensVideoSelect() throws Exception {
        put(new File(ext, "Movies/Clips/v.mp4"));
        MainActivity a = start();
        ((TabLayout) a.findViewById(R.id.tab)).g(1).a();
        ShadowLooper.idleMainLooper();
        // The looper runs and allow is called again, so any storage request made after the first
        // one also gets an answer.
        allow(a);
        View row = row(a, 0);
        assertEquals("Clips", text(row, R.id.text_view_album_name));
        row.findViewById(R.id.image_view_album_image).performClick();
        assertEquals("Clips", next(a, HPLAY_VideoSelectActivity.class).getStringExtra("album"));
    }

    @Test
    public void albumDetailsRenameAndDelete() throws Exception {
        File a1 = put(new File(ext, "Pictures/Trip/a.jpg"));
        MainActivity a = start();
        // The more button opens a menu dialog, and each option opens a second dialog, so the
        // latest dialog is read again after every click.
        row(a, 0).findViewById(R.id.btnMoreDetails).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_properties).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // The item count is read from the details dialog's decor view.
        assertEquals("1 Files.", text(details.getWindow().getDecorView(), R.id.txtAlbumItem));

        row(a, 0).findViewById(R.id.btnMoreDetails).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit1)).setText("Holiday");
        // The rename runs in the background, so the test first waits for the file at the new path
        // and then for the grid to show the new name.
        rename.findViewById(R.id.btnDoneRename).performClick();
        File moved = new File(ext, "Pictures/Holiday/a.jpg");
        settle(moved::exists);
        assertFalse(a1.exists());

        // nameAt turns failures, including settle's own assertion, into null, so this outer settle
        // keeps polling until row 0 reads Holiday.
        settle(() -> "Holiday".equals(nameAt(a)));
        row(a, 0).findViewById(R.id.btnMoreDetails).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btndeleteimage).performClick();
        settle(() -> !moved.exists());
    }

    static String nameAt(Activity a) {
        try {
            return text(row(a, 0), R.id.text_view_album_name);
        } catch (Throwable e) {
            return null;
        }
    }

    @Test
    public void newAlbumTakesSelectedImages() throws Exception {
        File src = put(new File(ext, "Pictures/Trip/a.jpg"));
        MainActivity a = start();
        // Naming an album Best starts the image picker with the albumPath extra set to the
        // external storage path plus /Best/.
        MainActivity.addAlbumButton.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit1)).setText("Best");
        name.findViewById(R.id.btnDoneAlbum).performClick();
        Intent pick = next(a, HPLAY_GalleryImagesActivity.class);
        assertEquals(ext + "/Best/", pick.getStringExtra("albumPath"));

        HPLAY_GalleryImagesActivity images = Robolectric.buildActivity(HPLAY_GalleryImagesActivity.class, pick).setup().get();
        GridView grid = images.findViewById(R.id.grid_view_image_select);
        settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // The single image is selected and moved; the picker finishes once the move is done,
        // leaving the file only in Best.
        grid.performItemClick(null, 0, 0);
        images.findViewById(R.id.btnMoveToAlbum).performClick();
        settle(images::isFinishing);
        assertTrue(new File(ext, "Best/a.jpg").exists());
        assertFalse(src.exists());
    }

    @Test
    public void albumRefreshShowsAfterAPauseAndIsHarmlessOnceThePhotosTabIsLeft() throws Exception {
        File gone = put(new File(ext, "Pictures/Trip/a.jpg"));
        put(new File(ext, "Pictures/Home/b.jpg"));
        Host.install();
        // The controller is kept so the test can pause and resume the screen around the broadcast.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        allow(a);
        // Waiting for position 1 makes sure both albums, Trip and Home, are listed first.
        row(a, 1);
        Intent refresh = new Intent(a.getPackageName() + ".fragphoto_refresh_event").putExtra("adsphotofrag", false);
        // While paused, the file is removed from disk and from the media store and the refresh
        // broadcast is sent; after resume the grid must drop to one album.
        controller.pause();
        gone.delete();
        a.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{gone.getPath()});
        a.sendBroadcast(refresh);
        ShadowLooper.idleMainLooper();
        controller.resume();
        GridView grid = a.findViewById(R.id.grid_view_album_select);
        settle(() -> grid.getAdapter().getCount() == 1);

        ((TabLayout) a.findViewById(R.id.tab)).g(1).a();
        ShadowLooper.idleMainLooper();
        // The same broadcast is sent again, and the looper runs for about a second (50 rounds of
        // 20 ms); the screen must still not be finishing.
        a.sendBroadcast(refresh);
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(a.isFinishing());
    }
}
