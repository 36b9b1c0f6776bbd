/*
 * Robolectric tests of the call screens: the lobby HPLAY_ChatRoom, the pre-call
 * SVDO_ContinueCall_Activity and the call SVDO_VideoCallingActivity. next asserts the class of the
 * next started activity and returns its intent, so every navigation step is checked by target. The
 * cases cover the lobby's counter range and its room and status buttons, the pre-call connection
 * check and delayed start, back navigation from the pre-call screen, and the call's mute toggle,
 * camera switch, ignored back press and hang-up.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * If no activity was started, the intent is null and getComponent throws, which also fails the
     * test.
     */
    static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void lobbyCountsUpAndOpensARoomOrTheStatusSaver() {
        HPLAY_ChatRoom lobby = Robolectric.setupActivity(HPLAY_ChatRoom.class);
        // After 2.5 s of main looper time, the counter is expected to read between 8000 and 9000.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // The count is shown with thousands separators, so commas are stripped before parsing.
        int online = Integer.parseInt(((TextView) lobby.findViewById(R.id.count_animation_textView)).getText().toString().replace(",", ""));
        assertTrue(online >= 8000 && online <= 9000);
        lobby.findViewById(R.id.status).performClick();
        next(lobby, SVDO_W_MainActivity.class);
        lobby.findViewById(R.id.room3).performClick();
        next(lobby, SVDO_ContinueCall_Activity.class);
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void preCallNeedsAConnectionThenStartsTheCall() {
        SVDO_ContinueCall_Activity preCall = Robolectric.setupActivity(SVDO_ContinueCall_Activity.class);
        // Runs the queued main-looper work; the static videoUrl is still expected to be null
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SVDO_ContinueCall_Activity.videoUrl);
        ConnectivityManager cm = (ConnectivityManager) preCall.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored for the second click.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the start button only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        Button start = preCall.findViewById(R.id.video_call);
        start.performClick();
        assertEquals("Please Check Your Internet Connections !", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        start.performClick();
        // The button first changes to Loading...; 5 s of looper time then lets the call activity
        // start and the pre-call screen finish.
        assertEquals("Loading...", start.getText().toString());
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        next(preCall, SVDO_VideoCallingActivity.class);
        assertTrue(preCall.isFinishing());
    }

    @Test
    public void preCallBackReturnsToTheLobby() {
        SVDO_ContinueCall_Activity preCall = Robolectric.setupActivity(SVDO_ContinueCall_Activity.class);
        preCall.onBackPressed();
        next(preCall, HPLAY_ChatRoom.class);
    }

    @Test
    public void callMutesUnmutesSwitchesCameraAndHangsUp() {
        SVDO_VideoCallingActivity call = Robolectric.setupActivity(SVDO_VideoCallingActivity.class);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Starting at volume 5 makes the mute visible as a drop to 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        call.findViewById(R.id.mutebutton).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        call.findViewById(R.id.mutebutton).performClick();
        // Unmuting sets the stream to its maximum, not back to the earlier 5.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        call.findViewById(R.id.switch_camera).performClick();
        // After one switch, the camera index is expected to be 0.
        assertEquals(0, call.cameraIndex);
        call.onBackPressed();
        // Back does not end the call; only cut_call leaves, returning to the pre-call screen.
        assertTrue(!call.isFinishing());
        call.findViewById(R.id.cut_call).performClick();
        next(call, SVDO_ContinueCall_Activity.class);
        assertTrue(call.isFinishing());
    }
}
