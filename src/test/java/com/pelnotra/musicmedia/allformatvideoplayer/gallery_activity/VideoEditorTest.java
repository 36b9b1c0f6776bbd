/*
 * Robolectric tests for the video player screen opened from a video list. The cases are
 * tap-to-play, back to stop, swiping between clips, deleting the clip on screen, and playback
 * reaching the end. The statically imported Media helpers create files in storage, index them,
 * open screens and answer dialogs. `tap` and `flingLeft` send raw touch sequences, so the player's
 * gesture handling runs rather than a click listener.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import static com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.Media.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorTest {
    /**
     * A down and an up at the same point 50 ms apart: a tap, not a long press.
     */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * The x position moves from 400 to 100 over 30 ms in steps of 100 pixels, a quick leftward
     * swipe.
     */
    static void flingLeft(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void tapPlaysAndBackStops() throws Exception {
        File movies = dir("Movies/Clips", "one.mp4", "two.mp4");
        scan();
        HPLAY_VideoSelectActivity list = open(HPLAY_VideoSelectActivity.class, movies);
        // Clicking the first cell starts the player on the first clip.
        cell(list, 0).performClick();
        HPLAY_VideoEditorActivity player = next(list, HPLAY_VideoEditorActivity.class);
        // A tap on the image switcher starts playback and shows the video layout.
        tap(player.findViewById(R.id.imageSwitcher));
        assertTrue(player.isPlaying);
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_layout).getVisibility());
        // Back while playing stops playback and brings the play icon back.
        player.onBackPressed();
        assertFalse(player.isPlaying);
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgPlay).getVisibility());
        View screen = player.findViewById(R.id.imageSwitcher);
        // There are only two clips. After two leftward flings the test expects the second clip and
        // a counter of "2/2".
        flingLeft(screen);
        flingLeft(screen);
        assertEquals(new File(movies, "two.mp4").getPath(), player.imagePath);
        assertEquals("2/2", ((TextView) player.findViewById(R.id.txtCurrentImageNo)).getText().toString());
    }

    @Test
    public void deletingTheFirstVideoShowsTheNext() throws Exception {
        File movies = dir("Movies/Three", "a.mp4", "b.mp4", "c.mp4");
        scan();
        HPLAY_VideoSelectActivity list = open(HPLAY_VideoSelectActivity.class, movies);
        cell(list, 0).performClick();
        HPLAY_VideoEditorActivity player = next(list, HPLAY_VideoEditorActivity.class);
        String first = player.imagePath;
        // The delete link opens a confirmation dialog, and its delete button removes the file.
        player.findViewById(R.id.txt_del).performClick();
        click(dialog(), R.id.btndeleteimage);
        assertFalse(new File(first).exists());
        // The position stays 0 and now shows the former second clip, so the counter reads "1/2" of
        // the remaining two.
        assertEquals(0, player.currentPosition);
        assertTrue(new File(player.imagePath).exists());
        assertEquals("1/2", ((TextView) player.findViewById(R.id.txtCurrentImageNo)).getText().toString());
    }

    @Test
    public void playingToTheEndBringsThePlayButtonBack() throws Exception {
        File movies = dir("Movies/Short");
        // The test treats this clip as 3000 ms long; the timings below straddle that length.
        movie(new File(movies, "short.mp4"), 3000);
        scan();
        HPLAY_VideoSelectActivity list = open(HPLAY_VideoSelectActivity.class, movies);
        cell(list, 0).performClick();
        HPLAY_VideoEditorActivity player = next(list, HPLAY_VideoEditorActivity.class);
        tap(player.findViewById(R.id.imageSwitcher));
        // Lets the posted start of playback run.
        idle();
        assertTrue(player.videoView.c());
        // At 2900 ms the clip has not ended, so the play button stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.INVISIBLE, player.imgPlay.getVisibility());
        // Another 200 ms brings the total to 3100, past the end, and completion shows the play
        // button and thumbnail again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, player.imgPlay.getVisibility());
        assertEquals(View.VISIBLE, player.videoThumb.getVisibility());
        assertFalse(player.videoView.c());
    }
}
