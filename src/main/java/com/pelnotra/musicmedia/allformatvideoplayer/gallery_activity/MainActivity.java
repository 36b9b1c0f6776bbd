/*
 * Hosts the gallery screen: onCreate goes fullscreen, inflates the layout, stores the toolbar and
 * its buttons in static fields, applies the saved toolbar theme and, on first creation only, adds
 * HomeTabFragment to the content frame. onResume re-reads the theme and preloads interstitials on
 * both ad managers. onBackPressed either acts on the start-gravity drawer or shows the back
 * interstitial and then moves to the folder list. Opening the PIN screens shares
 * PlayerConstants.currentPath with pinChangeReceiver, which the click handler and the back press
 * register under different action names, and onDestroy clears the static view fields.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;

import app.gallery.BaseActivity;
import app.gallery.state.PlayerConstants;
import app.gallery2.HomeTabFragment;
import util.StringUtils;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance; it is read from the "position" preferences
     * key "pos" (default 0) in onCreate and onResume, and applyTheme maps only 0 to 11 to a
     * background.
     */
    public static int themeIndex = 0;
    /**
     * These static view references stay set after onCreate until onDestroy clears them.
     */
    public static ImageView addAlbumButton;
    public static TextView titleView;
    public static Toolbar toolbar;
    public static ImageView selectAllButton;
    public static ImageView sortAlbumButton;
    public ImageView openDrawerButton;
    public ProgressDialog progressDialog;
    public Typeface typeface;
    public ImageView changePassButton;

    @Override

    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer branch runs only when d returns a view and l returns true for it; in every
        // other case the else branch runs and the ad below is shown.
        View drawerView = drawerLayout.d(GravityCompat.START);
        if ((drawerView != null ? drawerLayout.l(drawerView) : false)) {
            // The view is looked up again before b is called; if it is null, an
            // IllegalArgumentException is thrown whose message ends with the text from
            // DrawerLayout.i for the start gravity.
            View drawerView2 = drawerLayout.d(GravityCompat.START);
            if (drawerView2 != null) {
                drawerLayout.b(drawerView2, true);
                return;
            } else {
                throw new IllegalArgumentException(
                        StringUtils.newBuilder("No drawer view found with gravity ")
                                .append(DrawerLayout.i(GravityCompat.START)).toString());
            }
        } else {
            // With currentPath set to this name, a later onReceive finds it is not
            // "ChangePinActivity", so the receiver only unregisters itself and launches nothing.
            registerReceiver(this.pinChangeReceiver, new IntentFilter("GalleryTrendingAppsActivity"));
            PlayerConstants.currentPath = "GalleryTrendingAppsActivity";
        }

        // Runs only when the drawer was not open, so such a back press shows the ad; closing it
        // opens HPLAY_SX_FolderListActivity and finishes this activity.
        AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                // Called when the interstitial flow reports completion; finishing right after the
                // start takes this screen off the back stack.
                startActivity(new Intent(MainActivity.this, HPLAY_SX_FolderListActivity.class));
                finish();
            }
        }, "", AdManager.backAdMode);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. The fullscreen flag is passed as
        // both value and mask, so only that bit changes.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.hplay_activity_main);
        getApplicationContext();
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so once shown it stays up until code dismisses it.
        progressDialog.setMessage("Recover file..");
        progressDialog.setCancelable(false);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");

        // The Toolbar is stored in the static field in the same step, and applyTheme needs it to
        // be non-null.
        setSupportActionBar(toolbar = findViewById(R.id.drawerToolbar));
        this.themeIndex = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();
        // Any non-zero lock status is stored as 1
        if (currentVideo.preferences.getInt("isLockStatus", 0) != 0) {
            currentVideo.preferences.edit().putInt("isLockStatus", 1).apply();
        }

        titleView = toolbar.findViewById(R.id.tootbatTitle);
        titleView.setText("Gallery");
        titleView.setTypeface(typeface);
        openDrawerButton = toolbar.findViewById(R.id.opendrawer);
        addAlbumButton = toolbar.findViewById(R.id.btnAddAlbum);
        sortAlbumButton = toolbar.findViewById(R.id.btnSortAlbum);
        selectAllButton = toolbar.findViewById(R.id.btnSelectAll);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second copy in flContent.
        if (savedInstanceState == null) {
            Fragment fragment1 = null;
            try {
                // If reflection throws, the trace is printed and fragment1 stays null when the
                // transaction is built.
                fragment1 = (Fragment) HomeTabFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.e(R.id.flContent, fragment1);
            fragmentTransaction.c();
        }


        // The drawer button goes through onBackPressed. When d and l report no open drawer, a tap
        // shows the back interstitial and leaves this screen.
        this.openDrawerButton.setOnClickListener(new Click1());

        changePassButton = findViewById(R.id.changepass);
        changePassButton.setOnClickListener(new ChangePassClick());


    }

    /**
     * Registers pinChangeReceiver under "ChangePinActivity", then opens a PIN screen directly.
     * With isLockStatus 0 it opens the security question screen; otherwise it opens
     * HPLAY_ChangePinActivity with extra activityname "MainActivity". Resetting currentPath to ""
     * afterwards means a later broadcast only unregisters the receiver.
     */
    private class ChangePassClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            registerReceiver(pinChangeReceiver, new IntentFilter("ChangePinActivity"));
            PlayerConstants.currentPath = "ChangePinActivity";

            if ("ChangePinActivity".equals("ChangePinActivity")) {
                if (currentVideo.preferences.getInt("isLockStatus", 0) == 0) {
                    startActivity(new Intent(MainActivity.this, HPLAY_SecurityQuestionActivity.class));
                } else {
                    Intent changePinActivity = new Intent(MainActivity.this, HPLAY_ChangePinActivity.class);
                    changePinActivity.putExtra("activityname", "MainActivity");
                    startActivity(changePinActivity);
                }
                PlayerConstants.currentPath = "";
            }

        }
    }

    // Sets the toolbar background for the saved theme position
    public void applyTheme() {
        // Example: pos 3 gives bg_theme4. A value outside 0 to 11 matches no branch and leaves the
        // toolbar background unchanged.
        if (themeIndex == 0) {
            toolbar.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themeIndex == 1) {
            toolbar.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themeIndex == 2) {
            toolbar.setBackgroundResource(R.drawable.bg_theme3);
        }
        if (themeIndex == 3) {
            toolbar.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themeIndex == 4) {
            toolbar.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themeIndex == 5) {
            toolbar.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themeIndex == 6) {
            toolbar.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themeIndex == 7) {
            toolbar.setBackgroundResource(R.drawable.bg_theme8);
        }
        if (themeIndex == 8) {
            toolbar.setBackgroundResource(R.drawable.bg_theme9);
        }
        if (themeIndex == 9) {
            toolbar.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themeIndex == 10) {
            toolbar.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themeIndex == 11) {
            toolbar.setBackgroundResource(R.drawable.bg_theme12);
        }

    }


    /**
     * One-shot: it unregisters itself first, so each registration handles one broadcast. It
     * repeats the lock-status choice made in ChangePassClick only while currentPath is still
     * "ChangePinActivity".
     */
    public BroadcastReceiver pinChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(pinChangeReceiver);
            if (PlayerConstants.currentPath.equals("ChangePinActivity")) {
                if (currentVideo.preferences.getInt("isLockStatus", 0) == 0) {
                    startActivity(new Intent(MainActivity.this, HPLAY_SecurityQuestionActivity.class));
                } else {
                    Intent changePinActivity = new Intent(MainActivity.this, HPLAY_ChangePinActivity.class);
                    changePinActivity.putExtra("activityname", "MainActivity");
                    startActivity(changePinActivity);
                }
                PlayerConstants.currentPath = "";
            }
            return;
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_sort is consumed without doing anything; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_sort) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onResume() {
        super.onResume();
        // Read again on each resume, so a theme saved while this screen was in the background
        // shows when it returns.
        themeIndex = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();
        // AdManager loads with interstitialIds[1] and AdManager2 with interstitialIds[2]; the back
        // press shows its ad through AdManager2.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static fields are shared by all instances, so they are cleared only while they still
        // hold this activity's toolbar; a newer instance's views are left in place.
        if (toolbar == findViewById(R.id.drawerToolbar)) {
            addAlbumButton = null;
            titleView = null;
            toolbar = null;
            selectAllButton = null;
            sortAlbumButton = null;
        }
    }

    private class Click1 implements View.OnClickListener {
        Click1() {
        }

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

}
