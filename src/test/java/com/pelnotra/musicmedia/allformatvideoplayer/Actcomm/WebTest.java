/*
 * Checks that Ad_WebActivity loads AdManager.webUrl into its WebView with JavaScript enabled, and
 * that its back button finishes the activity.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.Actcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Test
    public void loadsTheAdPageAndBackCloses() {
        // The static URL is set before setupActivity so that the load during creation picks it up.
        AdManager.webUrl = "https://example.com/privacy";
        Ad_WebActivity web = Robolectric.setupActivity(Ad_WebActivity.class);
        WebView view = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://example.com/privacy", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        web.findViewById(R.id.btnBack).performClick();
        assertTrue(web.isFinishing());
    }
}
