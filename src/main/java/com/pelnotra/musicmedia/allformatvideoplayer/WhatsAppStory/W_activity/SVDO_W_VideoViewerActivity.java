/*
 * Plays one video status and offers to save it into the app's folder, share it, send it to one
 * fixed app package, or delete it. With the FromAllStatus extra, the path and name come from
 * intent extras and the index refers to statusList; without it, both come from
 * AppStatusHolder.videoStatuses at that index. The mode and BannerAdLoader.isDownloaded decide
 * which button layout is visible. A save copies the file, records it with markDownloaded and swaps
 * to the downloaded layout. The header back icon finishes at once, while the back key shows an
 * interstitial first, and the theme index picks the header background in onCreate and onResume.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import app.prefs.FileUtils;

import app.status.AppStatusHolder;
import app.status.BannerAdLoader;

import app.story.ui.VideoDeleteCancelListener;
import app.story.ui.VideoDeleteConfirmListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.personal.adsdk.Globals;

import app.gallery.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class SVDO_W_VideoViewerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The name shown for the entry, taken from the extra or from videoStatuses, depending on the
     * mode.
     */
    public String videoName;
    public Activity mActivity = this;
    public File file;
    public BannerAdLoader bannerAdLoader;
    /**
     * Path of the video being played; onClick also uses it to build the share URI and as the
     * source of a save.
     */
    public String video;
    public MediaController mediaController;
    public int clickedId = 0;
    /**
     * Index from the "videoposition" extra, default 0. It points into statusList or videoStatuses,
     * depending on the mode.
     */
    public int position = 0;
    public LinearLayout rl, downloadLayout, downloadedLayout, allBtnLayout;
    public ImageView btnBack;
    public Button downloadbtn, sharebtn, btnWhatsApp, btnDelete, btnDownload;
    public SharedPreferences preferences;
    public static int themePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.svdo_w_activity_view_status1);
        Globals.animateHeader(this, findViewById(R.id.rl_anim_header), 8);


        setupBanner();
        btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The header back icon closes the screen without the interstitial.
                finish();
            }
        });

        rl = findViewById(R.id.toolbar);
        this.bannerAdLoader = new BannerAdLoader(getApplicationContext());
        downloadLayout = findViewById(R.id.llDownload);
        allBtnLayout = findViewById(R.id.lldelete);
        downloadedLayout = findViewById(R.id.llDownload1);
        btnDownload = findViewById(R.id.btnDownload);
        btnDelete = findViewById(R.id.btndelete);
        btnWhatsApp = findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(this);
        sharebtn = findViewById(R.id.btnShare);
        sharebtn.setOnClickListener(this);
        downloadbtn = findViewById(R.id.btnDownload1);
        downloadbtn.setOnClickListener(this);
        mActivity = this;

        // getExtras returns null when the intent carries no extras, so this line expects at least
        // one extra to be present.
        position = getIntent().getExtras().getInt("videoposition", 0);
        final VideoView videoView = findViewById(R.id.playVidioView);
        mediaController = new MediaController(this);
        mediaController.setPadding(0, 0, 0, 120);


        // With FromAllStatus, path and name come from extras and stay null if absent, and position
        // indexes statusList. Without it, both come from AppStatusHolder.videoStatuses at position.
        if (getIntent().getBooleanExtra("FromAllStatus", false)) {
            if (getIntent().getStringExtra("videopath") != null) {
                video = getIntent().getStringExtra("videopath");
            }
            if (getIntent().getStringExtra("videoname") != null) {
                this.videoName = getIntent().getStringExtra("videoname");
            }
        } else {
            try {
                ArrayList<model.VideoItem> arrayList = AppStatusHolder.videoStatuses;
                if (arrayList != null) {
                    video = AppStatusHolder.videoStatuses.get(position).path;
                    this.videoName = AppStatusHolder.videoStatuses.get(position).name;
                } else {
                    Toast.makeText(getApplicationContext(), "Video Not Available", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            } catch (Exception e) {
                // An out-of-range position lands here and closes the screen too.
                e.printStackTrace();
                finish();
                return;
            }
        }
        btnDownload.setOnClickListener(this);
        btnDelete.setOnClickListener(this);


        VideoView videoVi = videoView;
        MediaController mediaCo = new MediaController(mActivity);
        mediaCo.setAnchorView(videoVi);
        videoVi.setMediaController(mediaCo);
        mediaCo.setMediaPlayer(videoVi);
        videoVi.setKeepScreenOn(true);
        // In FromAllStatus mode without a "videopath" extra, video is still null at this point.
        videoVi.setVideoPath(video);
        videoVi.start();
        videoVi.canPause();
        videoVi.isPlaying();
        videoVi.requestFocus();

        // In FromAllStatus mode the isDownloaded result is not used: only allBtnLayout is shown,
        // and both download layouts are hidden.
        if (getIntent().getBooleanExtra("FromAllStatus", false)) {
            bannerAdLoader.isDownloaded(AppStatusHolder.statusList.get(position).name);
            downloadLayout.setVisibility(View.GONE);
            downloadedLayout.setVisibility(View.GONE);
            allBtnLayout.setVisibility(View.VISIBLE);
        } else {
            // Here position indexes videoStatuses. A saved entry shows only the downloaded layout,
            // an unsaved one only the download layout, and in this mode allBtnLayout, which holds
            // delete, stays hidden.
            boolean isSavedStatusExist = bannerAdLoader.isDownloaded(AppStatusHolder.videoStatuses.get(position).name);

            if (isSavedStatusExist) {
                downloadLayout.setVisibility(View.GONE);
                allBtnLayout.setVisibility(View.GONE);
                downloadedLayout.setVisibility(View.VISIBLE);
            } else {
                downloadLayout.setVisibility(View.VISIBLE);
                allBtnLayout.setVisibility(View.GONE);
                downloadedLayout.setVisibility(View.GONE);
            }

        }
        preferences = getSharedPreferences("myPref", 0);
        preferences.edit();

        String admobBannerID1 = preferences.getString("admob_ads2", "");
        if (admobBannerID1.equals("")) {

        }
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        changeToolbarbg();
    }

    /**
     * Theme indexes 0 to 11 select bg_theme1 to bg_theme12; for example, 0 gives bg_theme1. Any
     * other value keeps the current background.
     */
    public void changeToolbarbg() {
        if (themePosition == 0) {
            rl.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themePosition == 1) {
            rl.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themePosition == 2) {
            rl.setBackgroundResource(R.drawable.bg_theme3);
        }
        if (themePosition == 3) {
            rl.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themePosition == 4) {
            rl.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themePosition == 5) {
            rl.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themePosition == 6) {
            rl.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themePosition == 7) {
            rl.setBackgroundResource(R.drawable.bg_theme8);
        }
        if (themePosition == 8) {
            rl.setBackgroundResource(R.drawable.bg_theme9);
        }
        if (themePosition == 9) {
            rl.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themePosition == 10) {
            rl.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themePosition == 11) {
            rl.setBackgroundResource(R.drawable.bg_theme12);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the ad manager calls onComplete.
        AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.backAdMode);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar home item finishes directly, skipping the interstitial.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onClick(View view) {
        clickedId = view.getId();

        // The share URI is built on every click, whichever button was pressed, from the current
        // video path.
        Parcelable pathFile = FileUtils.getShareUri(SVDO_W_VideoViewerActivity.this, new File(video));

        if (clickedId == R.id.btnDownload) {

            try {
                // The source is the playing file. The target is a file in the "wa_video" save
                // folder, named by FileUtils.getSaveName.
                file = new File(video);
                // The save name is based on the file name of the entry at position, taken from
                // statusList or videoStatuses to match the FromAllStatus mode.
                String strngVideoName = FileUtils.getSaveName(getIntent().getBooleanExtra("FromAllStatus", false) ? new File(AppStatusHolder.statusList.get(position).path).getName() : new File(AppStatusHolder.videoStatuses.get(position).path).getName());
                File file2 = FileUtils.getSaveFile("wa_video", strngVideoName);
                File src = file;
                InputStream in = new FileInputStream(src);

                try {

                    OutputStream out = new FileOutputStream(file2);
                    // The copy uses a 1024-byte buffer. read returns -1 at the end of the file,
                    // and the len <= 0 test ends the loop there.
                    byte[] buf = new byte[1024];
                    while (true) {
                        int len = in.read(buf);
                        if (len <= 0) {
                            break;
                        }
                        out.write(buf, 0, len);
                    }
                    out.close();
                    in.close();

                } catch (Throwable th) {
                    in.close();
                    throw new IOException(th);
                }

                // Records the source file name together with the saved file name through the
                // banner loader.
                bannerAdLoader.markDownloaded(file.getName(), file2.getName());
                Context applicationContext = getApplicationContext();
                Toast.makeText(applicationContext, "Video Download", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Video Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }

            // A successful save hides the download and button layouts and shows the downloaded
            // layout, whose button only reports that the video is saved.
            findViewById(R.id.llDownload).setVisibility(View.GONE);
            allBtnLayout.setVisibility(View.GONE);
            findViewById(R.id.llDownload1).setVisibility(View.VISIBLE);
        }

        if (clickedId == R.id.btnWhatsApp) {
            try {
                Intent wppIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The wildcard type lets the video go through ACTION_SEND, and the read grant lets
                // the target package open the content URI. A failure to start is caught and shown
                // as a toast.
                wppIntent.setType("*/*");
                wppIntent.setPackage("com.whatsapp");
                wppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                wppIntent.putExtra(Intent.EXTRA_STREAM, pathFile);
                startActivity(wppIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Whatsapp app is not installed", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
        if (clickedId == R.id.btndelete) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // Only the prompt is built here; the delete runs in VideoDeleteConfirmListener, which
            // is given this activity.
            alertDialogBuilder.setMessage("Are you sure you want delete this?")
                    .setPositiveButton(Html.fromHtml("<font color='#FFC50C'>Yes</font>"), new VideoDeleteConfirmListener(this))
                    .setNegativeButton(Html.fromHtml("<font color='#FF2948'>No</font>"), new VideoDeleteCancelListener(this));
            alertDialogBuilder.show();
        }
        if (clickedId == R.id.btnShare) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The chooser offers any app that accepts a video stream at the share URI.
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, pathFile);
            startActivity(Intent.createChooser(shareIntent, "Share On"));
        }
        if (clickedId == R.id.btnDownload1) {
            // Shown from the downloaded layout, which appears after a save or when isDownloaded
            // reports the entry as saved.
            Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the theme index, repaints the header and preloads the interstitial at slot 2
        // for the back key.
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        changeToolbarbg();
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    private void setupBanner() {
        // Places the native ad from slot 2 into native_container.
        ViewGroup adContainer = findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAd(adContainer, "EFEBEB", "2", AdManager.nativeIds[2], "");
    }

}
