/*
 * Runs a menu screen that shows one navigation button chosen by HPLAY_StartActivity3.selectedItem
 * and gives the buttons and the share row one of twelve backgrounds picked by a stored theme
 * index. Each navigation button and the back key sit behind an interstitial ad. Forward buttons
 * show an AdManager interstitial and start their target activity only from its onComplete. Back
 * shows an AdManager2 interstitial and finishes from its onComplete. onCreate and onResume both
 * read the theme index from the "position" preferences into the static themeIndex before calling
 * applyThemeBackground. onResume also reloads both interstitials. The share row writes a banner
 * image to the cache and sends it with a store link.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.activites;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.Theme.UltraViewPager.PagerActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoCall.HPLAY_ChatRoom;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;
import com.personal.adsdk.Globals;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Holds no state of its own beyond the view references and themeIndex. Which button shows depends
 * on a static field of HPLAY_StartActivity3, read once in onCreate.
 */
public class HPLAY_StartActivity4 extends AppCompatActivity {

    public RelativeLayout shareAppLayout;
    public Button allVideosButton,callingButton,statusButton,themeButton;

    /**
     * Static, so it is shared by every instance and outlives this activity. It starts at 0 and is
     * overwritten from the "pos" preference before each applyThemeBackground call in this class.
     */
    public static int themeIndex =0;

    /**
     * super.onBackPressed() is not called. The activity finishes only when the exit ad reports
     * onComplete, so if that callback never fires, back does nothing.
     */
    @Override
    public void onBackPressed() {

        // The exit ad goes through AdManager2, whose interstitial onResume loads with
        // interstitialIds[2]. The forward buttons use AdManager and interstitialIds[1] instead.
        AdManager2.getInstance(HPLAY_StartActivity4.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity4.this,new AdCallback() {
            @Override
            public void onComplete() {
               finish();
            }
        },"", AdManager.backAdMode);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added. The full-screen flag hides the status bar for this
        // screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hplay_activity_start4);


        RelativeLayout rl_anim_1 = findViewById(R.id.rl_anim1);
        RelativeLayout rl_anim_2 = findViewById(R.id.rl_anim2);
        RelativeLayout rl_anim_3 = findViewById(R.id.rl_anim3);
        Globals.animateViews(this, rl_anim_1, rl_anim_2, rl_anim_3);

        RelativeLayout rl_anim_head = findViewById(R.id.rl_anim_header);
        Globals.animateHeader(this, rl_anim_head, 8);

        ViewGroup nativeAdContainer = findViewById(R.id.native_container);
        // The native ad loads once per creation, unlike the interstitials, which reload
        // on every resume.
        AdManager.getInstance(this).showNativeAd(nativeAdContainer,
                "EFEBEB", "1", AdManager.nativeIds[1], "");


        shareAppLayout = findViewById(R.id.shareapp);
        allVideosButton = findViewById(R.id.allvideos);
        callingButton = findViewById(R.id.calling);
        statusButton = findViewById(R.id.status);
        themeButton = findViewById(R.id.theme);


        // Reads key "pos" from the private "position" preferences file. A missing key gives 0,
        // which applyThemeBackground maps to bgt1.
        SharedPreferences thememode = getSharedPreferences("position", Context.MODE_PRIVATE);
        themeIndex = thememode.getInt("pos",0);


        // Must come after the findViewById calls above, because applyThemeBackground dereferences
        // all five view fields.
        applyThemeBackground();

        // Values 1, 2 and 3 each leave exactly one button visible, and the theme button is hidden
        // in all three. Any other value leaves every button with the visibility set in the layout
        // file. The value is read only here, so a later change to selectedItem takes effect only
        // on a new onCreate.
        if (HPLAY_StartActivity3.selectedItem==1){
            allVideosButton.setVisibility(View.VISIBLE);
            callingButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.GONE);
            themeButton.setVisibility(View.GONE);
        }else if (HPLAY_StartActivity3.selectedItem==2){
            allVideosButton.setVisibility(View.GONE);
            callingButton.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.GONE);
            themeButton.setVisibility(View.GONE);
        }else if (HPLAY_StartActivity3.selectedItem==3){
            allVideosButton.setVisibility(View.GONE);
            themeButton.setVisibility(View.GONE);
            callingButton.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
        }


        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap decodes the banner resource again and rewrites the same image.png in
                // the external cache directory, so the file is replaced rather than accumulating
                // copies.
                Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.ad_banner);
                File file = new File(HPLAY_StartActivity4.this.getExternalCacheDir() + "/image.png");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);

                    // PNG is lossless, so the quality argument of 100 has no effect on the written
                    // file.
                    image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    // A write failure skips the share, so the share intent is never built
                    // for that tap.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }

                // The intent carries both the image stream and a store link built from this app's
                // package name, so receivers that only take text still get the link.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");

                shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + getPackageName());
                Uri phototUri = null;
                // From API 23 on, the file is exposed as a content Uri through the FileProvider
                // whose authority is the package name plus ".provider". For example, package "a.b"
                // gives authority "a.b.provider". Below API 23 a plain file Uri is passed.
                if (Build.VERSION.SDK_INT >= 23) {
                    phototUri = FileProvider.getUriForFile(HPLAY_StartActivity4.this, getPackageName()+".provider", file);
                } else {
                    phototUri = Uri.fromFile(file);
                }

                Globals.sharedUri = phototUri;
                shareIntent.putExtra(Intent.EXTRA_STREAM, phototUri);
                // createChooser shows the app picker on every tap, titled "Share Image using",
                // instead of reusing a default share target.
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));

            }
        });

        allVideosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target activity starts only from onComplete. The same pattern is repeated
                // for the calling, status and theme buttons below.
                AdManager.getInstance(HPLAY_StartActivity4.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity4.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(HPLAY_StartActivity4.this, HPLAY_SX_FolderListActivity.class);
                        startActivity(intent);
                    }
                }, "", AdManager.forwardAdMode);

            }
        });

        callingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(HPLAY_StartActivity4.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity4.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(HPLAY_StartActivity4.this, HPLAY_ChatRoom.class);
                        startActivity(intent);
                    }
                }, "", AdManager.forwardAdMode);

            }
        });

        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(HPLAY_StartActivity4.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity4.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(HPLAY_StartActivity4.this, SVDO_W_MainActivity.class);
                        startActivity(intent);
                    }
                }, "", AdManager.forwardAdMode);

            }
        });

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(HPLAY_StartActivity4.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity4.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(HPLAY_StartActivity4.this, PagerActivity.class);
                        startActivity(intent);
                    }
                }, "", AdManager.forwardAdMode);

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reading the preference again here means a theme index saved while this screen was in the
        // background recolours the buttons when it returns. On first start this repeats the work
        // onCreate has just done.
        SharedPreferences thememode = getSharedPreferences("position", Context.MODE_PRIVATE);
        themeIndex = thememode.getInt("pos",0);
        applyThemeBackground();

        // The interstitials are requested again on each resume, not just once in
        // onCreate.
        AdManager.getInstance(HPLAY_StartActivity4.this).loadInterstitial( this,  AdManager.interstitialIds[1],  "");
        AdManager2.getInstance(HPLAY_StartActivity4.this).loadInterstitial(this,  AdManager.interstitialIds[2],  "");

    }

    /**
     * Maps themeIndex 0 to 11 onto drawables bgt1 to bgt12 (index plus one) and applies that
     * drawable to the four buttons and the share row. For example, index 4 selects bgt5. Each test
     * is a separate if, but the values are distinct, so at most one block runs. An index outside 0
     * to 11 leaves every background as it was.
     */
    public void applyThemeBackground() {

        if (themeIndex==0){
            allVideosButton.setBackgroundResource(R.drawable.bgt1);
            callingButton.setBackgroundResource(R.drawable.bgt1);
            statusButton.setBackgroundResource(R.drawable.bgt1);
            themeButton.setBackgroundResource(R.drawable.bgt1);
            shareAppLayout.setBackgroundResource(R.drawable.bgt1);
        }if (themeIndex==1){
            allVideosButton.setBackgroundResource(R.drawable.bgt2);
            callingButton.setBackgroundResource(R.drawable.bgt2);
            statusButton.setBackgroundResource(R.drawable.bgt2);
            themeButton.setBackgroundResource(R.drawable.bgt2);
            shareAppLayout.setBackgroundResource(R.drawable.bgt2);
        }if (themeIndex==2){
            allVideosButton.setBackgroundResource(R.drawable.bgt3);
            callingButton.setBackgroundResource(R.drawable.bgt3);
            statusButton.setBackgroundResource(R.drawable.bgt3);
            themeButton.setBackgroundResource(R.drawable.bgt3);
            shareAppLayout.setBackgroundResource(R.drawable.bgt3);
        }if (themeIndex==3){
            allVideosButton.setBackgroundResource(R.drawable.bgt4);
            callingButton.setBackgroundResource(R.drawable.bgt4);
            statusButton.setBackgroundResource(R.drawable.bgt4);
            themeButton.setBackgroundResource(R.drawable.bgt4);
            shareAppLayout.setBackgroundResource(R.drawable.bgt4);
        }if (themeIndex==4){
            allVideosButton.setBackgroundResource(R.drawable.bgt5);
            callingButton.setBackgroundResource(R.drawable.bgt5);
            statusButton.setBackgroundResource(R.drawable.bgt5);
            themeButton.setBackgroundResource(R.drawable.bgt5);
            shareAppLayout.setBackgroundResource(R.drawable.bgt5);
        }if (themeIndex==5){
            allVideosButton.setBackgroundResource(R.drawable.bgt6);
            callingButton.setBackgroundResource(R.drawable.bgt6);
            statusButton.setBackgroundResource(R.drawable.bgt6);
            themeButton.setBackgroundResource(R.drawable.bgt6);
            shareAppLayout.setBackgroundResource(R.drawable.bgt6);
        }if (themeIndex==6){
            allVideosButton.setBackgroundResource(R.drawable.bgt7);
            callingButton.setBackgroundResource(R.drawable.bgt7);
            statusButton.setBackgroundResource(R.drawable.bgt7);
            themeButton.setBackgroundResource(R.drawable.bgt7);
            shareAppLayout.setBackgroundResource(R.drawable.bgt7);
        }if (themeIndex==7){
            allVideosButton.setBackgroundResource(R.drawable.bgt8);
            callingButton.setBackgroundResource(R.drawable.bgt8);
            statusButton.setBackgroundResource(R.drawable.bgt8);
            themeButton.setBackgroundResource(R.drawable.bgt8);
            shareAppLayout.setBackgroundResource(R.drawable.bgt8);
        }if (themeIndex==8){
            allVideosButton.setBackgroundResource(R.drawable.bgt9);
            callingButton.setBackgroundResource(R.drawable.bgt9);
            statusButton.setBackgroundResource(R.drawable.bgt9);
            themeButton.setBackgroundResource(R.drawable.bgt9);
            shareAppLayout.setBackgroundResource(R.drawable.bgt9);
        }if (themeIndex==9){
            allVideosButton.setBackgroundResource(R.drawable.bgt10);
            callingButton.setBackgroundResource(R.drawable.bgt10);
            statusButton.setBackgroundResource(R.drawable.bgt10);
            themeButton.setBackgroundResource(R.drawable.bgt10);
            shareAppLayout.setBackgroundResource(R.drawable.bgt10);
        }if (themeIndex==10){
            allVideosButton.setBackgroundResource(R.drawable.bgt11);
            callingButton.setBackgroundResource(R.drawable.bgt11);
            statusButton.setBackgroundResource(R.drawable.bgt11);
            themeButton.setBackgroundResource(R.drawable.bgt11);
            shareAppLayout.setBackgroundResource(R.drawable.bgt11);
        }if (themeIndex==11){
            allVideosButton.setBackgroundResource(R.drawable.bgt12);
            callingButton.setBackgroundResource(R.drawable.bgt12);
            statusButton.setBackgroundResource(R.drawable.bgt12);
            themeButton.setBackgroundResource(R.drawable.bgt12);
            shareAppLayout.setBackgroundResource(R.drawable.bgt12);
        }

    }
}
