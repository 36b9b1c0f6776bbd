/*
 * Runs the status saver through its hub and viewers. Files in WhatsApp/Media/.Statuses are listed
 * on image and video tabs, downloads are copied into DCIM/whats status with wa_img or wa_video
 * prefixes, and BannerAdLoader keeps a record of what was saved. setUp makes AsyncTasks run inline
 * so scans finish during the call that starts them, roots external storage at the public
 * directory, and creates both folders. put writes a real PNG with a chosen modification time,
 * which lets tests fix the newest-first order.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.status.AppStatusHolder;
import app.status.BannerAdLoader;
import app.statussaver.ui.SavedStatusFragment;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Static so the static helpers can use them; both are set again in every setUp.
     */
    static File STATUSES, SAVED;

    @Before
    public void setUp() {
        // Each AsyncTask runs on the calling thread at once, so lists are filled before the next
        // line of the test runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Makes getExternalStorageDirectory return the public directory root, so STATUSES and
        // SAVED sit under one storage tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // The flag is static, so each test starts with it off instead of inheriting another test's
        // value.
        SavedStatusFragment.reloadOnResume = false;
        STATUSES = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        SAVED = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "whats status");
        STATUSES.mkdirs();
        SAVED.mkdirs();
    }

    /**
     * The content is always a 4x4 PNG, even for .mp4 names; the grids split files by name, as
     * statusImagesListNewestFirstAndDownload shows two images and one video. The modification time
     * sets the listing order.
     */
    static File put(File dir, String name, long modified) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(modified);
        return f;
    }

    static SVDO_W_MainActivity hub() {
        SVDO_W_MainActivity hub = Robolectric.setupActivity(SVDO_W_MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds a row straight from the adapter with no recycled view, which needs no layout pass;
     * tests keep the returned view to click it and check it.
     */
    static View row(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Names in SAVED that start with the prefix, used to count downloads of each kind.
     */
    static String[] saved(String prefix) {
        return SAVED.list((dir, name) -> name.startsWith(prefix));
    }

    @Test
    public void hubTabsSwitchPagesAndBarOpensThePlayer() {
        SVDO_W_MainActivity hub = hub();
        // The pager has three pages; the saved button selects page 2 and the videos button page 1.
        // The play bar opens the folder list and closes the hub.
        assertEquals(3, SVDO_W_MainActivity.mainPager.getAdapter().getCount());
        hub.findViewById(R.id.btn_saved).performClick();
        assertEquals(2, SVDO_W_MainActivity.mainPager.getCurrentItem());
        hub.findViewById(R.id.btn_videos).performClick();
        assertEquals(1, SVDO_W_MainActivity.mainPager.getCurrentItem());
        hub.findViewById(R.id.play).performClick();
        assertEquals(HPLAY_SX_FolderListActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void statusImagesListNewestFirstAndDownload() throws Exception {
        // Times of 1000000, 2000000 and 3000000 ms put new.png first in the image grid; clip.mp4
        // is left out of it. After the download, row 0 shows its saved mark, one wa_img file
        // exists and the record has new.png, while old.jpg in row 1 stays unmarked.
        put(STATUSES, "old.jpg", 1_000_000L);
        put(STATUSES, "new.png", 2_000_000L);
        put(STATUSES, "clip.mp4", 3_000_000L);
        GridView grid = hub().findViewById(R.id.gvimagelist);
        assertEquals(2, grid.getAdapter().getCount());
        View first = row(grid, 0);
        first.findViewById(R.id.imgdownload).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgsaved).getVisibility());
        assertEquals(1, saved("wa_img").length);
        assertTrue(new BannerAdLoader(grid.getContext()).isDownloaded("new.png"));
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.imgsaved).getVisibility());
    }

    @Test
    public void statusVideosListAndDownload() throws Exception {
        put(STATUSES, "a.jpg", 1_000_000L);
        put(STATUSES, "clip.mp4", 2_000_000L);
        GridView grid = hub().findViewById(R.id.gvvideolist);
        assertEquals(1, grid.getAdapter().getCount());
        View first = row(grid, 0);
        first.findViewById(R.id.imgdownload).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgsaved).getVisibility());
        assertTrue(saved("wa_video")[0].endsWith(".mp4"));
    }

    @Test
    public void imageViewerDownloadsAndShares() throws Exception {
        put(STATUSES, "a.jpg", 1_000_000L);
        SVDO_W_MainActivity hub = hub();
        GridView grid = hub.findViewById(R.id.gvimagelist);
        grid.performItemClick(row(grid, 0), 0, 0);
        SVDO_W_ImageViewerActivity viewer = open(hub, SVDO_W_ImageViewerActivity.class);
        viewer.findViewById(R.id.btnDownload).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload1).getVisibility());
        assertEquals(1, saved("wa_img").length);
        viewer.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser whose wrapped intent is ACTION_SEND; the WhatsApp button targets
        // the com.whatsapp package directly.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        viewer.findViewById(R.id.btnWhatsApp).performClick();
        assertEquals("com.whatsapp", shadowOf(viewer).getNextStartedActivity().getPackage());
    }

    @Test
    public void videoViewerPlaysAndDownloads() throws Exception {
        put(STATUSES, "clip.mp4", 1_000_000L);
        SVDO_W_MainActivity hub = hub();
        GridView grid = hub.findViewById(R.id.gvvideolist);
        grid.performItemClick(row(grid, 0), 0, 0);
        SVDO_W_VideoViewerActivity viewer = open(hub, SVDO_W_VideoViewerActivity.class);
        assertTrue(viewer.video.endsWith("clip.mp4"));
        viewer.findViewById(R.id.btnDownload).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload1).getVisibility());
        assertEquals(1, saved("wa_video").length);
    }

    @Test
    public void savedVideoOpensFromSavedTabAndDeletes() throws Exception {
        File video = put(SAVED, "wa_video1.mp4", 1_000_000L);
        // Only wa_-prefixed files are listed, so other.jpg is left out and two rows remain. Newest
        // first puts wa_img2 at 0, so row 1 opens the video, whose viewer shows a delete control.
        put(SAVED, "wa_img2.jpg", 2_000_000L);
        put(SAVED, "other.jpg", 3_000_000L);
        SVDO_W_MainActivity hub = hub();
        GridView grid = hub.findViewById(R.id.gvsavedlist);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(row(grid, 1), 1, 1);
        SVDO_W_VideoViewerActivity viewer = open(hub, SVDO_W_VideoViewerActivity.class);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lldelete).getVisibility());
        viewer.findViewById(R.id.btndelete).performClick();
        confirm();
        assertFalse(video.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void savedImageViewerDeletesAndClosesWhenEmpty() throws Exception {
        File image = put(SAVED, "wa_img5.jpg", 1_000_000L);
        // Marks a.jpg as saved under wa_img5.jpg; deleting that saved file must also clear the
        // record kept for the original status name.
        BannerAdLoader record = new BannerAdLoader(org.robolectric.RuntimeEnvironment.getApplication());
        record.markDownloaded("a.jpg", "wa_img5.jpg");
        SVDO_W_MainActivity hub = hub();
        GridView grid = hub.findViewById(R.id.gvsavedlist);
        grid.performItemClick(row(grid, 0), 0, 0);
        SVDO_W_SaveImageViewerActivity viewer = open(hub, SVDO_W_SaveImageViewerActivity.class);
        viewer.findViewById(R.id.btnDelete).performClick();
        confirm();
        assertFalse(image.exists());
        assertFalse(record.isDownloaded("a.jpg"));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void downloadingAStatusWhoseFileIsGoneDoesNotMarkItSaved() throws Exception {
        File status = put(STATUSES, "a.jpg", 1_000_000L);
        SVDO_W_MainActivity hub = hub();
        GridView grid = hub.findViewById(R.id.gvimagelist);
        View row = row(grid, 0);
        grid.performItemClick(row, 0, 0);
        SVDO_W_ImageViewerActivity viewer = open(hub, SVDO_W_ImageViewerActivity.class);
        // The status file disappears after it was listed. Downloading then fails from both the
        // grid row and the viewer, so neither saved mark shows and nothing is recorded.
        status.delete();
        row.findViewById(R.id.imgdownload).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.imgsaved).getVisibility());
        viewer.findViewById(R.id.btnDownload).performClick();
        assertEquals(View.GONE, viewer.findViewById(R.id.llDownload1).getVisibility());
        assertFalse(new BannerAdLoader(hub).isDownloaded("a.jpg"));
    }

    @Test
    public void deletingTheLastSavedStatusShowsTheEmptyLayoutOnReturn() throws Exception {
        put(SAVED, "wa_video1.mp4", 1_000_000L);
        // The controller is kept so the hub can be paused and resumed after the viewer deletes the
        // only saved file. The empty layout is a sibling of the grid, found through the grid's
        // parent.
        ActivityController<SVDO_W_MainActivity> controller = Robolectric.buildActivity(SVDO_W_MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SVDO_W_MainActivity hub = controller.get();
        GridView grid = hub.findViewById(R.id.gvsavedlist);
        grid.performItemClick(row(grid, 0), 0, 0);
        open(hub, SVDO_W_VideoViewerActivity.class).findViewById(R.id.btndelete).performClick();
        confirm();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.llnomedia).getVisibility());
    }

    @Test
    public void theSavedGridScrollsWhileARescanRefillsItsList() throws Exception {
        List<File> files = new ArrayList<>();
        // Twenty saved images with increasing times; fifteen are deleted before the rescan.
        for (int i = 0; i < 20; i++) files.add(put(SAVED, "wa_img" + i + ".jpg", 1_000_000L + i));
        ActivityController<SVDO_W_MainActivity> controller = Robolectric.buildActivity(SVDO_W_MainActivity.class).setup();
        controller.get().findViewById(R.id.btn_saved).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = controller.get().findViewById(R.id.gvsavedlist);
        for (File f : files.subList(5, 20)) f.delete();
        List<Runnable> scans = new ArrayList<>();
        // Queues the rescan instead of running it, so resume only schedules it. It then runs just
        // before the grid scrolls 2000 px, and the adapter must settle on the five files that are
        // left.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        controller.pause().resume();
        scans.forEach(Runnable::run);
        grid.scrollListBy(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, grid.getAdapter().getCount());
    }

    @Test
    public void aVideoViewerOpenedForAStatusNoLongerListedCloses() {
        // An empty video list means position 0 is out of range, so the viewer finishes during
        // create.
        AppStatusHolder.videoStatuses = new ArrayList<>();
        SVDO_W_VideoViewerActivity viewer = Robolectric.buildActivity(SVDO_W_VideoViewerActivity.class,
                new Intent().putExtra("videoposition", 0)).create().get();
        assertTrue(viewer.isFinishing());
    }
}
