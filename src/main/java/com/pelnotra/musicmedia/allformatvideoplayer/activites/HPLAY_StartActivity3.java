/*
 * Third start screen, a menu of four tiles: video player, calling, status and share app. Each of
 * the first three stores its number in selectedItem, shows an interstitial, and in onComplete
 * opens either HPLAY_StartActivity4, when AdManager.showExtraScreen is "1", or its own destination
 * directly. Share writes a bundled image to the external cache and sends it with the store link
 * through a chooser. Theme handling matches the second screen: the saved "pos" index sets the
 * background of all four tiles in onCreate and again on each resume, when interstitials are also
 * preloaded.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.activites;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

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
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoCall.HPLAY_ChatRoom;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;
import com.personal.adsdk.Globals;

import app.gallery.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;

public class HPLAY_StartActivity3 extends BaseActivity {
 public static int themeIndex = 0;
 /**
  * Static, so the choice (1 video player, 2 calling, 3 status) outlives this activity. It is set
  * before the ad shows, so it records the tapped tile even when the extra screen opens instead of
  * the destination.
  */
 public static int selectedItem=0;
 public RelativeLayout videoplayer;
 public RelativeLayout calling, status, shareapp;

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.hplay_activity_start3);

  Globals.animateViews(this, (RelativeLayout) findViewById(R.id.rl_anim1), (RelativeLayout) findViewById(R.id.rl_anim2),
  (RelativeLayout) findViewById(R.id.rl_anim3));
  Globals.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 8);

  AdManager.getInstance(HPLAY_StartActivity3.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeIds[1], "");

  videoplayer = findViewById(R.id.videoplayer);
  calling = findViewById(R.id.calling);
  status = findViewById(R.id.status);
  shareapp = findViewById(R.id.shareapp);


  // This runs after the four views are found, because updateBackground sets their backgrounds.
  SharedPreferences editor = getSharedPreferences("position", MODE_PRIVATE);
  themeIndex= editor.getInt("pos", 0);
  updateBackground();

  videoplayer.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {

    selectedItem=1;
    AdManager.getInstance(HPLAY_StartActivity3.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity3.this, new AdCallback() {
     @Override
     public void onComplete() {
      // Only the exact string "1" routes through the extra screen; any other value, such as "0",
      // goes straight to the folder list.
      if (AdManager.showExtraScreen.equals("1")) {
       Intent i = new Intent(HPLAY_StartActivity3.this, HPLAY_StartActivity4.class);
       startActivity(i);
      } else {
       Intent i = new Intent(HPLAY_StartActivity3.this, HPLAY_SX_FolderListActivity.class);
       startActivity(i);
      }


     }
    }, "", AdManager.forwardAdMode);

   }
  });

  calling.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    selectedItem=2;
    AdManager.getInstance(HPLAY_StartActivity3.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity3.this, new AdCallback() {
     @Override
     public void onComplete() {
      // Same routing as the video player tile, with the chat room as the direct destination.
      if (AdManager.showExtraScreen.equals("1")) {
       Intent i = new Intent(HPLAY_StartActivity3.this, HPLAY_StartActivity4.class);
       startActivity(i);
      } else {
       Intent i = new Intent(HPLAY_StartActivity3.this, HPLAY_ChatRoom.class);
       startActivity(i);
      }


     }
    }, "", AdManager.forwardAdMode);

   }
  });


  status.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    selectedItem=3;
    AdManager.getInstance(HPLAY_StartActivity3.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_StartActivity3.this, new AdCallback() {
     @Override
     public void onComplete() {
      // Same routing again, with the status main screen as the direct destination.
      if (AdManager.showExtraScreen.equals("1")) {
       Intent i = new Intent(HPLAY_StartActivity3.this, HPLAY_StartActivity4.class);
       startActivity(i);
      } else {
       Intent i = new Intent(HPLAY_StartActivity3.this, SVDO_W_MainActivity.class);
       startActivity(i);
      }


     }
    }, "", AdManager.forwardAdMode);

   }
  });

  shareapp.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    // Decodes the bundled ad_banner image into the bitmap that is written out as the shared
    // attachment.
    Bitmap icon = BitmapFactory.decodeResource(getResources(),
    R.mipmap.ad_banner);

    FileOutputStream out = null;
    // Fixed name in the app's external cache, so each share overwrites the previous file.
    File file = new File(getExternalCacheDir() + "/image.png");


    // Any failure while writing ends the tap here, so no share intent is started.
    try {
     out = new FileOutputStream(file);
     // PNG is lossless, so the quality value 100 does not change the output.
     icon.compress(Bitmap.CompressFormat.PNG, 100, out);
     out.flush();
     out.close();

    } catch (Exception e) {
     // Closes the stream if it was opened before the failure, and ignores errors from that close
     // because the tap is being abandoned.
     if (out != null) {
      try {
       out.close();
      } catch (Exception ignored) {
      }
     }
     return;
    }

    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("image/*");
    // The store link for this package travels as text next to the image.
    share.putExtra(Intent.EXTRA_TEXT,
    "https://play.google.com/store/apps/details?id=" + getPackageName());

    Uri path;
    // From API 23 a content URI is built through FileProvider with authority packageName +
    // ".provider", which must match a provider declared for this app. Older versions share the raw
    // file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
     path = FileProvider.getUriForFile(
     HPLAY_StartActivity3.this, getPackageName() + ".provider",
     file);
    } else {
     path = Uri.fromFile(file);
    }
    // The URI is also kept in Globals.sharedUri, a static field that is visible beyond this
    // activity.
    Globals.sharedUri = path;


    share.putExtra(Intent.EXTRA_STREAM, path);
    // The chooser lets the user pick the target app each time.
    startActivity(Intent.createChooser(share, "Share Image using"));


   }
  });

 }

 @Override
 public void onResume() {
  super.onResume();
  // Reading the index again on resume picks up a theme chosen on another screen.
  SharedPreferences editor = getSharedPreferences("position", MODE_PRIVATE);
  themeIndex= editor.getInt("pos", 0);
  updateBackground();
  AdManager.getInstance(HPLAY_StartActivity3.this).loadInterstitial(HPLAY_StartActivity3.this, AdManager.interstitialIds[1], "");
  AdManager2.getInstance(HPLAY_StartActivity3.this).loadInterstitial(HPLAY_StartActivity3.this, AdManager.interstitialIds[2], "");
 }


 /**
  * Same mapping as the second screen, applied to four tiles: index n gives bgt(n+1), so pos 11
  * gives bgt12. Values outside 0..11 change nothing.
  */
 public void updateBackground() {
  if ((themeIndex == 0)) {
   videoplayer.setBackgroundResource(R.drawable.bgt1);
   calling.setBackgroundResource(R.drawable.bgt1);
   status.setBackgroundResource(R.drawable.bgt1);
   shareapp.setBackgroundResource(R.drawable.bgt1);
  }

  if ((themeIndex == 1)) {
   videoplayer.setBackgroundResource(R.drawable.bgt2);
   calling.setBackgroundResource(R.drawable.bgt2);
   status.setBackgroundResource(R.drawable.bgt2);
   shareapp.setBackgroundResource(R.drawable.bgt2);
  }

  if ((themeIndex == 2)) {
   videoplayer.setBackgroundResource(R.drawable.bgt3);
   calling.setBackgroundResource(R.drawable.bgt3);
   status.setBackgroundResource(R.drawable.bgt3);
   shareapp.setBackgroundResource(R.drawable.bgt3);
  }
  if ((themeIndex == 3)) {
   videoplayer.setBackgroundResource(R.drawable.bgt4);
   calling.setBackgroundResource(R.drawable.bgt4);
   status.setBackgroundResource(R.drawable.bgt4);
   shareapp.setBackgroundResource(R.drawable.bgt4);

  }
  if ((themeIndex == 4)) {
   videoplayer.setBackgroundResource(R.drawable.bgt5);
   calling.setBackgroundResource(R.drawable.bgt5);
   status.setBackgroundResource(R.drawable.bgt5);
   shareapp.setBackgroundResource(R.drawable.bgt5);
  }
  if ((themeIndex == 5)) {
   videoplayer.setBackgroundResource(R.drawable.bgt6);
   calling.setBackgroundResource(R.drawable.bgt6);
   status.setBackgroundResource(R.drawable.bgt6);
   shareapp.setBackgroundResource(R.drawable.bgt6);

  }
  if ((themeIndex == 6)) {
   videoplayer.setBackgroundResource(R.drawable.bgt7);
   calling.setBackgroundResource(R.drawable.bgt7);
   status.setBackgroundResource(R.drawable.bgt7);
   shareapp.setBackgroundResource(R.drawable.bgt7);
  }
  if ((themeIndex == 7)) {
   videoplayer.setBackgroundResource(R.drawable.bgt8);
   calling.setBackgroundResource(R.drawable.bgt8);
   status.setBackgroundResource(R.drawable.bgt8);
   shareapp.setBackgroundResource(R.drawable.bgt8);
  }
  if ((themeIndex == 8)) {
   videoplayer.setBackgroundResource(R.drawable.bgt9);
   calling.setBackgroundResource(R.drawable.bgt9);
   status.setBackgroundResource(R.drawable.bgt9);
   shareapp.setBackgroundResource(R.drawable.bgt9);
  }
  if ((themeIndex == 9)) {
   videoplayer.setBackgroundResource(R.drawable.bgt10);
   calling.setBackgroundResource(R.drawable.bgt10);
   status.setBackgroundResource(R.drawable.bgt10);
   shareapp.setBackgroundResource(R.drawable.bgt10);
  }
  if ((themeIndex == 10)) {
   videoplayer.setBackgroundResource(R.drawable.bgt11);
   calling.setBackgroundResource(R.drawable.bgt11);
   status.setBackgroundResource(R.drawable.bgt11);
   shareapp.setBackgroundResource(R.drawable.bgt11);
  }
  if ((themeIndex == 11)) {
   videoplayer.setBackgroundResource(R.drawable.bgt12);
   calling.setBackgroundResource(R.drawable.bgt12);
   status.setBackgroundResource(R.drawable.bgt12);
   shareapp.setBackgroundResource(R.drawable.bgt12);
  }
 }
 @Override
 public void onBackPressed() {

  // The activity finishes only when the AdManager2 back ad flow calls onComplete.
  AdManager2.getInstance(HPLAY_StartActivity3.this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
   @Override
   public void onComplete() {

    finish();
   }
  }, "", AdManager.backAdMode);
 }

}
