/*
 * Runs the screen shown before a call. At creation it fills the layout with a native ad, turns an
 * embedded hex string into bytes, AES-decrypts them with KeyProvider.keyBytes and queues a request
 * built from the resulting text on RequestManager. Tapping the call button checks connectivity,
 * shows "Loading..." and, after a 5000 ms handler delay, opens SVDO_VideoCallingActivity and
 * finishes. The button text is shared state: onResume sets it to "Start Video Call", and
 * onBackPressed only shows the interstitial and moves to HPLAY_ChatRoom while it still reads that.
 * The header and button backgrounds come from a theme index stored in shared preferences.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoCall;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.personal.adsdk.Globals;

import j.j_2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import network.RequestManager;
import remote.ErrorListener;
import remote.KeyProvider;
import remote.ResponseListener;
import s3.i_2;

public class SVDO_ContinueCall_Activity extends j_2 {
    /**
     * Static, so SVDO_VideoCallingActivity.onResume can read it directly as the address of the
     * video it plays.
     */
    public static String videoUrl;
    /**
     * Static and reloaded from preferences file "position", key "pos" (default 0), in both
     * onCreate and onResume; only 0 to 11 match a branch in applyTheme.
     */
    public static int themeIndex;
    public ArrayList<String> items;
    public LottieAnimationView heartAnimation;
    public Button videoCallButton;
    public LinearLayout topHeader;
    public ImageView menuButton;
    public int counter;
    /**
     * Tied to the main looper, so the delayed runnable runs on the UI thread where startActivity
     * and finish are called; kept in a field so onStop can clear it.
     */
    private final Handler callHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window.FEATURE_NO_TITLE (1) has to be requested before setContentView; 1024 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN, set as both flag and mask.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView((int) R.layout.svdo_activity_continue_call_);
        Globals.animateHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), 8);
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeIds[1], "");
        this.items = new ArrayList<>();
        // Decrypt the embedded hex data with AES
        String hex = "FA508212FBB601A4E49D51327846BED5A72E3981CDEEE5F7DE2EE9E6D66F96C3E2DEF36ECDFF6A3FE924D80408B74BA545BD043EF0019D9D56AF4B822711D8BE52242FBF8F3A2D7A3CA290B2890DDFD3";
        // Two hex characters make one byte, so the array is half the string length; for example
        // "7F" parses to 127, and "80" parses to 128, which byteValue wraps to -128.
        byte[] dataValues = new byte[(hex.length() / 2)];
        for (int i = 0; i < dataValues.length; i++) {
            int index = i * 2;
            dataValues[i] = Integer.valueOf(hex.substring(index, index + 2), 16).byteValue();
        }
        // Cipher "AES" with no mode or padding uses the provider's defaults, so the hex must have
        // been produced with the same key under those defaults.
        SecretKeySpec secretKey = new SecretKeySpec(KeyProvider.keyBytes, "AES");
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
            cipher = null;
        } catch (NoSuchPaddingException e3) {
            e3.printStackTrace();
            cipher = null;
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        byte[] decrypted = new byte[0];
        try {
            decrypted = cipher.doFinal(dataValues);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // The String(byte[]) constructor decodes with the platform default charset.
        String str = new String(decrypted);
        ResponseListener responseListener = new ResponseListener(this);
        ErrorListener errorListener = new ErrorListener(this);
        // The request gets method code 0, the decrypted text and both listeners, each built with
        // this activity; the singleton queue runs it asynchronously, so onCreate continues at
        // once.
        i_2 request = new i_2(0, str, responseListener, errorListener);
        RequestManager requestManager = RequestManager.getInstance(this);
        requestManager.addToRequestQueue(request);
        this.heartAnimation = findViewById(R.id.lav_heart);
        this.videoCallButton = findViewById(R.id.video_call);
        this.videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                Context context = SVDO_ContinueCall_Activity.this;
                int i = SVDO_ContinueCall_Activity.themeIndex;
                // A null active network counts as offline, so the Toast below shows instead of the
                // delayed start.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (Boolean.valueOf(activeNetworkInfo == null ? false : activeNetworkInfo.isConnected()).booleanValue()) {
                    // Changing the text also changes what back does: onBackPressed skips its
                    // interstitial branch until onResume restores "Start Video Call".
                    SVDO_ContinueCall_Activity.this.videoCallButton.setText("Loading...");
                    SVDO_ContinueCall_Activity.this.heartAnimation.f();
                    // After 5000 ms the call screen opens and this one finishes; onStop cancels
                    // the runnable if the user leaves during the wait.
                    SVDO_ContinueCall_Activity.this.callHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = SVDO_ContinueCall_Activity.this;
                            Objects.requireNonNull(activity);
                            activity.startActivity(new Intent(activity, SVDO_VideoCallingActivity.class));
                            activity.finish();
                        }
                    }, 5000);
                    // Returning here keeps the offline Toast from showing after the call was
                    // scheduled.
                    return;
                }
                Toast.makeText(SVDO_ContinueCall_Activity.this, "Please Check Your Internet Connections !", Toast.LENGTH_SHORT).show();
            }
        });
        this.topHeader = findViewById(R.id.topheader);
        themeIndex = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();
        this.menuButton = findViewById(R.id.openMenu);
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SVDO_ContinueCall_Activity.this.onBackPressed();
            }
        });
    }

    /**
     * Index n picks bg_theme(n+1) for the header and bgt(n+1) for the button, e.g. 4 gives
     * bg_theme5 and bgt5; any other value leaves both backgrounds unchanged. It reads topHeader
     * and videoCallButton, so it may only run after both are assigned, as onCreate does.
     */
    public void applyTheme() {
        if (themeIndex == 0) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme1);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt1);
        }
        if (themeIndex == 1) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme2);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt2);
        }
        if (themeIndex == 2) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme3);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt3);
        }
        if (themeIndex == 3) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme4);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt4);
        }
        if (themeIndex == 4) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme5);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt5);
        }
        if (themeIndex == 5) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme6);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt6);
        }
        if (themeIndex == 6) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme7);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt7);
        }
        if (themeIndex == 7) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme8);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt8);
        }
        if (themeIndex == 8) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme9);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt9);
        }
        if (themeIndex == 9) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme10);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt10);
        }
        if (themeIndex == 10) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme11);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt11);
        }
        if (themeIndex == 11) {
            this.topHeader.setBackgroundResource(R.drawable.bg_theme12);
            this.videoCallButton.setBackgroundResource(R.drawable.bgt12);
        }
    }

    @Override
    public void onBackPressed() {
        // The text doubles as the state: it equals "Start Video Call" only while no call start is
        // pending.
        if (this.videoCallButton.getText().toString().equals("Start Video Call")) {
            // Leaving goes through the interstitial; onComplete opens HPLAY_ChatRoom and finishes
            // this screen.
            AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                @Override
                public void onComplete() {
                    SVDO_ContinueCall_Activity.this.startActivity(new Intent(SVDO_ContinueCall_Activity.this, HPLAY_ChatRoom.class));
                    SVDO_ContinueCall_Activity.this.finish();
                }
            }, "", AdManager.backAdMode);
            return;
        }
        // While "Loading..." is shown, back does not leave the screen and only calls
        // heartAnimation.e().
        this.heartAnimation.e();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        super.onResume();
        // Resetting the text each resume makes back lead to the ad branch again and requires a new
        // tap to start a call.
        this.videoCallButton.setText("Start Video Call");
        this.heartAnimation.e();
        themeIndex = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();
        AdManager2 adManager = AdManager2.getInstance(this);
        // This loads on every resume, ahead of the showInterstitial() call in onBackPressed.
        adManager.loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    @Override
    public void onStop() {
        super.onStop();
        // onResume resets the button, so a cancelled wait is started again by a new tap.
        this.callHandler.removeCallbacksAndMessages(null);
    }
}
