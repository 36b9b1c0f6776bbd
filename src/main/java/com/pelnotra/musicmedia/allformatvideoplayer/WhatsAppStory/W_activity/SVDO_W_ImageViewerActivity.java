/*
 * Shows the shared image status list in a swipeable pager and lets the user save, share, send to
 * WhatsApp or hand off the image on the visible page. onCreate builds the pager over
 * AppStatusHolder.imageStatuses, starting at the "imgposition" extra. A page listener then
 * switches between the "download" row and the "already downloaded" row, based on the download
 * record in downloadStore. Every button goes through onClick, which reads the item at the pager's
 * current index at the moment of the click. The header theme is read from the "position"
 * preferences in both onCreate and onResume, and Back closes the screen only after the
 * interstitial callback runs.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils.SVDO_W_HackyViewPager;

import app.prefs.FileUtils;

import app.gallery.ImagePagerAdapter;

import model.VideoItem;

import app.status.AppStatusHolder;
import app.status.BannerAdLoader;
import transformer.DepthPagePageTransformer;

import j.j_2;

import java.io.File;
import java.io.IOException;

/**
 * The pager index is the only link between a button press and the item it acts on, so the adapter
 * and onClick must index the same list.
 */
@SuppressLint("WrongConstant")
public class SVDO_W_ImageViewerActivity extends j_2 implements View.OnClickListener {

    /**
     * Static and rewritten from the "pos" preference on each create and resume. Values 0 to 11
     * pick a header background, and any other value leaves the header as it was.
     */
    public static int themeIndex;
    /**
     * btnd1 is the "already downloaded" button and btnAA1 is the "Set As" button, as wired in
     * onCreate.
     */
    public Button btnDownload, btnd1, btnDelete, btnAA1, btnWA, btnShare;
    public LinearLayout topheader;
    /**
     * Used here only as a record of saved images keyed by item name. markDownloaded is called
     * after a copy, and isDownloaded decides which download row shows.
     */
    public BannerAdLoader downloadStore;
    public VideoItem currentItem;
    public SVDO_W_HackyViewPager imagePager;
    /**
     * llDownload is shown for items not yet saved and llDownload1 for saved ones. Every path that
     * changes one of them also changes the other, so exactly one is visible.
     */
    public LinearLayout llDownload, llDownload1;
    public ImagePagerAdapter pagerAdapter;
    public ImageView backbtn;
    public int clickedId = 0;
    /**
     * Starts as the "imgposition" extra and then follows the page index passed to the listener's c
     * method.
     */
    public int start = 0;
    public SharedPreferences prefs;

    @Override
    public void onClick(@NonNull View view) {
        this.clickedId = view.getId();
        // Reading the item at click time keeps actions on the page in view. The pager index must
        // be a valid index of imageStatuses.
        this.currentItem = (VideoItem) AppStatusHolder.imageStatuses.get(this.imagePager.getCurrentItem());
        if (this.clickedId == R.id.btnDownload) {
            try {
                File file = new File(this.currentItem.path);
                String str = AppStatusHolder.shareText;
                // The copy goes to a new file from FileUtils. The record pairs the source item's
                // name with that file's name, so later isDownloaded checks by item name find it.
                File dir = FileUtils.createOutputFile("wa_img");

                FileUtils.copyFile(file, dir);

                downloadStore.markDownloaded(this.currentItem.name, dir.getName());
                AppStatusHolder.imageStatuses.get(this.imagePager.getCurrentItem());
                Toast.makeText(getApplicationContext(), "Image Download", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                // Returning here skips the row swap below, so after a failed copy the download
                // button stays visible and the item is not recorded.
                Toast.makeText(getApplicationContext(), "Image Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }

            // The rows flip right away after a save instead of waiting for the next page change.
            findViewById(R.id.llDownload).setVisibility(View.GONE);
            findViewById(R.id.llDownload1).setVisibility(View.VISIBLE);
        }
        // These are separate ifs, but a view has a single id, so at most one branch runs per
        // click.
        if (this.clickedId == R.id.btnWhatsApp) {
            String str = AppStatusHolder.shareText;
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.TEXT", AppStatusHolder.shareText);
                intent.putExtra("android.intent.extra.STREAM", FileUtils.getShareUri(this, new File(this.currentItem.path)));
                // setPackage limits the send to WhatsApp. If no matching activity exists,
                // startActivity throws and the catch shows the not-installed toast.
                intent.setPackage("com.whatsapp");
                startActivity(intent);
            } catch (Exception e) {
                String str2 = AppStatusHolder.shareText;
                Toast.makeText(this, "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();
            }
        }
        if (this.clickedId == R.id.btnShare) {
            Intent intent = new Intent("android.intent.action.SEND");
            String str = AppStatusHolder.shareText;
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", FileUtils.getShareUri(this, new File(this.currentItem.path)));
            intent.putExtra("android.intent.extra.TEXT", AppStatusHolder.shareText);
            startActivity(Intent.createChooser(intent, "Share Image"));
        }
        if (this.clickedId == R.id.btnprofile) {
            Intent intent = new Intent("android.intent.action.ATTACH_DATA");
            intent.setDataAndType(FileProvider.b(this, getPackageName() + ".provider", new File(this.currentItem.path)), "image/jpg");
            intent.putExtra("mimeType", "image/jpg");
            intent.addFlags(1);
            // The chooser is started for a result under request code 200.
            startActivityForResult(Intent.createChooser(intent, "Set As"), 200);
        }
        if (this.clickedId == R.id.btnDownload1) {
            Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);/////for remove title////
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//for hide status bar////
        setContentView(R.layout.svdo_w_activity_view_image);

        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container),"EFEBEB","2", AdManager.nativeIds[2],"");
        backbtn = findViewById(R.id.back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        topheader = findViewById(R.id.topheader);
        // Created before the page listener and the row check below, since both of them query it.
        downloadStore = new BannerAdLoader(getApplicationContext());
        btnDownload = findViewById(R.id.btnDownload);
        btnd1 = findViewById(R.id.btnDownload1);
        btnd1.setOnClickListener(this);
        llDownload = findViewById(R.id.llDownload);
        llDownload1 = findViewById(R.id.llDownload1);

        btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        btnAA1 = findViewById(R.id.btnprofile);
        btnAA1.setOnClickListener(this);
        btnWA = findViewById(R.id.btnWhatsApp);
        btnWA.setOnClickListener(this);
        btnShare = findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);
        Intent intent = getIntent();
        String Str = AppStatusHolder.shareText;
        this.start = intent.getIntExtra("imgposition", 0);
        imagePager = findViewById(R.id.pager);
        // The adapter wraps the same shared list that onClick indexes, so page positions and list
        // positions agree.
        pagerAdapter = new ImagePagerAdapter(this, AppStatusHolder.imageStatuses);
        imagePager.setAdapter(pagerAdapter);
        pagerAdapter.refresh();
        // The start page is set only after the adapter is attached and refreshed, so the index
        // refers to the loaded list.
        imagePager.setCurrentItem(start);
        imagePager.A(true, new DepthPagePageTransformer());
        imagePager.b(new ViewPager.j_2() {
            // Re-checks the record on every call, using the pager's current index rather than the
            // int argument. The early return stops the second pair of visibility changes from
            // undoing the first.
            @Override
            public void a(int i, float v, int i1) {

                        // show "already downloaded" or "download" for the page in view
                        if (downloadStore.isDownloaded((AppStatusHolder.imageStatuses.get(imagePager.getCurrentItem())).name)) {
                            llDownload.setVisibility(View.GONE);
                            llDownload1.setVisibility(View.VISIBLE);
                            return;
                        }
                        llDownload1.setVisibility(View.GONE);
                        llDownload.setVisibility(View.VISIBLE);
                    }

            @Override
            public void b(int i) {

            }

            @Override
            public void c(int i) {
                // Keeps start and currentItem in step with the index this callback receives.
                start = i;
                currentItem = (VideoItem) AppStatusHolder.imageStatuses.get(imagePager.getCurrentItem());
            }
        });

                // Makes the same choice as the listener, once, for the starting page, because no
                // page event has fired yet. This needs imageStatuses to be non-empty.
                if (downloadStore.isDownloaded((AppStatusHolder.imageStatuses.get(imagePager.getCurrentItem())).name)) {
                    llDownload.setVisibility(View.GONE);
                    llDownload1.setVisibility(View.VISIBLE);
                } else {

                    llDownload1.setVisibility(View.GONE);
                    llDownload.setVisibility(View.VISIBLE);
                }


        btnDownload.setOnClickListener(this);
        this.prefs = getSharedPreferences("myPref", 0);
        SharedPreferences.Editor edit2 = this.prefs.edit();
        this.prefs.getString("admob_ads1","").equals("");
        SharedPreferences position = getSharedPreferences("position",0);
        themeIndex = position.getInt("pos",0);
        applyTheme();
    }
    /**
     * Maps themeIndex to a header background, for example 4 to bg_theme5. It needs topheader, so
     * it may only run after onCreate has found that view.
     */
    public void applyTheme() {

        if (themeIndex == 0) {
            topheader.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themeIndex == 1) {
            topheader.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themeIndex == 2) {
            topheader.setBackgroundResource(R.drawable.bg_theme3);
        }

        if (themeIndex == 3) {
            topheader.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themeIndex == 4) {
            topheader.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themeIndex == 5) {
            topheader.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themeIndex == 6) {
            topheader.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themeIndex == 7) {
            topheader.setBackgroundResource(R.drawable.bg_theme8);

        }
        if (themeIndex == 8) {
            topheader.setBackgroundResource(R.drawable.bg_theme9);

        }
        if (themeIndex == 9) {
            topheader.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themeIndex == 10) {
            topheader.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themeIndex == 11) {
            topheader.setBackgroundResource(R.drawable.bg_theme12);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes only when AdManager2 calls onComplete,
        // using the back ad mode.
        AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher,this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },"", AdManager.backAdMode);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home item closes the screen directly, with no interstitial.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        super.onResume();

        SharedPreferences position = getSharedPreferences("position",0);
        themeIndex = position.getInt("pos",0);
        // Reapplying on resume picks up a theme chosen on another screen while this one was in the
        // background.
        applyTheme();

        // Preloads an interstitial from slot 2 on AdManager2, the manager that onBackPressed asks
        // to show one.
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2],"");
    }
}
