/*
 * Walks the start screens: StartActivity2 with its theme, rate and continue buttons, the
 * StartActivity3 hub whose buttons open the video player, chat room and status saver, and the
 * StartActivity4 extra screen shown when AdManager.showExtraScreen is "1". Share tests check the
 * chooser intent and the banner image written to the external cache. The After method puts
 * showExtraScreen back to "0" because it is static and one test changes it.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.Theme.Aone_ThemeActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoCall.HPLAY_ChatRoom;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @After
    public void reset() {
        AdManager.showExtraScreen = "0";
    }

    /**
     * Clicks the view, checks which activity was started and returns that intent, so a caller can
     * build the next screen from it with its extras.
     */
    static Intent tap(Activity a, int id, Class<?> expected) {
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void continueLeadsToEveryFeatureAndTheThemePicker() {
        // With pos 2 stored in the position preferences, the continue button's background must
        // come from bgt3.
        RuntimeEnvironment.getApplication().getSharedPreferences("position", 0).edit().putInt("pos", 2).commit();
        HPLAY_StartActivity2 start = Robolectric.setupActivity(HPLAY_StartActivity2.class);
        assertEquals(R.drawable.bgt3, shadowOf(start.continuebtn.getBackground()).getCreatedFromResId());
        tap(start, R.id.theme, Aone_ThemeActivity.class);
        Intent next = tap(start, R.id.continuebtn, HPLAY_StartActivity3.class);
        HPLAY_StartActivity3 hub = Robolectric.buildActivity(HPLAY_StartActivity3.class, next).setup().get();
        tap(hub, R.id.videoplayer, HPLAY_SX_FolderListActivity.class);
        tap(hub, R.id.calling, HPLAY_ChatRoom.class);
        tap(hub, R.id.status, SVDO_W_MainActivity.class);
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateWithoutAStoreShowsAToast() {
        // With activity checking on, starting an intent that no installed activity handles throws,
        // which makes rate fall back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HPLAY_StartActivity2 start = Robolectric.setupActivity(HPLAY_StartActivity2.class);
        start.findViewById(R.id.rateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extraScreenShowsOnlyTheChosenFeature() {
        // With the extra screen on, the calling button goes to StartActivity4 first. That screen
        // shows only the calling button and hides the status button.
        AdManager.showExtraScreen = "1";
        HPLAY_StartActivity3 hub = Robolectric.setupActivity(HPLAY_StartActivity3.class);
        Intent next = tap(hub, R.id.calling, HPLAY_StartActivity4.class);
        HPLAY_StartActivity4 extra = Robolectric.buildActivity(HPLAY_StartActivity4.class, next).setup().get();
        assertEquals(View.VISIBLE, extra.callingButton.getVisibility());
        assertEquals(View.GONE, extra.statusButton.getVisibility());
        tap(extra, R.id.calling, HPLAY_ChatRoom.class);
    }

    @Test
    public void shareAppSendsTheBannerThroughTheProvider() {
        HPLAY_StartActivity3 hub = Robolectric.setupActivity(HPLAY_StartActivity3.class);
        hub.findViewById(R.id.shareapp).performClick();
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream goes through a provider whose authority is the package name plus
        // .provider. The text ends with id= and the package name, and image.png must be non-empty
        // in the external cache.
        assertEquals(hub.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + hub.getPackageName()));
        assertTrue(new File(hub.getExternalCacheDir(), "image.png").length() > 0);
    }

    @Test
    public void shareWhenTheBannerCannotBeWrittenStartsNothing() {
        HPLAY_StartActivity3 hub = Robolectric.setupActivity(HPLAY_StartActivity3.class);
        // A directory at the image.png path stops the banner from being written, so neither share
        // button starts any activity.
        new File(hub.getExternalCacheDir(), "image.png").mkdirs();
        hub.findViewById(R.id.shareapp).performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());

        HPLAY_StartActivity4 extra = Robolectric.setupActivity(HPLAY_StartActivity4.class);
        extra.findViewById(R.id.shareapp).performClick();
        assertNull(shadowOf(extra).getNextStartedActivity());
    }
}
