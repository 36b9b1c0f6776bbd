/*
 * Runs the video player end to end under Robolectric, through its real activities and a real
 * VideoService. Before each test, setUp clears the shared PlaybackState singleton, writes four
 * zero-filled videos onto external storage, scans them, and registers the service's binder, so
 * every bind from the app reaches the same service object the assertions read. The helpers chain
 * screens: home builds the folder list, movies taps the Movies row and builds the video list that
 * tap started, and play sorts A to Z and opens one row in the player. Each built screen is idled
 * before use, and checks read the visible text of views.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.kxUtil.HPLAY_SX_MediaButtonIntentReceiver;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;
import app.permission.request.PermissionRequest;
import app.player.ui.PlaybackState;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.Media;
import host.Host;

/** The video player's jobs, each through its real screens, on videos put on external storage. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The service whose binder every bindService call receives; tests read its currentItem,
     * popupView and playing state directly.
     */
    Application app;
    VideoService service;
    /**
     * External storage directory; all test videos and expected paths are built from it.
     */
    File root;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // PlaybackState.INSTANCE is one shared object, so each field the tests depend on is reset
        // here; otherwise one test's playlist, current item or flags would carry into the next.
        PlaybackState s = PlaybackState.INSTANCE;
        s.service = null;
        s.currentFolder = null;
        s.currentItem = null;
        s.isReady = false;
        s.finishAfterOverlay = false;
        s.finishOnConnect = false;
        s.playlist = new ArrayList<>();
        s.shuffledPlaylist = new ArrayList<>();
        Host.install();
        root = Environment.getExternalStorageDirectory();
        // Sizes are chosen so sorting by size gives beach (300), my beach day (200), Arena (100).
        // The Movies folder gets three videos and DCIM/Camera gets one, which makes two folders.
        video("Movies/beach.mp4", 300);
        video("Movies/Arena.mp4", 100);
        video("Movies/my beach day.mp4", 200);
        video("DCIM/Camera/clip.mp4", 50);
        // The scan runs only after all four files are written, so what it indexes includes every
        // one of them.
        Host.scan();
        service = Robolectric.buildService(VideoService.class).create().get();
        // Ties the VideoService component name to this instance's binder, so activities that bind
        // the service talk to the object the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoService.class), service.onBind(null));
        // Overlays are allowed by default so the popup tests can open one;
        // deniedOverlayPermissionKeepsThePlayerOpen switches this off.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Writes a zero-filled file of the given length, creating parent folders first; the length is
     * what the size sort compares.
     */
    void video(String path, int bytes) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }

    /** Idles the main thread until the background load has come back. */
    static void idle() throws Exception {
        // Fifty rounds of idling, each followed by a 10 ms real sleep, give other threads about
        // half a second to post results back; the final idle runs whatever they posted last.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that collects the text of every view with this id whose own visibility is
     * VISIBLE, in child order, so list rows come out top to bottom. A matching view must be a
     * TextView, or the cast fails.
     */
    static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    static String title(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Rows are read from the first child of the RecyclerView. Callers pass a folder's index in the
     * name list plus one, so child 0 of that group is not a folder row.
     */
    static View row(Activity a, int n) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return ((ViewGroup) list.getChildAt(0)).getChildAt(n);
    }

    <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // Checks that the previous screen started the expected class, then builds that activity
        // from the same intent so its extras arrive, and idles before returning it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    HPLAY_SX_FolderListActivity home() throws Exception {
        HPLAY_SX_FolderListActivity a = Robolectric.buildActivity(HPLAY_SX_FolderListActivity.class).setup().get();
        idle();
        return a;
    }

    HPLAY_SX_VideoListActivity movies() throws Exception {
        HPLAY_SX_FolderListActivity home = home();
        // Folder order on screen is not fixed by the test, so the Movies row is located by name.
        int i = texts(home.getWindow().getDecorView(), R.id.txtFolderName).indexOf("Movies");
        row(home, i + 1).performClick();
        return next(home, HPLAY_SX_VideoListActivity.class);
    }

    @Test
    public void folderListGroupsVideosByFolder() throws Exception {
        View screen = home().getWindow().getDecorView();
        List<String> names = texts(screen, R.id.txtFolderName);
        // Two folders are expected: Movies with three videos and Camera with one. Because there
        // are only two, 1 - movies is the index of the other folder.
        assertEquals(2, names.size());
        int movies = names.indexOf("Movies");
        assertEquals(new File(root, "Movies").getPath(), texts(screen, R.id.txtFolderPath).get(movies));
        assertEquals("3 video", texts(screen, R.id.txtFolderSize).get(movies));
        assertEquals("1 video", texts(screen, R.id.txtFolderSize).get(1 - movies));
    }

    @Test
    public void emptyStorageShowsNoData() throws Exception {
        // The files are removed after setUp's scan but before the folder list is opened.
        for (File f : new File(root, "Movies").listFiles()) f.delete();
        new File(root, "DCIM/Camera/clip.mp4").delete();
        HPLAY_SX_FolderListActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_nodata).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void folderOpensItsVideosAndSortsThem() throws Exception {
        HPLAY_SX_VideoListActivity list = movies();
        assertEquals("Movies", title(list));
        View screen = list.getWindow().getDecorView();
        assertEquals(3, texts(screen, R.id.txtVideoTitle).size());
        // Choosing Z to A both reorders the rows and stores sort_type 1 in the default
        // preferences.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort_by_za));
        assertEquals(List.of("my beach day.mp4", "beach.mp4", "Arena.mp4"), texts(screen, R.id.txtVideoTitle));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(list).getInt("sort_type", 0));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort_by_az));
        assertEquals(List.of("Arena.mp4", "beach.mp4", "my beach day.mp4"), texts(screen, R.id.txtVideoTitle));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort_by_size));
        // Size order is 300, 200, 100 bytes, so beach.mp4 comes first and its path row shows the
        // absolute file path.
        assertEquals(List.of("beach.mp4", "my beach day.mp4", "Arena.mp4"), texts(screen, R.id.txtVideoTitle));
        assertEquals(new File(root, "Movies/beach.mp4").getPath(), texts(screen, R.id.txtVideoPath).get(0));
    }

    /**
     * Sorting A to Z first fixes the row numbers: row 1 is Arena, row 2 is beach, row 3 is my
     * beach day.
     */
    HPLAY_SX_PlayVideoActivity play(HPLAY_SX_VideoListActivity list, int n) throws Exception {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort_by_az));
        row(list, n).performClick();
        return next(list, HPLAY_SX_PlayVideoActivity.class);
    }

    @Test
    public void tappingAVideoPlaysItWithControls() throws Exception {
        HPLAY_SX_PlayVideoActivity player = play(movies(), 2);
        assertTrue(service.currentItem.path.endsWith("Movies/beach.mp4"));
        assertTrue(service.isPlaying());
        player.findViewById(R.id.btnPlayPause).performClick();
        assertFalse(service.isPlaying());
        player.findViewById(R.id.btn_skip_next).performClick();
        assertEquals("my beach day.mp4", PlaybackState.INSTANCE.currentItem.title);
        // Once the lock button is pressed, back must not close the player.
        player.findViewById(R.id.btnLock).performClick();
        assertTrue(player.isLocked);
        player.onBackPressed();
        assertFalse(player.isFinishing());
    }

    @Test
    public void nextAndPreviousWrapAroundThePlaylist() throws Exception {
        // Row 3 is the last video, so next wraps to Arena at the start and previous goes back to
        // my beach day.
        HPLAY_SX_PlayVideoActivity player = play(movies(), 3);
        player.findViewById(R.id.btn_skip_next).performClick();
        assertEquals("Arena.mp4", PlaybackState.INSTANCE.currentItem.title);
        player.findViewById(R.id.btn_skip_pre).performClick();
        assertEquals("my beach day.mp4", PlaybackState.INSTANCE.currentItem.title);
    }

    @Test
    public void headsetNextKeyPlaysTheNextVideo() throws Exception {
        // Row 1 is Arena, so the headset next key should move playback to beach.mp4.
        play(movies(), 1);
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        new HPLAY_SX_MediaButtonIntentReceiver().onReceive(app, key);
        // Robolectric records started services instead of running them, so the test skips recorded
        // starts until it finds the one carrying the receiver's action, then passes that intent to
        // the service by hand.
        Intent command = shadowOf(app).getNextStartedService();
        while (!"com.example.d.allformatvideoplayer.video_service_blutooth".equals(command.getAction()))
            command = shadowOf(app).getNextStartedService();
        service.onStartCommand(command, 0, 0);
        assertEquals("beach.mp4", PlaybackState.INSTANCE.currentItem.title);
    }

    @Test
    public void popupPlaysOnAndCloses() throws Exception {
        HPLAY_SX_PlayVideoActivity player = play(movies(), 1);
        // The popup button closes the player and gives the service a popup view. The popup's close
        // button then clears that view and stops playback.
        player.findViewById(R.id.btn_popup).performClick();
        assertTrue(player.isFinishing());
        assertNotNull(service.popupView);
        service.popupView.findViewById(R.id.btnClosePopUp).performClick();
        assertNull(service.popupView);
        assertFalse(service.isPlaying());
    }

    @Test
    public void optionsSheetRenamesAVideo() throws Exception {
        HPLAY_SX_VideoListActivity list = movies();
        rename(list, "Stadium");
        assertTrue(new File(root, "Movies/Stadium.mp4").exists());
        assertFalse(new File(root, "Movies/Arena.mp4").exists());
        assertEquals("Stadium.mp4", texts(list.getWindow().getDecorView(), R.id.txtVideoTitle).get(0));
    }

    @Test
    public void anEmptyNameLeavesTheVideoAsItWas() throws Exception {
        HPLAY_SX_VideoListActivity list = movies();
        // A name that is only spaces must leave Arena.mp4 in place and must not create a file
        // named only by the extension.
        rename(list, "  ");
        assertTrue(new File(root, "Movies/Arena.mp4").exists());
        assertFalse(new File(root, "Movies/.mp4").exists());
        assertEquals("Arena.mp4", texts(list.getWindow().getDecorView(), R.id.txtVideoTitle).get(0));
    }

    /** Renames the first video (A to Z) through its options sheet. */
    void rename(HPLAY_SX_VideoListActivity list, String name) throws Exception {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort_by_az));
        // Row 1 in A to Z order is Arena. Its option icon opens a sheet, and the rename entry
        // opens an AlertDialog. Idling in between lets that dialog appear before it is read as the
        // latest one.
        row(list, 1).findViewById(R.id.imageViewOption).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.option_rename).performClick();
        idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_name)).setText(name);
        // The name is entered without an extension; the rename test expects Stadium.mp4, so the
        // app keeps the original .mp4.
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void multiSelectDeletesTheSelection() throws Exception {
        HPLAY_SX_VideoListActivity list = movies();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort_by_az));
        // A long click starts selection with Arena, a plain click on row 3 adds my beach day, and
        // the title then shows the selection count.
        row(list, 1).performLongClick();
        row(list, 3).performClick();
        assertEquals("2 video", title(list));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        confirm();
        assertFalse(new File(root, "Movies/Arena.mp4").exists());
        assertFalse(new File(root, "Movies/my beach day.mp4").exists());
        // Re-sorting after the delete leaves only beach.mp4 listed.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sort_by_za));
        assertEquals(List.of("beach.mp4"), texts(list.getWindow().getDecorView(), R.id.txtVideoTitle));
    }

    /** Presses the positive button of the confirm dialog on top. */
    static void confirm() {
        // android.R.id.button1 is the platform id of a dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void searchListsPrefixMatchesFirst() throws Exception {
        HPLAY_SX_FolderListActivity home = home();
        home.findViewById(R.id.openSearch).performClick();
        HPLAY_SX_SearchActivity search = next(home, HPLAY_SX_SearchActivity.class);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("bea", false);
        assertEquals(List.of("beach.mp4", "my beach day.mp4"), texts(search.getWindow().getDecorView(), R.id.txtVideoTitle));
    }

    @Test
    public void videoFromAnotherAppPlaysInThePopup() throws Exception {
        // A file URI opened with ACTION_VIEW from outside: the service stores the URI string as
        // its path, plays it in the popup, and the folder list finishes.
        Uri uri = Uri.fromFile(new File(root, "DCIM/Camera/clip.mp4"));
        Activity a = Robolectric.buildActivity(HPLAY_SX_FolderListActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        idle();
        assertEquals(uri.toString(), service.currentItem.path);
        assertNotNull(service.popupView);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aClipPlaysToItsEndThenTheNext() throws Exception {
        // Arena gets 3000 and beach 30000 through Media.movie. Advancing the clock 3500 ms passes
        // Arena's 3000, so playback moves on to beach.
        Media.movie(new File(root, "Movies/Arena.mp4"), 3000);
        Media.movie(new File(root, "Movies/beach.mp4"), 30000);
        HPLAY_SX_PlayVideoActivity player = play(movies(), 1);
        assertEquals("Arena.mp4", PlaybackState.INSTANCE.currentItem.title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        idle();
        assertEquals("beach.mp4", PlaybackState.INSTANCE.currentItem.title);
        long at = player.playerHolder.getPlayer().getCurrentPosition();
        // Each press seeks 10000 ms ahead, so two presses add 20000. The next 10500 ms then carry
        // beach past its 30000 end, and my beach day follows.
        player.findViewById(R.id.btn_skip_next_10s).performClick();
        player.findViewById(R.id.btn_skip_next_10s).performClick();
        assertEquals(at + 20000, player.playerHolder.getPlayer().getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        idle();
        assertEquals("my beach day.mp4", PlaybackState.INSTANCE.currentItem.title);
    }

    @Test
    public void previousInShuffleAfterOpeningAOneVideoFolderStaysOnIt() throws Exception {
        HPLAY_SX_PlayVideoActivity player = play(movies(), 1);
        // One press of the repeat-mode button before switching folders; the test name calls the
        // resulting mode shuffle.
        player.findViewById(R.id.btn_repeatMode).performClick();
        HPLAY_SX_FolderListActivity home = home();
        // Same row rule as movies: Camera's index in the folder names plus one. That folder holds
        // only clip.mp4, so previous has nowhere else to go.
        row(home, texts(home.getWindow().getDecorView(), R.id.txtFolderName).indexOf("Camera") + 1).performClick();
        HPLAY_SX_PlayVideoActivity camera = play(next(home, HPLAY_SX_VideoListActivity.class), 1);
        camera.findViewById(R.id.btn_skip_pre).performClick();
        assertEquals("clip.mp4", PlaybackState.INSTANCE.currentItem.title);
    }

    @Test
    public void gesturesOnAPlayerOpenedWithoutTheServiceDoNothing() {
        // The player is built with no intent and no bound service. It then gets a horizontal swipe
        // from x 400 to 100, a tap at x 10, and a vertical drag at x 10 from y 100 to 130; none of
        // these may throw or close it.
        HPLAY_SX_PlayVideoActivity player = Robolectric.buildActivity(HPLAY_SX_PlayVideoActivity.class).setup().get();
        View controls = player.findViewById(R.id.player_control_view);
        touch(controls, MotionEvent.ACTION_DOWN, 400, 100);
        touch(controls, MotionEvent.ACTION_UP, 100, 100);
        touch(controls, MotionEvent.ACTION_DOWN, 10, 100);
        touch(controls, MotionEvent.ACTION_UP, 10, 100);
        touch(controls, MotionEvent.ACTION_DOWN, 10, 100);
        touch(controls, MotionEvent.ACTION_MOVE, 10, 130);
        touch(controls, MotionEvent.ACTION_UP, 10, 130);
        assertFalse(player.isFinishing());
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are both the current uptime, with no modifier keys.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void deniedOverlayPermissionKeepsThePlayerOpen() throws Exception {
        HPLAY_SX_PlayVideoActivity player = play(movies(), 1);
        // With overlays denied, the popup button starts another activity; answering it with
        // RESULT_CANCELED must leave the player open and no popup created.
        ShadowSettings.setCanDrawOverlays(false);
        player.findViewById(R.id.btn_popup).performClick();
        shadowOf(player).receiveResult(shadowOf(player).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(player.isFinishing());
        assertNull(service.popupView);
    }

    @Test
    public void aPermissionAnswerReachesTheRequestWaitingForIt() throws Exception {
        // A one-element array lets the callback store its answer. The request registered under
        // code 7 must get true and be removed from the pending list.
        boolean[] granted = new boolean[1];
        AppContext.pendingRequests.add(new PermissionRequest(7, answer -> granted[0] = answer));
        home().onRequestPermissionsResult(7, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
        assertTrue(AppContext.pendingRequests.isEmpty());
    }
}
