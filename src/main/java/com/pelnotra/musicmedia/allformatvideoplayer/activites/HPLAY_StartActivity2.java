/*
 * Second start screen: it shows animated headers and a native ad, and offers three tiles that open
 * the next start screen, the store listing, or the theme picker. The continue and theme taps first
 * show an interstitial and start the next activity only in its onComplete callback, and back also
 * waits for an interstitial before finishing. The saved theme index, read from the "position"
 * preferences under "pos", picks one background drawable for all three tiles. It is read again on
 * every resume, so a choice made in the theme screen shows on return, and onResume also preloads
 * interstitials for the next taps.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.activites;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.Theme.Aone_ThemeActivity;
import com.personal.adsdk.Globals;

import app.gallery.BaseActivity;

public class HPLAY_StartActivity2 extends BaseActivity {
 public Button continuebtn;
 /**
  * Static, so every instance shares it; it holds the last value read from preferences, or 0 when
  * nothing is saved.
  */
 public static int themeIndex = 0;
 public RelativeLayout rateus , theme;


 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // A window feature must be requested before setContentView, so these calls come before the
  // layout is set.
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.hplay_activity_start2);

  Globals.animateViews(this, (RelativeLayout) findViewById(R.id.rl_anim1), (RelativeLayout) findViewById(R.id.rl_anim2),
  (RelativeLayout) findViewById(R.id.rl_anim3));
  Globals.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 8);

  AdManager.getInstance(HPLAY_StartActivity2.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeIds[1], "");

  continuebtn = findViewById(R.id.continuebtn);
  rateus = findViewById(R.id.rateus);
  theme = findViewById(R.id.theme);

  continuebtn.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // The next screen opens only from onComplete, so if the ad flow never calls it, the tap has no
    // visible effect.
    AdManager.getInstance(HPLAY_StartActivity2.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity2.this, new AdCallback() {
     @Override
     public void onComplete() {

      Intent i = new Intent(HPLAY_StartActivity2.this,HPLAY_StartActivity3.class);
      startActivity(i);
     }
    }, "", AdManager.forwardAdMode);

   }
  });


  rateus.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    Activity context = HPLAY_StartActivity2.this;
    // The market URI opens the store app at this package's own listing. startActivity throws
    // ActivityNotFoundException when no app handles that scheme, and the catch turns that into a
    // toast.
    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    try {
     context.startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
     Toast.makeText(context.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();

    }
   }
  });
  theme.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    AdManager.getInstance(HPLAY_StartActivity2.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity2.this, new AdCallback() {
     @Override
     public void onComplete() {

      Intent i = new Intent(HPLAY_StartActivity2.this, Aone_ThemeActivity.class);
      startActivity(i);
     }
    }, "", AdManager.forwardAdMode);


   }
  });

  // This runs after the three views are found, because updateBackground calls
  // setBackgroundResource on those fields.
  SharedPreferences editor = getSharedPreferences("position", MODE_PRIVATE);
  themeIndex= editor.getInt("pos", 0);
  updateBackground();

 }

 @Override
 public void onResume() {
  super.onResume();
  SharedPreferences editor = getSharedPreferences("position", MODE_PRIVATE);
  themeIndex= editor.getInt("pos", 0);
  updateBackground();
  // Preloads interstitials for the next continue or theme tap (AdManager, id index 1) and for back
  // (AdManager2, id index 2).
  AdManager.getInstance(HPLAY_StartActivity2.this).loadInterstitial(HPLAY_StartActivity2.this, AdManager.interstitialIds[1], "");
  AdManager2.getInstance(HPLAY_StartActivity2.this).loadInterstitial(HPLAY_StartActivity2.this, AdManager.interstitialIds[2], "");
 }


 /**
  * Maps the index to drawable bgt(index+1) for all three tiles; for example, pos 4 gives bgt5. An
  * index outside 0..11 matches no branch and leaves the current backgrounds unchanged.
  */
 public void updateBackground() {
  if ((themeIndex == 0)) {
   continuebtn.setBackgroundResource(R.drawable.bgt1);
   rateus.setBackgroundResource(R.drawable.bgt1);
   theme.setBackgroundResource(R.drawable.bgt1);

  }

  if ((themeIndex == 1)) {
   continuebtn.setBackgroundResource(R.drawable.bgt2);
   rateus.setBackgroundResource(R.drawable.bgt2);
   theme.setBackgroundResource(R.drawable.bgt2);


  }

  if ((themeIndex == 2)) {
   continuebtn.setBackgroundResource(R.drawable.bgt3);
   rateus.setBackgroundResource(R.drawable.bgt3);
   theme.setBackgroundResource(R.drawable.bgt3);

  }
  if ((themeIndex == 3)) {
   continuebtn.setBackgroundResource(R.drawable.bgt4);
   rateus.setBackgroundResource(R.drawable.bgt4);
   theme.setBackgroundResource(R.drawable.bgt4);

  }
  if ((themeIndex == 4)) {
   continuebtn.setBackgroundResource(R.drawable.bgt5);
   rateus.setBackgroundResource(R.drawable.bgt5);
   theme.setBackgroundResource(R.drawable.bgt5);

  }
  if ((themeIndex == 5)) {
   continuebtn.setBackgroundResource(R.drawable.bgt6);
   rateus.setBackgroundResource(R.drawable.bgt6);
   theme.setBackgroundResource(R.drawable.bgt6);

  }
  if ((themeIndex == 6)) {
   continuebtn.setBackgroundResource(R.drawable.bgt7);
   rateus.setBackgroundResource(R.drawable.bgt7);
   theme.setBackgroundResource(R.drawable.bgt7);

  }
  if ((themeIndex == 7)) {
   continuebtn.setBackgroundResource(R.drawable.bgt8);
   rateus.setBackgroundResource(R.drawable.bgt8);
   theme.setBackgroundResource(R.drawable.bgt8);

  }
  if ((themeIndex == 8)) {
   continuebtn.setBackgroundResource(R.drawable.bgt9);
   rateus.setBackgroundResource(R.drawable.bgt9);
   theme.setBackgroundResource(R.drawable.bgt9);

  }
  if ((themeIndex == 9)) {
   continuebtn.setBackgroundResource(R.drawable.bgt10);
   rateus.setBackgroundResource(R.drawable.bgt10);
   theme.setBackgroundResource(R.drawable.bgt10);

  }
  if ((themeIndex == 10)) {
   continuebtn.setBackgroundResource(R.drawable.bgt11);
   rateus.setBackgroundResource(R.drawable.bgt11);
   theme.setBackgroundResource(R.drawable.bgt11);

  }
  if ((themeIndex == 11)) {
   continuebtn.setBackgroundResource(R.drawable.bgt12);
   rateus.setBackgroundResource(R.drawable.bgt12);
   theme.setBackgroundResource(R.drawable.bgt12);

  }
 }
 @Override
 public void onBackPressed() {

  // finish runs only from onComplete, so the activity stays open until the back ad flow reports
  // that it is done.
  AdManager2.getInstance(HPLAY_StartActivity2.this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
   @Override
   public void onComplete() {

    finish();
   }
  }, "", AdManager.backAdMode);
 }
}
