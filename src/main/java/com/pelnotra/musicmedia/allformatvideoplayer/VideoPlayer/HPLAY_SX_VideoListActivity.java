/*
 * Shows the videos of the folder held in the shared playback state. The toolbar title is the
 * folder name or, while items are selected, a selected count. A saved sort_type of 0, 1 or 2 picks
 * which sort call runs on the list fragment on create, on resume and after a list reload, and the
 * sort menu items store that choice. The isReady flag on the playback state switches the menu
 * between the normal set and the multi-select set. It also makes back and up clear the selection
 * instead of leaving; leaving goes through an interstitial ad.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.player.ui.AddFragmentRunnable;
import app.player.ui.BasePlayerActivity;
import app.player.ui.PlaybackState;

import app.video.ui.SelectableFragment;
import app.video.ui.VideoListFragment;

import app.video.model.FolderItem;
import model.VideoItem;

public class HPLAY_SX_VideoListActivity extends BasePlayerActivity {

    public Toolbar toolbar;


    /**
     * Last sort_type read from default preferences: 0 runs applySortOrder, 1 reverseOrder, and 2
     * sortByScore. Other values leave the fragment's order as it is.
     */
    public static int sortType;

    /**
     * Read from "pos" in the "position" preferences on create and resume; values 0 to 11 select a
     * toolbar background in applyTheme.
     */
    public static int themeIndex;
    /**
     * Leaves selection mode by clearing isReady, restoring the folder name as title and clearing
     * the fragment's selection. The next onPrepareOptionsMenu then inflates the normal menu.
     */
    public final void resetSelectionAndTitle() {
        PlaybackState playbackState = this.playbackState;
        playbackState.isReady = false;
        // Unlike onCreate, this reads currentFolder.name without a null check, so currentFolder
        // must be set when this runs.
        String str = playbackState.currentFolder.name;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(str);
        }
        SelectableFragment selectableFragment = this.videoFragment;
        if (selectableFragment != null) {
            selectableFragment.clearSelection();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created before the layout is set, so videoFragment already exists when the sort calls
        // further down run.
        this.videoFragment = new VideoListFragment();
        setContentView(R.layout.hplay_sx_activity_folder_detail);
        getWindow().setFlags(1024, 1024);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, this.videoFragment);
        fragmentTransaction.commit();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // currentFolder and its name may be null here, and the title is set only when both are
        // present.
        FolderItem folderItem = this.playbackState.currentFolder;
        if (folderItem != null) {
            String str = folderItem.name;
            if (str != null && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(str);
            }
        }


        sortType = PreferenceManager.getDefaultSharedPreferences(this).getInt("sort_type", 0);

        if (sortType == 0)
            videoFragment.applySortOrder();
        else if (sortType == 1)
            videoFragment.reverseOrder();
        else if (sortType == 2)
            videoFragment.sortByScore();

        SharedPreferences sh = getSharedPreferences("position", MODE_PRIVATE);

        themeIndex = sh.getInt("pos", 0);

        applyTheme();
    }

    @Override
    public void onResume() {
        super.onResume();
        // PlaybackState.INSTANCE.service must be non-null when this screen resumes; whatever is
        // playing is paused on each return to the list.
        PlaybackState.INSTANCE.service.pause();


        PlaybackState playbackState1 = this.playbackState;


        // After the list changed, a new fragment is put in, so the sort below runs on the new
        // instance.
        if (playbackState1.finishOnConnect) {

            this.videoFragment = new VideoListFragment();
            new AddFragmentRunnable(this).run();
        }



        // The stored order is reapplied on every resume, so a sort choice saved while away shows
        // when the screen returns.
        sortType = PreferenceManager.getDefaultSharedPreferences(this).getInt("sort_type", 0);
        if (sortType == 0)
            videoFragment.applySortOrder();
        else if (sortType == 1)
            videoFragment.reverseOrder();
        else if (sortType == 2)
            videoFragment.sortByScore();

        SharedPreferences sh = getSharedPreferences("position", MODE_PRIVATE);

        themeIndex = sh.getInt("pos", 0);

        applyTheme();

        // Preloads interstitial slots 1 and 2, one per ad manager; onBackPressed asks AdManager2
        // to show one.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back without the ad: in selection mode it only clears the selection,
        // otherwise it finishes at once.
        if (!this.playbackState.isReady) {
            finish();
        } else {
            resetSelectionAndTitle();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Outside selection mode, finishing waits for the ad callback's onComplete.
        if (!this.playbackState.isReady) {
            AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.backAdMode);
        } else {
            resetSelectionAndTitle();
        }
    }

    /**
     * Chooses the menu by isReady: d_first1 normally and d_menu_multiselected_option in selection
     * mode, the same choice onPrepareOptionsMenu makes.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!this.playbackState.isReady) {
            getMenuInflater().inflate(R.menu.d_first1, menu);
        } else {
            getMenuInflater().inflate(R.menu.d_menu_multiselected_option, menu);
        }
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Handler handler = new Handler();

        // Reloads the list: a new fragment is swapped in after 500 ms and the stored sort runs at
        // 600 ms, so the sort lands after the swap.
        if (itemId == R.id.action_view_list) {
            this.videoFragment = new VideoListFragment();
            handler.postDelayed(new AddFragmentRunnable(this), 500);


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HPLAY_SX_VideoListActivity.this);
                    int sort_type = settings.getInt("sort_type", 0);

                    // The runnable reads videoFragment when it fires, not when it is posted, and
                    // rereads sort_type, so a change made in the 600 ms gap is used.
                    switch (sort_type) {
                        case 0:
                            videoFragment.applySortOrder();
                            break;
                        case 1:
                            videoFragment.reverseOrder();
                            break;
                        case 2:
                            videoFragment.sortByScore();
                            break;
                    }
                }
            }, 600);
        }

        // Playing the selection also leaves selection mode and restores the folder title.
        if (itemId == R.id.action_play) {
            this.videoFragment.playSelected();
            resetSelectionAndTitle();
        } else if (itemId == R.id.action_share) {
            this.videoFragment.shareSelected();
        } else if (itemId == R.id.action_delete) {
            this.videoFragment.deleteSelected();
        } else if (itemId == R.id.menu_sort_by_az) {
            // Each sort item saves its sort_type (A–Z 0, Z–A 1, size 2) with apply, which writes
            // in the background, then sorts the current fragment at once. onCreate, onResume and
            // the list reload read the saved value back.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putInt("sort_type", 0);
            edit.apply();
            videoFragment.applySortOrder();
        } else if (itemId == R.id.menu_sort_by_za) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putInt("sort_type", 1);
            edit.apply();
            videoFragment.reverseOrder();
        } else if (itemId == R.id.menu_sort_by_size) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putInt("sort_type", 2);
            edit.apply();
            videoFragment.sortByScore();
        }
        // Returns false for every item, handled or not.
        return false;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared and reinflated each time the menu is prepared, so the shown items always follow
        // the current isReady value.
        menu.clear();
        if (!this.playbackState.isReady) {
            getMenuInflater().inflate(R.menu.d_first1, menu);
        } else {
            getMenuInflater().inflate(R.menu.d_menu_multiselected_option, menu);
        }
        return true;
    }

    @Override
    public void onQueueUpdated(ArrayList<VideoItem> arrayList) {
        SelectableFragment selectableFragment = this.videoFragment;
        if (selectableFragment != null) {
            selectableFragment.setVideos(arrayList);
        }
    }

    @Override
    public void onPlaybackChanged() {
        if (this.videoFragment != null) {
            int selectedCount = this.videoFragment.getSelectedCount();
            if (selectedCount == 0) {
                resetSelectionAndTitle();
            } else if (getSupportActionBar() != null) {
                ActionBar supportActionBar = getSupportActionBar() ;
                StringBuilder sb = new StringBuilder();
                sb.append(selectedCount);
                sb.append(" ");
                sb.append(getString(R.string.video));
                supportActionBar.setTitle(sb.toString());
            }
        }
    }


    /**
     * Index n from 0 to 11 sets bg_theme(n+1) on the toolbar; for example, 11 gives bg_theme12.
     * Other values change nothing.
     */
    public void applyTheme() {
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


}
