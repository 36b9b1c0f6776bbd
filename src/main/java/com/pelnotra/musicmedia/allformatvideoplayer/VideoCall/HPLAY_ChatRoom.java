/*
 * Builds a full-screen screen with four chat-room tiles, animated counters, a native ad and a
 * bottom navigation bar. Each room tile and each of the gallery, status and play icons shows an
 * interstitial through AdManager, and once its callback completes it starts the target screen and
 * finishes this one. Each counter animates from 3000 up to a random target picked once in
 * onCreate, then replays on a Handler loop that onDestroy clears. The theme index stored under
 * "pos" in the "position" preferences is read in onCreate and again in onResume, and themeChecker
 * recolors the header and calling icon from it. onResume preloads interstitials for AdManager and
 * AdManager2, and a back press goes through AdManager2 before finishing.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoCall;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daasuu.cat.CountAnimationTextView;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;
import com.personal.adsdk.Globals;

import app.gallery.BaseActivity;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * View references are public fields, and themePosition is static, so the last theme index read by
 * any instance is shared by all of them.
 */
public class HPLAY_ChatRoom extends BaseActivity {
    public ImageView room1View;
    public ImageView room2View;
    public ImageView room3View;
    public ImageView room4View;
    public ImageView playView;
    public ImageView galleryView;
    public ImageView callingView;
    public ImageView statusView;

    /**
     * Index 0 to 11 selects a theme in themeChecker. Any other value matches no branch and leaves
     * the header and calling icon as they were.
     */
    public static int themePosition = 0;
    public LinearLayout topHeader;
    public ImageView backView;
    /**
     * Created on the main thread in onCreate. onDestroy removes all of its callbacks so the
     * repeating counter task stops with the activity.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hplay_chatroomactivity);
        RelativeLayout rl_anim_header = findViewById(R.id.rl_anim_header);
        Globals.animateHeader(this, rl_anim_header, 8);

        AdManager ads = AdManager.getInstance(this);
        ViewGroup native_container = findViewById(R.id.native_container);
        ads.showNativeAd(native_container, "EFEBEB",
                "1", AdManager.nativeIds[1],
                "");

        // nextInt(n) returns 0 to n-1, so nextInt(1001) + 8000 gives 8000 to 9000 inclusive. The
        // other ranges are 5000 to 6000, 4000 to 5500 and 6000 to 7500. Each target is fixed for
        // the life of the activity.
        int rand = new Random().nextInt((9000 - 8000) + 1) + 8000;
        int rand1 = new Random().nextInt((6000 - 5000) + 1) + 5000;
        int rand2 = new Random().nextInt((5500 - 4000) + 1) + 4000;
        int rand3 = new Random().nextInt((7500 - 6000) + 1) + 6000;

        final CountAnimationTextView countAnimationTextView = findViewById(R.id.count_animation_textView);
        final CountAnimationTextView countAnimationTextView1 = findViewById(R.id.count_animation_textView1);
        final CountAnimationTextView countAnimationTextView2 = findViewById(R.id.count_animation_textView2);
        final CountAnimationTextView countAnimationTextView3 = findViewById(R.id.count_animation_textView3);

        // Each counter counts from 3000 up to its target over 2000 ms. The pattern adds grouping
        // separators, so a target of 8421 shows with a separator between 8 and 421.
        countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand);
        countAnimationTextView1.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand1);
        countAnimationTextView2.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand2);
        countAnimationTextView3.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand3);

        // Replays the counter animations every four seconds
        handler = new Handler();
        // The 4000 ms delay is longer than the 2000 ms animation, so each replay starts after the
        // previous one ends. The captured targets are reused, so every cycle ends on the same four
        // numbers.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand);
                countAnimationTextView1.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand1);
                countAnimationTextView2.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand2);
                countAnimationTextView3.setDecimalFormat(new DecimalFormat("###,###,###")).setAnimationDuration(2000).countAnimation(3000, rand3);
                // Reposting the same Runnable is what makes the loop. It keeps firing until
                // onDestroy removes it from the handler.
                handler.postDelayed(this, 4000);
            }
        }, 4000);

        room1View = findViewById(R.id.room1);
        room2View = findViewById(R.id.room2);
        room3View = findViewById(R.id.room3);
        room4View = findViewById(R.id.room4);

        topHeader = findViewById(R.id.topheader);

        backView = findViewById(R.id.iv_Back);
        // Routes the back arrow through onBackPressed, so it gets the same back interstitial and
        // finish as the system back key.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        // All four rooms lead to SVDO_ContinueCall_Activity. Navigation waits for the ad
        // callback's onComplete rather than happening on the tap itself.
        room1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AdManager.getInstance(HPLAY_ChatRoom.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ChatRoom.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i1 = new Intent(HPLAY_ChatRoom.this, SVDO_ContinueCall_Activity.class);
                        startActivity(i1);
                        // Finishing removes this screen from the back stack, so backing out of the
                        // call screen does not return here.
                        finish();
                    }

                }, "", AdManager.forwardAdMode);


            }
        });

        room2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(HPLAY_ChatRoom.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ChatRoom.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i1 = new Intent(HPLAY_ChatRoom.this, SVDO_ContinueCall_Activity.class);
                        startActivity(i1);
                        finish();
                    }

                }, "", AdManager.forwardAdMode);

            }
        });

        room3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(HPLAY_ChatRoom.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ChatRoom.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i1 = new Intent(HPLAY_ChatRoom.this, SVDO_ContinueCall_Activity.class);
                        startActivity(i1);
                        finish();
                    }

                }, "", AdManager.forwardAdMode);

            }
        });
        room4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(HPLAY_ChatRoom.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ChatRoom.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i1 = new Intent(HPLAY_ChatRoom.this, SVDO_ContinueCall_Activity.class);
                        startActivity(i1);
                        finish();
                    }

                }, "", AdManager.forwardAdMode);

            }
        });

        playView = findViewById(R.id.play);
        galleryView = findViewById(R.id.gallery);
        callingView = findViewById(R.id.calling);
        statusView = findViewById(R.id.status);

        // Mode 0 is MODE_PRIVATE. A missing key yields 0, which selects the first theme.
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        // Must run after topHeader and callingView are looked up, because themeChecker writes to
        // both.
        themeChecker();


        // Gray marks the inactive tabs and colorPrimary marks the calling tab as current. The
        // filter is applied to each ImageView's drawable.
        playView.getDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        galleryView.getDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        callingView.getDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        statusView.getDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        // Runs after the tints above, so the calling icon ends with the theme color instead of the
        // colorPrimary just applied.
        themeChecker();
        // Each navigation icon follows the same pattern as the room tiles: show the interstitial,
        // then start the target screen and finish in onComplete.
        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HPLAY_ChatRoom.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ChatRoom.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(HPLAY_ChatRoom.this, MainActivity.class));
                        finish();
                    }

                }, "", AdManager.forwardAdMode);

            }
        });

        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance(HPLAY_ChatRoom.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ChatRoom.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(HPLAY_ChatRoom.this, SVDO_W_MainActivity.class));
                        finish();
                    }

                }, "", AdManager.forwardAdMode);

            }
        });

        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance(HPLAY_ChatRoom.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ChatRoom.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(HPLAY_ChatRoom.this, HPLAY_SX_FolderListActivity.class));
                        finish();
                    }

                }, "", AdManager.forwardAdMode);

            }
        });

    }

    // Applies the header background and calling icon tint for the saved theme
    public void themeChecker() {
        // The checks are independent ifs, so at most one matches. For example, a position of 3
        // sets bg_theme4 on the header and tints the calling icon with c4.
        if (themePosition == 0) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme1);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c1), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 1) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme2);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c2), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 2) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme3);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c3), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 3) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme4);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c4), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 4) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme5);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c5), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 5) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme6);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c6), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 6) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme7);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c7), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 7) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme8);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c8), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 8) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme9);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c9), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 9) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme10);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c10), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 10) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme11);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c11), PorterDuff.Mode.SRC_IN);
        }
        if (themePosition == 11) {
            topHeader.setBackgroundResource(com.pelnotra.musicmedia.allformatvideoplayer.R.drawable.bg_theme12);
            callingView.getDrawable().setColorFilter(getResources().getColor(R.color.c12), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses AdManager2 and backAdMode, while forward taps use AdManager and forwardAdMode.
        // The activity finishes only when this callback's onComplete runs.
        AdManager2 ads = AdManager2.getInstance(this);
        ads.showInterstitial(R.mipmap.ad_ic_launcher,
                HPLAY_ChatRoom.this,
                new AdCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                },
                "",  AdManager.backAdMode);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so a theme chosen on another screen is applied when the user
        // returns here.
        SharedPreferences sharedPref = getSharedPreferences("position", 0);
        themePosition = sharedPref.getInt("pos", 0);
        themeChecker();

        // Preloads run on every resume, before any tap or back press can show them. AdManager gets
        // interstitialIds[1] and AdManager2 gets interstitialIds[2], both indexes taken from
        // AdManager's array.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, which ends the counter loop so
        // the Runnable no longer touches this activity's views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
