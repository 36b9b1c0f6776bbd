/*
 * Hosts the home screen: it shows a folder list fragment under a themed header, sends the search
 * button to the search screen, and routes back presses through an interstitial ad before
 * finishing. When launched with a VIEW intent, it wraps the incoming data URI in a one-item
 * playlist on the shared playback state. With a bound video service it hands that item over and
 * closes; without one it flags the state to start later. The header background comes from the
 * "pos" value in the "position" preferences, read on both create and resume. Each resume rebuilds
 * the fragment and preloads two interstitials.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.player.ui.BasePlayerActivity;
import app.player.ui.PlaybackState;
import app.video.ui.FolderListFragment;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

import java.util.ArrayList;

import app.core.AppContext;
import app.core.PreferenceStore;

import model.VideoItem;

public class HPLAY_SX_FolderListActivity extends BasePlayerActivity {

    /**
     * Shared by every instance of this class and read from the "pos" preference before each
     * applyTheme call, which maps 0 to 11 onto the header backgrounds.
     */
    public static int themeIndex;
    public ImageView openMenuButton;
    public LinearLayout topHeader;

    /**
     * Swaps whatever fragment fills fragment_container for videoFragment. onCreate and onResume
     * assign a fresh FolderListFragment first; onRequestPermissionsResult reuses the current one.
     */
    public void replaceFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, this.videoFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. The feature
        // request comes before setContentView, as the platform requires.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.hplay_sx_activity_home);

        topHeader = findViewById(R.id.topheader);
        openMenuButton = findViewById(R.id.openMenu);
        openMenuButton = findViewById(R.id.openMenu);
        // This button acts as back, so it shows the interstitial from onBackPressed before the
        // activity closes.
        openMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.openSearch).setOnClickListener(v -> startActivity(new Intent(this, HPLAY_SX_SearchActivity.class)));

        videoFragment = new FolderListFragment();
        // applyTheme dereferences topHeader, so the theme is read and applied only after the
        // findViewById calls above.
        SharedPreferences sh = getSharedPreferences("position", MODE_PRIVATE);
        themeIndex = sh.getInt("pos", 0);
        applyTheme();
        replaceFragment();

        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            PlaybackState playbackState1 = this.playbackState;
            String dataString = getIntent().getData().toString();
            VideoItem videoItem = new VideoItem();
            playbackState1.currentItem = videoItem;
            videoItem.path = dataString;
            Context context1 = AppContext.context;
            if (dataString == null) {
                dataString = "Unknown File";
            } else {
                int lastIndexOf = dataString.lastIndexOf("/");
                if (lastIndexOf != 0) {
                    dataString = dataString.substring(lastIndexOf);
                }
            }
            videoItem.title = dataString;
            // The playlist holds only this item, so playback from an opened file has nothing
            // before or after it.
            ArrayList<VideoItem> arrayList = new ArrayList<>();
            this.playbackState.playlist = arrayList;
            arrayList.add(this.playbackState.currentItem);
            VideoService videoService = this.playbackState.service;
            if (videoService == null) {
                // no service bound yet: remember to start playback once it connects
                this.playbackState.finishAfterOverlay = true;
            } else {
                videoService.playVideo(false);
                checkOverlayPermission(this, true);
                // With a bound service, playback is handed to it and this screen closes. Without
                // one, the activity stays and finishAfterOverlay defers the start.
                finish();
            }
        }

        // Counts how many times this activity has been created, one increment per onCreate, under
        // key_laugh_count in the PreferenceStore preferences.
        int laugh_count = PreferenceStore.getInstance(this).preferences.getInt("key_laugh_count", 0);
        SharedPreferences.Editor putInt = PreferenceStore.getInstance(this).preferences.edit().putInt("key_laugh_count", laugh_count + 1);
        putInt.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new FolderListFragment is put in on every resume, so the folder list is rebuilt each
        // time the screen returns to the front.
        videoFragment = new FolderListFragment();
        replaceFragment();

        PlaybackState playbackState1 = this.playbackState;
        // When finishOnConnect is set, it is cleared here and the fragment is replaced once more.
        // Because the flag is consumed, later resumes skip this block.
        if (playbackState1.finishOnConnect && this.videoFragment != null) {
            playbackState1.finishOnConnect = false;
            this.videoFragment = new FolderListFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, this.videoFragment);
            fragmentTransaction.commit();
        }

        SharedPreferences sh = getSharedPreferences("position", MODE_PRIVATE);
        themeIndex = sh.getInt("pos", 0);
        applyTheme();

        // Preloads two interstitials, one per ad manager, using slots 1 and 2 of
        // AdManager.interstitialIds; onBackPressed asks AdManager2 to show one.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only from the callback's onComplete, so closing depends on
        // AdManager2 calling it. backAdMode is passed through unchanged.
        AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.backAdMode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        // Only request code 1 reloads the list, and grantResults are not inspected here.
        if (requestCode == 1) {
            replaceFragment();
        }
    }

    /**
     * Each index from 0 to 11 picks bg_theme(index+1) for the header; for example, 4 gives
     * bg_theme5. Any other value leaves the current background in place.
     */
    public void applyTheme() {
        if (themeIndex == 0) {
            topHeader.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themeIndex == 1) {
            topHeader.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themeIndex == 2) {
            topHeader.setBackgroundResource(R.drawable.bg_theme3);
        }
        if (themeIndex == 3) {
            topHeader.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themeIndex == 4) {
            topHeader.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themeIndex == 5) {
            topHeader.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themeIndex == 6) {
            topHeader.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themeIndex == 7) {
            topHeader.setBackgroundResource(R.drawable.bg_theme8);
        }
        if (themeIndex == 8) {
            topHeader.setBackgroundResource(R.drawable.bg_theme9);
        }
        if (themeIndex == 9) {
            topHeader.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themeIndex == 10) {
            topHeader.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themeIndex == 11) {
            topHeader.setBackgroundResource(R.drawable.bg_theme12);
        }
    }
}
