/*
 * Hosts the status tabs in a custom pager, with three buttons mirroring the selected tab and
 * bottom icons leading to other screens. Selecting a tab moves the pager and highlights the
 * matching button, and the button listeners and adapter setup receive this activity. The pager is
 * stored in a static field so those helper classes can reach it. Adapter setup is posted to a
 * handler, so it runs after onCreate returns. Navigation and Back each open the next screen only
 * after an interstitial callback, and onDestroy saves the shared image and video lists as JSON.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity;

import app.story.ui.MainTabFirstListener;
import app.story.ui.MainTabSecondListener;
import app.story.ui.MainTabThirdListener;
import app.story.ui.PagerAdapterSetupTask;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoCall.HPLAY_ChatRoom;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils.SVDO_W_CustomViewPager;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;
import com.personal.adsdk.Globals;

import adapter.MainPagerAdapter;

import util.StringUtils;

import model.VideoItem;

import app.status.AppStatusHolder;
import app.status.BannerAdLoader;

import j.j_2;

import java.util.ArrayList;

/**
 * Activity-wide state shared with other classes lives in static fields: mainPager and theme.
 */
@SuppressLint("WrongConstant")
public class SVDO_W_MainActivity extends j_2 implements ActivityCompat.OnRequestPermissionsResultCallback {


    /**
     * Static so the tab listener can reach it through the class. It holds the pager of whichever
     * instance ran onCreate last, until that instance is destroyed.
     */
    public static SVDO_W_CustomViewPager mainPager;
    public MainPagerAdapter settingsHelper;
    /**
     * Rewritten from the "pos" preference on each create and resume. applyTheme reads it to pick
     * the header background and the status icon tint.
     */
    public static int theme;
    public RelativeLayout topheader;
    public ImageView menuButton, call, play, gallery, status;
    /**
     * Created on the thread running onCreate, so posted tasks run on that thread after the current
     * work completes.
     */
    public Handler handler;
    public TabLayout tabLayout;
    public Button btnImages, btnVideos, btnSaved;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must precede setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);/////for remove title////
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//for hide status bar///

        setContentView(R.layout.svdo_w_activity_main);
        RelativeLayout relativeLayout = findViewById(R.id.rl_anim_header);
        Globals.animateHeader(this, relativeLayout, View.GONE);

        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container),"EFEBEB","2", AdManager.nativeIds[2],"");
        this.prefs = getSharedPreferences("myPref", 0);
        SharedPreferences.Editor edit = this.prefs.edit();
        String Str = AppStatusHolder.shareText;
        this.prefs.getInt("AppCount", 0);

        this.handler = new Handler();

        new BannerAdLoader(this);

        topheader = findViewById(R.id.topheader);

        play = findViewById(R.id.play);
        gallery = findViewById(R.id.gallery);
        call = findViewById(R.id.calling);
        status = findViewById(R.id.status);
        // The three other icons are tinted gray. The status icon starts in colorPrimary, and
        // applyTheme at the end of onCreate replaces that tint with the theme colour.
        play.getDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        gallery.getDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        call.getDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        status.getDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    // The target screen opens, and this one finishes, only when the ad manager
                    // calls onComplete, so Back from there does not return here.
                    AdManager.getInstance(SVDO_W_MainActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, SVDO_W_MainActivity.this, new AdCallback() {
                        public void onComplete() {
                            startActivity(new Intent(SVDO_W_MainActivity.this, MainActivity.class));
                            finish();
                        }
                    }, "", AdManager.forwardAdMode);
                }
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    // Uses the same ad-then-navigate pattern as the gallery icon, opening the chat
                    // room.
                    AdManager.getInstance(SVDO_W_MainActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, SVDO_W_MainActivity.this, new AdCallback() {
                        public void onComplete() {
                            startActivity(new Intent(SVDO_W_MainActivity.this, HPLAY_ChatRoom.class));
                            finish();
                        }
                    }, "", AdManager.forwardAdMode);
                }
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                {
                    // Opens the same folder list as onBackPressed, but through AdManager with the
                    // forward ad mode instead of AdManager2 with the back mode.
                    AdManager.getInstance(SVDO_W_MainActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, SVDO_W_MainActivity.this, new AdCallback() {
                        public void onComplete() {
                            startActivity(new Intent(SVDO_W_MainActivity.this, HPLAY_SX_FolderListActivity.class));
                            finish();
                        }
                    }, "", AdManager.forwardAdMode);
                }
            }
        });

        menuButton = findViewById(R.id.openMenu);

        menuButton = findViewById(R.id.openMenu);
        // The menu button reuses onBackPressed, so it also shows the back interstitial and then
        // opens the folder list.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The static field is set before the tab listener is created and before the posted setup
        // task runs, because both reach the pager through the class.
        mainPager = findViewById(R.id.viewpager);
        this.tabLayout = findViewById(R.id.tabs);
        this.btnImages = findViewById(R.id.btn_images);
        this.btnVideos = findViewById(R.id.btn_videos);
        this.btnSaved = findViewById(R.id.btn_saved);
        mainPager.b(new TabLayout.h_2(this.tabLayout));
        TabLayout tabLayout = this.tabLayout;
        // The tab's d value picks both the pager page and the white button. For example, 0
        // highlights Images, 1 Videos and 2 Saved. Any other value moves the pager but leaves the
        // button backgrounds unchanged, and the text stays black in every branch.
        TabLayout.d_2 tabListener = new TabLayout.d_2() {
            // selected tab: switch the page and highlight its button
            @Override
            public void c(TabLayout.g_2 tab) {
                SVDO_W_MainActivity.mainPager.setCurrentItem(tab.d);
                int i = tab.d;
                if (i == 0) {
                    SVDO_W_MainActivity.this.btnImages.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_white));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnImages);
                    SVDO_W_MainActivity.this.btnVideos.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_trans));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnVideos);
                    SVDO_W_MainActivity.this.btnSaved.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_trans));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnSaved);
                } else if (i == 1) {
                    SVDO_W_MainActivity.this.btnImages.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_trans));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnImages);
                    SVDO_W_MainActivity.this.btnVideos.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_white));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnVideos);
                    SVDO_W_MainActivity.this.btnSaved.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_trans));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnSaved);
                } else if (i == 2) {
                    SVDO_W_MainActivity.this.btnImages.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_trans));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnImages);
                    SVDO_W_MainActivity.this.btnVideos.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_trans));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnVideos);
                    SVDO_W_MainActivity.this.btnSaved.setBackground(SVDO_W_MainActivity.this.getDrawable(R.drawable.w_btn_white));
                    StringUtils.applyTextColor(SVDO_W_MainActivity.this, R.color.black, SVDO_W_MainActivity.this.btnSaved);
                }
            }

            // The other two callbacks do nothing, so only selection drives the pager and the
            // buttons.
            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }
        };
        if (!tabLayout.I.contains(tabListener)) {
            tabLayout.I.add(tabListener);
        }
        this.btnImages.setOnClickListener(new MainTabFirstListener(this));
        this.btnVideos.setOnClickListener(new MainTabSecondListener(this));
        this.btnSaved.setOnClickListener(new MainTabThirdListener(this));
        // Posting defers adapter setup until after onCreate finishes, when mainPager and the
        // buttons are already assigned.
        this.handler.post(new PagerAdapterSetupTask(this));

        SharedPreferences position = getSharedPreferences("position", 0);
        theme = position.getInt("pos", 0);
        applyTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares by identity against this instance's own view. A pager set by a newer instance's
        // onCreate is left in place.
        if (mainPager != null && mainPager == findViewById(R.id.viewpager)) {
            mainPager = null;
        }
        // Saves the images under "list" in the "MyPref" file, committing synchronously. Preference
        // names are case-sensitive, so this is a separate file from the "myPref" file that
        // onCreate opens.
        ArrayList<VideoItem> list = AppStatusHolder.imageStatuses;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            edit.putString("list", new Gson().toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.commit();
        ArrayList<VideoItem> videos = AppStatusHolder.videoStatuses;
        // Videos are written as JSON under "listvideo". commit is reached whether toJson succeeds
        // or throws.
        SharedPreferences.Editor edit3 = getSharedPreferences("MyPref", 0).edit();
        try {
            edit3.putString("listvideo", new Gson().toJson(videos));
            edit3.commit();
        } catch (Exception e3) {
            edit3.commit();
        }
        ArrayList<VideoItem> list4 = AppStatusHolder.videoStatuses;
        SharedPreferences.Editor edit4 = getSharedPreferences("MyPref", 0).edit();
        try {
            edit4.putString("listvideo", new Gson().toJson(list4));
        } catch (Exception e5) {
            edit4.commit();
        }
        ArrayList<VideoItem> list5 = AppStatusHolder.imageStatuses;
        SharedPreferences.Editor edit5 = getSharedPreferences("MyPref", 0).edit();
        try {
            edit5.putString("list", new Gson().toJson(list5));
        } catch (Exception e6) {
            edit5.commit();
        }
    }

    /**
     * Maps theme to a header background and a status icon tint, for example 2 to bg_theme3 and c3.
     * It needs topheader and status set, so it runs only after onCreate has found them.
     */
    public void applyTheme() {
        if (theme == 0) {
            topheader.setBackgroundResource(R.drawable.bg_theme1);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c1), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 1) {
            topheader.setBackgroundResource(R.drawable.bg_theme2);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c2), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 2) {
            topheader.setBackgroundResource(R.drawable.bg_theme3);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c3), PorterDuff.Mode.SRC_IN);
        }

        if (theme == 3) {
            topheader.setBackgroundResource(R.drawable.bg_theme4);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c4), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 4) {
            topheader.setBackgroundResource(R.drawable.bg_theme5);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c5), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 5) {
            topheader.setBackgroundResource(R.drawable.bg_theme6);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c6), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 6) {
            topheader.setBackgroundResource(R.drawable.bg_theme7);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c7), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 7) {
            topheader.setBackgroundResource(R.drawable.bg_theme8);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c8), PorterDuff.Mode.SRC_IN);

        }
        if (theme == 8) {
            topheader.setBackgroundResource(R.drawable.bg_theme9);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c9), PorterDuff.Mode.SRC_IN);

        }
        if (theme == 9) {
            topheader.setBackgroundResource(R.drawable.bg_theme10);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c10), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 10) {
            topheader.setBackgroundResource(R.drawable.bg_theme11);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c11), PorterDuff.Mode.SRC_IN);
        }
        if (theme == 11) {
            topheader.setBackgroundResource(R.drawable.bg_theme12);
            status.getDrawable().setColorFilter(getResources().getColor(R.color.c12), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. The folder list opens and this screen finishes only when AdManager2
        // calls onComplete.
        AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher,this, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(SVDO_W_MainActivity.this, HPLAY_SX_FolderListActivity.class);
                startActivity(intent);
                finish();
            }
        },"", AdManager.backAdMode);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        super.onResume();
        SharedPreferences position = getSharedPreferences("position", 0);
        theme = position.getInt("pos", 0);
        // Reapplying on resume shows a theme changed on another screen, overriding the
        // colorPrimary tint set in onCreate.
        applyTheme();

        // Two interstitials load on each resume, one through AdManager and one through AdManager2, using
        // different id slots.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");
        // The AdManager2 load serves onBackPressed, and the AdManager load above serves the icon
        // handlers, which show through AdManager.
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }
}
