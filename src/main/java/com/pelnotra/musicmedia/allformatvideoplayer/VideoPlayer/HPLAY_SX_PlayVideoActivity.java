/*
 * Full-screen video playback screen. It attaches the shared player in PlaybackState to its player
 * and control views, wires each button to a listener object, and turns drags on the control view
 * into brightness, volume and seek changes. onCreate looks up most views and registers most
 * listeners only when a shared player already exists, so later methods null-check those views. The
 * screen orientation is read from and written back to PreferenceStore under "screen_orientation".
 * A PlayerProgressTicker runnable is posted on layoutAllControl in onCreate and onResume, and
 * removed in onPause and before switching to the popup player. onStop calls togglePause unless
 * isLeavingActivity was set by that popup switch.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.customizeUI.HPLAY_SX_WrapContentLinearLayoutManager;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

import f5.g_2;

import j.j_2;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Objects;

import k1.c0_2;
import k1.l0_2;

import k5.f0_2;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.steamcrafted.materialiconlib.MaterialIconView;

import q4.f_2;

import app.player.ui.PlaybackState;
import app.player.ui.PlayerProgressTicker;
import app.player.ui.PlayerEventListener;
import app.player.ui.NextTrackClickListener;
import app.player.ui.FullscreenClickListener;
import app.player.ui.OverlayPermissionClickListener;
import app.player.ui.ControlVisibilityListener;
import app.player.ui.ExpandStateListener;
import app.player.ui.ControlsToggleClickListener;
import app.player.ui.PreviousTrackClickListener;
import app.player.ui.ShowPanelClickListener;
import app.player.ui.ExpandPanelClickListener;
import app.player.ui.RotateClickListener;
import app.player.ui.UnlockRotationClickListener;
import app.player.ui.PlayPauseClickListener;
import app.player.ui.ControlsClickListener;
import app.player.ui.BrightnessSeekListener;
import app.player.ui.VolumeSeekListener;
import app.player.ui.PlayerEventListener2;
import app.player.ui.SeekForwardClickListener;
import app.player.ui.SeekBackClickListener;
import app.player.ui.ControlsShowClickListener;
import app.player.ui.RepeatModeClickListener;
import app.player.ui.ResizeModeClickListener;
import app.player.ui.ExpandLayoutClickListener;

import app.videolist.PlayingListAdapter;

import app.core.PreferenceStore;
import utils.VideoUtils;

import model.VideoItem;

import drawable.PlayPauseDrawable;

/**
 * Registers itself as the touch listener of playerControlView and adds itself to previewTimeBar.M.
 * The three g_2.a_2 callbacks at the bottom of the class have empty bodies.
 */
public class HPLAY_SX_PlayVideoActivity extends j_2 implements g_2.a_2, View.OnTouchListener {

    public MaterialIconView rotationButton;
    public VideoItem currentVideo = new VideoItem();

    public Toolbar toolbar;

    public PlayPauseDrawable playPauseDrawable = new PlayPauseDrawable();

    public Display display;
    public Point displaySize;
    /**
     * Holds the PlaybackState singleton, the same object that PlaybackState.INSTANCE reaches
     * directly elsewhere in this class, so both names read and change one shared playback state.
     */
    public PlaybackState playerHolder = PlaybackState.INSTANCE;
    /**
     * Set to RESIZE_MODE_FIT in onCreate and handed to staticPlayerView when a player exists.
     */
    public int resizeMode;
    /**
     * Starts at a value no playlist index takes, so the comparison in onCreate differs on the
     * first run and the list scrolls to the current item.
     */
    public int lastPlaylistIndex = -999;

    /**
     * Brightness on the 0–255 system scale, captured when a left-side vertical drag begins; each
     * later move adds its delta to this fixed start rather than to the previous move.
     */
    public float startBrightness;
    /**
     * While true, back presses are ignored and showControls reveals only btnEnableAllControl
     * instead of the control view.
     */
    public boolean isLocked = false;
    /**
     * Set just before finish() in switchToPopupPlayer so that onStop skips its pause; onStop
     * clears it again after every stop.
     */
    public boolean isLeavingActivity = false;

    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    public int activityRequestCode = 1;

    // width of screen
    public int screenWidth;

    /**
     * Stores the one PlayerProgressTicker created in onCreate so that onResume, onPause and
     * switchToPopupPlayer can repost or remove that same instance; it stays null when no player
     * existed at creation.
     */
    public Runnable hideControlsRunnable;

    public RelativeLayout layoutAllControl;

    public ImageView imgIconVolume;
    public ExpandableLayout expandableLayout, expandableRecyclerViewLayout;

    public RecyclerView recyclerViewPlaylist;
    public PlayingListAdapter playingListAdapter;


    public f_2 previewHelper;
    public MaterialIconView btnVolumes;
    public MaterialIconView btnBrightness;
    public MaterialIconView btnExpandControl;
    public MaterialIconView btnLock;
    public MaterialIconView btnPopup;
    public MaterialIconView btnRepeatMode;
    public MaterialIconView btnCloseList;

    public MaterialIconView btnResize;

    public MaterialIconView btnSkipPreviousTrack, btnSkipNextTrack, btnSeekTrackNextForward, btnSeekTrackPreviousBack;

    public MaterialIconView btnEnableAllControl;
    public SeekBar brightnessSeekBar, volumeSeekBar;

    public RelativeLayout regionVolume;
    public RelativeLayout regionBrightness;
    public RelativeLayout layoutSkipNext10s, layoutSkipPre10s;

    /**
     * downX/downY and moveStartX/moveStartY both receive the ACTION_DOWN point, and upX/upY the
     * ACTION_UP point; every swipe and drag distance is measured from the down point.
     */
    public float upX, upY, downX, downY, moveStartX, moveStartY;
    /**
     * Offsets from the down point, rounded up with Math.ceil; the first qualifying move compares
     * their magnitudes to tell a vertical drag from a horizontal one.
     */
    public long deltaX, deltaY;
    /**
     * Display height in pixels, the divisor for drag scaling: a vertical drag of one third of this
     * height covers the full brightness or volume range.
     */
    public float screenHeight;

    /**
     * Music-stream volume captured when a right-side vertical drag begins; each move sets the
     * stream to this value plus its delta.
     */
    public int savedVolume;

    /**
     * The two isAdjusting flags are cleared on ACTION_DOWN and at most one of them is set by the
     * first qualifying move; isLeftSide and isRightSide come from the down x against half the
     * screen width.
     */
    public boolean isAdjustingVolume, isLeftSide, isRightSide, isAdjustingBrightness;

    public LinearLayout lvBrightnessCenterText, lvVolumeCenterText, lvBrightnessSlider, lvVolumeSlider;
    public ProgressBar pb_volume_center, pb_brightness_center;
    public TextView tv_vol_centerText, brightness_perc_center_text;


    public AudioManager audioManager;

    /**
     * Static, so it is shared by every instance; onCreate sets it only for a single-item playlist.
     */
    public static boolean shouldAutoPlay;
    /**
     * The play state the ticker last showed.
     */
    public static boolean playing;
    /**
     * Static reference to this activity's player_view; onDestroy clears it only while it still
     * points to that activity's own view, so a view set by another instance is kept.
     */
    public static PlayerView staticPlayerView;

    public PlayerControlView playerControlView;
    public FrameLayout previewFrameLayout;
    public PreviewTimeBar previewTimeBar;
    public ImageView preImageView;


    public FloatingActionButton btnPlayPause1;


    /**
     * SystemClock.elapsedRealtime() of the last short tap that ACTION_UP recorded.
     */
    public long lastTapTime = 0L;
    /**
     * Wall-clock millis of the last ACTION_DOWN or resetHideTimer call; ACTION_UP subtracts it
     * from the current time to measure how long a touch lasted.
     */
    public long lastTouchTime;

    @Override
    public void onBackPressed() {
        // While locked, back does nothing at all. Otherwise a visible equalizer frame is hidden
        // first and the activity stays open; only a second back press pauses the service and
        // finishes.
        if (!isLocked) {
            if (findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.eqFrame).getVisibility() == View.VISIBLE) {
                findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.eqFrame).setVisibility(View.GONE);
                return;
            } else {
                PlaybackState.INSTANCE.service.pause();
                // finish() is called only from the callback's onComplete, so the activity remains
                // open until the ad manager invokes that callback.
                AdManager2.getInstance(HPLAY_SX_PlayVideoActivity.this).showInterstitial(com.pelnotra.musicmedia.allformatvideoplayer.R.mipmap.ad_ic_launcher, HPLAY_SX_PlayVideoActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.backAdMode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelnotra.musicmedia.allformatvideoplayer.R.layout.hplay_sx_activity_play_video);
        // Sets the fullscreen window flag right after the content view is set, before any view is
        // looked up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        getWindowManager().getDefaultDisplay().getSize(new Point());
        toolbar = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.toolbar);

        L(toolbar);
        if (G() != null) {
            G().m(true);
            G().n(true);
        }
        playerControlView = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.player_control_view);
        // Touches on the control view go to onTouch below, which handles every gesture in this
        // screen.
        playerControlView.setOnTouchListener(this);
        playerControlView.setVisibilityListener(new ControlVisibilityListener(this));
        playerControlView.setOnClickListener(new ControlsToggleClickListener(this));
        playerControlView.setPlayer(playerHolder.getPlayer());

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);


        staticPlayerView = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.player_view);
        staticPlayerView.requestFocus();

        // The gesture overlay views are looked up only when a player exists; onTouch uses a null
        // lvBrightnessSlider to detect that they were never set.
        if (playerHolder.getPlayer() != null) {
            staticPlayerView.setPlayer(playerHolder.getPlayer());
            staticPlayerView.setResizeMode(resizeMode);
            pb_brightness_center = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.brightness_slider);
            brightness_perc_center_text = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.brigtness_perc_center_text);
            imgIconVolume = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.img_volumeCenter);
            tv_vol_centerText = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.tv_vol_centerText);
            pb_volume_center = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.pb_volume);

            lvBrightnessCenterText = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.brightness_center_text);
            lvBrightnessSlider = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.brightness_slider_container);
            lvVolumeCenterText = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.lv_containerCenter_volume);
            lvVolumeSlider = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.lv_volume_container);
        }

        btnRepeatMode = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.btn_repeatMode);
        // Every view and listener from here to the end of this block depends on an existing shared
        // player; without one they all stay null.
        if (playerHolder.getPlayer() != null) {
            if (playerHolder.getPlayer() != null) {
                // Icon choice: a true t() gives SHUFFLE; otherwise an n0() of 0 gives REPEAT_OFF,
                // 1 gives REPEAT_ONCE, and any other value gives REPEAT.
                if (playerHolder.getPlayer().t()) {
                    btnRepeatMode.setIcon(hc.a_2.b_2.SHUFFLE);
                } else if (playerHolder.getPlayer().n0() == 0) {
                    btnRepeatMode.setIcon(hc.a_2.b_2.REPEAT_OFF);
                } else if (playerHolder.getPlayer().n0() == 1) {
                    btnRepeatMode.setIcon(hc.a_2.b_2.REPEAT_ONCE);
                } else {
                    btnRepeatMode.setIcon(hc.a_2.b_2.REPEAT);
                }
            }
            btnRepeatMode.setOnClickListener(new RepeatModeClickListener(this));


            rotationButton = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.btn_btnRotation);
            rotationButton.setOnClickListener(new RotateClickListener(this));
            Objects.requireNonNull(PreferenceStore.getInstance(HPLAY_SX_PlayVideoActivity.this));
            // Falls back to SCREEN_ORIENTATION_FULL_SENSOR when nothing is stored;
            // applyScreenOrientation then writes the value back, so the key always holds a value
            // after the first creation.
            int scrOrientation = PreferenceStore.preferences.getInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            setRequestedOrientation(scrOrientation);
            applyScreenOrientation(scrOrientation);

            brightnessSeekBar = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.seekBar_brightness);
            brightnessSeekBar.setMax(100);
            // 70 is kept when the system brightness setting cannot be read.
            int current = 70;
            try {
                // The system value runs 0–255 and the bar 0–100.
                current = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            // Example: a system value of 128 gives 128 * 100 / 255 = 50 in integer division, and
            // 255 gives 100.
            brightnessSeekBar.setProgress(current);
            brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

            volumeSeekBar = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.seekBar_volume);
            // The volume bar uses the music stream's raw steps, not a percentage; getMaxVolume
            // returns at least 1, or -1 when the query throws.
            if (getMaxVolume() >= -1) {
                volumeSeekBar.setMax(getMaxVolume());
                volumeSeekBar.setProgress(getCurrentVolume());

            }
            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

            btnBrightness = findViewById(R.id.btnBrightness);
            btnBrightness.setOnClickListener(new ControlsShowClickListener(this));


            btnVolumes = findViewById(R.id.btnVolumes);
            btnVolumes.setOnClickListener(new ShowPanelClickListener(this));

            RelativeLayout layoutTitleTop = findViewById(R.id.layout_title_top);

            btnPopup = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.btn_popup);
            btnPopup.setOnClickListener(new OverlayPermissionClickListener(this));

            btnExpandControl = findViewById(R.id.btn_btnExpandControl);
            btnExpandControl.setOnClickListener(new ExpandPanelClickListener(this));

            expandableLayout = findViewById(R.id.expandable_layout);
            expandableLayout.setOnExpansionUpdateListener(new ExpandStateListener(this));

            regionVolume = findViewById(R.id.region_volume);

            regionBrightness = findViewById(R.id.region_brightness);

            btnEnableAllControl = findViewById(R.id.btnEnableAllControl);
            btnEnableAllControl.setOnClickListener(new UnlockRotationClickListener(this));

            layoutSkipPre10s = findViewById(R.id.layout_skip_pre_10s);
            layoutSkipNext10s = findViewById(R.id.layout_skip_next_10s);


            previewFrameLayout = findViewById(R.id.previewFrameLayout);
            preImageView = findViewById(R.id.preImageView);
            previewTimeBar = findViewById(R.id.previewTimebar);
            // PlayerEventListener2 is added to the time bar's y list and PlayerEventListener
            // becomes its preview loader; this activity is then added to M.
            previewTimeBar.y.add(new PlayerEventListener2(this));
            previewTimeBar.setPreviewLoader(new PlayerEventListener(this));
            previewTimeBar.M.add(this);

            RelativeLayout layout_btn_bot = findViewById(R.id.layout_btn_bot);

            btnPlayPause1 = findViewById(R.id.btnPlayPause);
            btnPlayPause1.setImageDrawable(playPauseDrawable);

            // For a single-item playlist, shouldAutoPlay is taken from the negation of the
            // player's k() before the service is paused.
            if (playerHolder.playlist.size() == 1) {
                shouldAutoPlay = !playerHolder.getPlayer().k();
                PlaybackState.INSTANCE.service.pause();
            }
            // The drawable's starting icon follows the player's k() as read after any pause above.
            if (playerHolder.getPlayer().k()) {
                playPauseDrawable.showPlaying(true);
            } else {
                playPauseDrawable.showPaused(true);
            }
            btnPlayPause1.setOnClickListener(new PlayPauseClickListener(this));

            btnResize = findViewById(R.id.btnResize);
            btnResize.setOnClickListener(new ResizeModeClickListener(this));

            btnSeekTrackPreviousBack = findViewById(R.id.btn_skip_pre_10s);
            btnSeekTrackPreviousBack.setOnClickListener(new SeekBackClickListener(this));

            btnSeekTrackNextForward = findViewById(R.id.btn_skip_next_10s);
            btnSeekTrackNextForward.setOnClickListener(new SeekForwardClickListener(this));

            btnSkipNextTrack = findViewById(R.id.btn_skip_next);
            btnSkipNextTrack.setOnClickListener(new NextTrackClickListener(this));

            btnSkipPreviousTrack = findViewById(R.id.btn_skip_pre);
            btnSkipPreviousTrack.setOnClickListener(new PreviousTrackClickListener(this));

            btnLock = findViewById(R.id.btnLock);
            btnLock.setOnClickListener(new FullscreenClickListener(this));

            // A second single-item block runs after the buttons are wired; it calls c(0L), shows
            // the paused icon, recomputes shouldAutoPlay and then calls togglePause once.
            if (playerHolder.playlist.size() == 1 ) {
                playerHolder.getPlayer().c(0L);
                playPauseDrawable.showPaused(true);
                if (playerHolder.getPlayer() != null) {
                    shouldAutoPlay = !playerHolder.getPlayer().k();
                    playerHolder.togglePause();
                }
            }
            layoutAllControl = findViewById(R.id.layout_all_control_container);

            // The ticker first runs 500 ms after creation; keeping it in hideControlsRunnable lets
            // the lifecycle methods cancel or repost this exact instance.
            layoutAllControl.postDelayed(hideControlsRunnable = new PlayerProgressTicker(this), 500);
            layoutAllControl.setOnClickListener(new ControlsClickListener(this));

           recyclerViewPlaylist = findViewById(R.id.recyclerView_playlist);
           recyclerViewPlaylist.setLayoutManager(new HPLAY_SX_WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
           playingListAdapter = new PlayingListAdapter(this);
           recyclerViewPlaylist.setAdapter(playingListAdapter);
           // The adapter receives the shared playlist from PlaybackState, not a list of its own.
           playingListAdapter.setItems(playerHolder.playlist);

            int CurrentIndex = playerHolder.getCurrentIndex();

            // l0 is called only for an index within [0, playlist size), so an unset or stale
            // current index causes no scroll.
            if (lastPlaylistIndex != CurrentIndex) {
                lastPlaylistIndex = playerHolder.getCurrentIndex();
                if (lastPlaylistIndex >= 0 && lastPlaylistIndex < playerHolder.playlist.size())
                    recyclerViewPlaylist.l0(lastPlaylistIndex);
            }

            expandableRecyclerViewLayout = findViewById(R.id.expandable_recyclerView_layout);

            btnCloseList = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.btn_CloseList);
            btnCloseList.setOnClickListener(new ExpandLayoutClickListener(this));

            int value = getResources().getConfiguration().orientation;

            // Applies the portrait or landscape layout once at start; later rotations are handled
            // in onConfigurationChanged.
            updateLayoutForOrientation(value);
        }

        // These measurements run whether or not a player exists; onTouch splits the screen at half
        // of screenWidth and scales drags by screenHeight.
        display = getWindowManager().getDefaultDisplay();

        displaySize = new Point();
        display.getSize(displaySize);
        int width = displaySize.x;
        screenWidth = width;


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;

        screenHeight = h;


        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());


    }

    /**
     * The ticker is stopped first, then the service is asked to play in the popup, and
     * isLeavingActivity is set before finish() so that the onStop which follows does not pause
     * playback.
     */
    public void switchToPopupPlayer() {
        VideoService service = PlaybackState.INSTANCE.service;
        long position = playerHolder.position;
        // The ticker removes any popup, so it is stopped before the popup opens.
        layoutAllControl.removeCallbacks(hideControlsRunnable);
        service.playVideo(true);
        isLeavingActivity = true;
        finish();
    }

    /**
     * Settings.canDrawOverlays exists only from API 23, which the TargetApi annotation marks.
     */
    @Override
    @TargetApi(23)
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: a return for activityRequestCode switches to the popup
        // player once overlay permission has been granted.
        if (activityRequestCode == requestCode && Settings.canDrawOverlays(this)) {
            switchToPopupPlayer();
        }
    }

    /**
     * Each orientation change re-runs the same margin and skip-button update that onCreate applied
     * at start.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);
        int value = config.orientation;
        updateLayoutForOrientation(value);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.d_more_option, menu);
        return true;
    }

    @Override
    public boolean K() {
        h.a();
        return true;
    }

    /**
     * Returns false from every branch, including the ones that handled the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_info) {
            VideoItem video = playerHolder.currentItem;
            // With no current item, neither the info dialog nor the share chooser opens.
            if (video == null) return false;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view1 = getLayoutInflater().inflate(R.layout.hplay_sx_content_video_info, null);
            ((TextView) view1.findViewById(R.id.txtVideoTitle)).setText(video.title);
            TextView txtLocation = view1.findViewById(R.id.txtLocation_value);
            txtLocation.setText(video.path);
            // A TextView must be selected for marquee ellipsizing to scroll long paths.
            txtLocation.setSelected(true);
            ((TextView) view1.findViewById(R.id.txtFormat_value)).setText(VideoUtils.getFormat(video.path));
            ((TextView) view1.findViewById(R.id.txtFileSize_value)).setText(Formatter.formatFileSize(this, video.size));
            builder.setView(view1);
            builder.create().show();
        } else if (id == R.id.action_share) {
            VideoItem video = playerHolder.currentItem;
            if (video == null) return false;
            Intent intent = VideoUtils.createShareIntent(this, video);
            startActivity(Intent.createChooser(intent, getString(R.string.action_share)));
        } else if (id == R.id.action_equalizer) {
            // eqFrame becomes visible here, and onBackPressed hides it again before any other back
            // action.
            findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.eqFrame).setVisibility(View.VISIBLE);
            int audioSessionId = playerHolder.getPlayer().u;
            // q0 is static on t3.a_2, so it is set before the fragment instance is created; a new
            // fragment is built on every selection and given the player's u value through p0.
            t3.a_2.q0 = Color.parseColor("#4caf50");

            Bundle bundle = new Bundle();
            t3.a_2 eqFragment = new t3.a_2();
            eqFragment.p0 = audioSessionId;
            eqFragment.I0(bundle);

            // The fragment is passed with eqFrame's id to a k1.a_2 built on the fragment manager
            // returned by B().
            c0_2 supportFragmentManager = B();
            l0_2 ft = new k1.a_2(supportFragmentManager);
            ft.e(com.pelnotra.musicmedia.allformatvideoplayer.R.id.eqFrame, eqFragment);
            ft.c();
        }
        return false;
    }


    // Updates the rotation icon and stores the chosen orientation

    public final void applyScreenOrientation(int orientationValue) {

        // Portrait and sensor-portrait share one icon, landscape and sensor-landscape another, and
        // sensor and full-sensor a third; any other value leaves the icon unchanged but is still
        // stored.
        if (rotationButton != null) {
            switch (orientationValue) {
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    rotationButton.setIcon(hc.a_2.b_2.PHONE_ROTATE_PORTRAIT);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                    rotationButton.setIcon(hc.a_2.b_2.PHONE_ROTATE_PORTRAIT);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    rotationButton.setIcon(hc.a_2.b_2.PHONE_ROTATE_LANDSCAPE);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                    rotationButton.setIcon(hc.a_2.b_2.PHONE_ROTATE_LANDSCAPE);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
                    rotationButton.setIcon(hc.a_2.b_2.SCREEN_ROTATION);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
                    rotationButton.setIcon(hc.a_2.b_2.SCREEN_ROTATION);
                    break;
            }
        }
        // The preference is written even when rotationButton is null, and apply() saves it in the
        // background without blocking the UI thread.
        int tempScreenOrientation = orientationValue;
        Objects.requireNonNull(PreferenceStore.getInstance(HPLAY_SX_PlayVideoActivity.this));
        SharedPreferences.Editor editor = PreferenceStore.preferences.edit();
        editor.putInt("screen_orientation", tempScreenOrientation);
        editor.apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a shared player the overlay views were never looked up, so gestures do nothing.
        if (lvBrightnessSlider == null || playerHolder.getPlayer() == null) {
            return true;
        }

        // Returning true at the end consumes every event that reaches this listener.
        float x = event.getX();
        float y = event.getY();
        int avg;

        switch (event.getAction()) {
            // A new touch clears both adjust modes. Example: with screenWidth 1080, the half is
            // 540, so a down at x = 540 counts as left and x = 541 as right.
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                downX = event.getX();
                downY = event.getY();
                moveStartX = x;
                moveStartY = y;
                isAdjustingVolume = false;
                isAdjustingBrightness = false;
                if ((event.getX() < screenWidth / 2) || (event.getX() <= screenWidth / 2)) {
                    isLeftSide = true;
                    isRightSide = false;
                } else {
                    isLeftSide = false;
                    isRightSide = true;
                }
                break;

            // Lifting the finger hides all four brightness and volume overlays, whichever mode was
            // active.
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                float swipeX = downX - upX;
                float swipeY = downY - upY;
                long timeDifference = Calendar.getInstance().getTimeInMillis() - lastTouchTime;


                lvBrightnessSlider.setVisibility(View.GONE);
                lvBrightnessCenterText.setVisibility(View.GONE);
                lvVolumeCenterText.setVisibility(View.GONE);
                lvVolumeSlider.setVisibility(View.GONE);

                // A mostly vertical or equal movement is treated as a tap; only a touch shorter
                // than 150 ms updates lastTapTime.
                if (Math.abs(swipeX) <= Math.abs(swipeY)) {
                    // short tap: remember when it happened
                    if (timeDifference < 150) {
                        long sinceLastTap = SystemClock.elapsedRealtime() - lastTapTime;
                        lastTapTime = SystemClock.elapsedRealtime();
                    }
                } else if (Math.abs(swipeX) > 160) {
                    int nDirection = 0;
                    if (swipeX > 0) nDirection = 1;
                    else if (swipeX == 0) nDirection = 0;
                    else nDirection = -1;

                    if (nDirection > 0) {
                        // swipe left: rewind 7 seconds
                        f0_2 player = playerHolder.getPlayer();
                        int newPositionMillis = (int) (player.getCurrentPosition()) - 7000;

                        // The rewind happens only when the result would not be negative; at
                        // position 5000 ms, 5000 - 7000 < 0, so the position is left unchanged.
                        if ((int) (player.getCurrentPosition()) - 7000 >= 0) {

                            playerHolder.getPlayer().c(newPositionMillis);
                        }
                    } else {
                        // swipe right: forward 7 seconds
                        f0_2 player = playerHolder.getPlayer();
                        if (player != null) {
                            long newPosition = (int) (player.getCurrentPosition()) + 7000;

                            // The forward seek happens only when the target is within the
                            // duration; at 10000 ms in a 15000 ms video, 17000 > 15000, so nothing
                            // happens.
                            if (newPosition <= playerHolder.getPlayer().getDuration()){
                                playerHolder.getPlayer().c(newPosition);
                            }
                        }
                    }
                }


                break;

            case MotionEvent.ACTION_MOVE:

                // The offsets are measured from the down point, not from the previous move event.
                deltaX = (long) Math.ceil(event.getX() - downX);
                deltaY = (long) Math.ceil(event.getY() - downY);

                float moveDistanceY = y - moveStartY;
                float moveDistanceX = Math.abs(x - moveStartX);
                // 只能进行初始化操作
                if (!isAdjustingVolume && !this.isAdjustingBrightness && moveDistanceX <= 80 && Math.abs(moveDistanceY) <= 80) {
                    if (Math.abs(deltaY) > Math.abs(deltaX)) {
                        if (isLeftSide) {
                            // brightness
                            this.isAdjustingBrightness = true;
                            float brightness = getWindow().getAttributes().screenBrightness;
                            // A negative window brightness means no override is set, so the start
                            // value comes from the system setting (0–255); otherwise the window's
                            // 0–1 value is scaled to 0–255.
                            if (brightness < 0) {
                                try {
                                    startBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                } catch (Settings.SettingNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                startBrightness = brightness * 255;
                            }


                        } else if (isRightSide) {

                            // volume
                            isAdjustingVolume = true;
                            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }


                    }
                }

                // The sign is flipped so that dragging up brightens. Example: screenHeight 2000
                // and a 200 px upward drag give delta = 200 * 255 * 3 / 2000 = 76; from a start of
                // 128, (128 + 76) / 255 = 0.8. Window brightness is kept between 0.01 and 1.0.
                if (this.isAdjustingBrightness) {
                    moveDistanceY = -moveDistanceY;
                    int delta = (int) (moveDistanceY * 255.0F * 3.0F / screenHeight);
                    WindowManager.LayoutParams wl = getWindow().getAttributes();
                    if ((startBrightness + (float) delta) / 255.0F >= 1.0F) {
                        wl.screenBrightness = 1.0F;
                    } else if ((startBrightness + (float) delta) / 255.0F <= 0.0F) {
                        wl.screenBrightness = 0.01F;
                    } else {
                        wl.screenBrightness = (startBrightness + (float) delta) / 255.0F;
                    }

                    lvBrightnessSlider.setVisibility(View.VISIBLE);
                    lvBrightnessCenterText.setVisibility(View.VISIBLE);

                    this.getWindow().setAttributes(wl);
                    float perc = startBrightness * 100.0F / 255.0F;
                    // Example continued: perc = 128 * 100 / 255 ≈ 50.2 and avg = 200 * 300 / 2000
                    // + 50.2 = 80.2, truncated to 80 and clamped to 1–100; the overlay bar and the
                    // brightness seek bar both receive it.
                    avg = (int) (moveDistanceY * 3.0F * 100.0F / screenHeight + perc);
                    if (avg > 100) {
                        avg = 100;
                    } else if (avg < 1) {
                        avg = 1;
                    }

                    pb_brightness_center.setProgress(avg);
                    brightnessSeekBar.setProgress(avg);
                    brightness_perc_center_text.setText(MessageFormat.format(" {0}", avg));

                }

                // Example: maximum volume 15, screenHeight 2000 and a 200 px upward drag give
                // delta = 15 * 600 / 2000 = 4, so a saved volume of 6 becomes 10; perc = 6 * 100 /
                // 15 = 40, and avg = 30 + 40 = 70.
                if (isAdjustingVolume) {
                    lvVolumeCenterText.setVisibility(View.VISIBLE);
                    moveDistanceY = -moveDistanceY;
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int delta = (int) (maxVolume * moveDistanceY * 3F / screenHeight);
                    // The flag value 0 asks the system not to show its own volume UI while the
                    // drag adjusts the stream.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume + delta, 0);
                    int perc = savedVolume * 100 / maxVolume;
                    avg = (int) (moveDistanceY * 3.0F * 100.0F / screenHeight + perc);

                    lvVolumeSlider.setVisibility(View.VISIBLE);

                    // avg is clamped to 0–100, and below 1 the mute icon replaces the volume icon
                    // and the number is hidden.
                    if (avg <= 100) {
                        if (avg < 0) {
                            avg = 0;
                        }
                    } else avg = 100;

                    if (avg < 1) {
                        imgIconVolume.setImageResource(R.drawable.sx_ic_volume_mute);
                        tv_vol_centerText.setVisibility(View.GONE);
                    } else if (avg >= 1) {
                        imgIconVolume.setImageResource(R.drawable.sx_ic_volume);
                        tv_vol_centerText.setVisibility(View.VISIBLE);
                    }

                    playerHolder.getPlayer().H(avg);
                    tv_vol_centerText.setText(MessageFormat.format(" {0}", avg));
                    pb_volume_center.setProgress(avg);
                    // The seek bar re-reads the stream volume instead of using avg, so it shows
                    // the raw step value the system actually holds.
                    volumeSeekBar.setProgress(getCurrentVolume());
                }

                break;
        }



        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh interstitial load, using the third entry of interstitialIds, is requested on
        // every resume.
        AdManager2.getInstance(this).loadInterstitial(HPLAY_SX_PlayVideoActivity.this, AdManager.interstitialIds[2], "");

        // layoutAllControl is null when no player existed at creation, so the ticker is reposted
        // only for a fully built screen.
        if (layoutAllControl != null) {
            layoutAllControl.postDelayed(hideControlsRunnable, 500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(layoutAllControl!=null){
            // Removes pending posts of the ticker so that it does not run while the activity is
            // paused.
            layoutAllControl.removeCallbacks(hideControlsRunnable);
        }
    }

    @Override
    public void onDestroy() {
        // The shared player is detached from both views before destruction so that it stays bound
        // to no view of a destroyed activity.
        playerControlView.setPlayer(null);
        PlayerView ownPlayerView = findViewById(com.pelnotra.musicmedia.allformatvideoplayer.R.id.player_view);
        if (ownPlayerView != null) {
            ownPlayerView.setPlayer(null);
        }
        if (staticPlayerView == ownPlayerView) {
            staticPlayerView = null;
        }
        super.onDestroy();
    }


    /**
     * Restarts the ticker's three-second hide countdown.
     */
    public final void resetHideTimer() {
        // Writes the same field that ACTION_DOWN sets, so the tap duration in ACTION_UP is also
        // measured from this call.
        lastTouchTime = System.currentTimeMillis();
    }


    public final void toggleControls() {
        // The decision depends only on the control view's visibility; the locked state is checked
        // inside showControls.
        if (playerControlView.getVisibility() == View.VISIBLE) {
            playerControlView.c();
        } else {
            showControls();
        }
    }

    public final void showControls() {

                resetHideTimer();

        // While locked, only the unlock button, whose listener is UnlockRotationClickListener, is
        // made visible and the control view is not shown.
        if(isLocked){
            if (btnEnableAllControl != null) {
                btnEnableAllControl.setVisibility(View.VISIBLE);
            }
        }else {

            if (playerControlView != null) {
                playerControlView.n();
            }
        }
    }

    /**
     * Orientation values other than portrait and landscape change nothing.
     */
    public final void updateLayoutForOrientation(int value) {
        if (value == Configuration.ORIENTATION_PORTRAIT) {
            if (layoutSkipPre10s != null) {
                layoutSkipPre10s.setVisibility(View.GONE);
            }

            if (layoutSkipNext10s != null) {
                layoutSkipNext10s.setVisibility(View.GONE);
            }

            if (this.toolbar != null) {
                ViewGroup.MarginLayoutParams mpres = (ViewGroup.MarginLayoutParams) this.toolbar.getLayoutParams();
                // The cast truncates the density before multiplying; with a density of 2.75 the
                // margin is 2 * 10 = 20 px here and 2 * 50 = 100 px in landscape.
                mpres.setMarginEnd((int) getDensity() * 10);

            }

            if (this.btnExpandControl != null) {
                ViewGroup.MarginLayoutParams mpres = (ViewGroup.MarginLayoutParams) this.btnExpandControl.getLayoutParams();
                mpres.setMarginEnd((int) getDensity() * 10);

            }

        } else if (value == Configuration.ORIENTATION_LANDSCAPE) {
            if (this.toolbar != null) {
                ViewGroup.MarginLayoutParams mpres = (ViewGroup.MarginLayoutParams) this.toolbar.getLayoutParams();
                mpres.setMarginEnd((int) getDensity() * 50);
            }

            if (this.btnExpandControl != null) {
                ViewGroup.MarginLayoutParams mpres = (ViewGroup.MarginLayoutParams) this.btnExpandControl.getLayoutParams();
                mpres.setMarginEnd((int) getDensity() * 50);

            }
            if (layoutSkipPre10s != null) {
                layoutSkipPre10s.setVisibility(View.VISIBLE);
            }

            if (layoutSkipNext10s != null) {
                layoutSkipNext10s.setVisibility(View.VISIBLE);
            }

        }
    }

    public final float getDensity() {
        // DisplayMetrics.density is the logical scale factor, screen dpi / 160, so a 480 dpi
        // screen gives 3.0; it is not a dpi value.
        float densityDpi = (float) getResources().getDisplayMetrics().density;
        return densityDpi;
    }

    public final int getMaxVolume() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // determine the maximum volume for the music stream
        int streamMaxVolume;
        // The result is -1 when the query throws, 1 when no AudioManager is available (0 raised to
        // 1), and otherwise the stream maximum with 0 raised to 1.
        if (mAudioManager != null) {
            try {
                streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            } catch (Throwable x) {
                x.printStackTrace();
                return -1;
            }
        } else {
            streamMaxVolume = 0;
        }
        return streamMaxVolume < 1 ? 1 : streamMaxVolume;
    }

    public final int getCurrentVolume() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Returns 0 when no AudioManager is available, which keeps the seek bar from being set
        // from a missing service.
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    @Override
    public void f(g_2 observable, int type) {

    }

    @Override
    public void o(g_2 observable, int type) {

    }

    @Override
    public void v(g_2 observable, int type, boolean shuffleModeEnabled) {

    }


    @Override
    public void onStop() {
        super.onStop();

        // togglePause runs only when a player exists and its k() is true; clearing the flag after
        // each stop means a later ordinary stop applies the pause again.
        if (!isLeavingActivity) {
            if (playerHolder.getPlayer() != null && playerHolder.getPlayer().k()) {
                playerHolder.togglePause();
            }
        }
        isLeavingActivity = false;
    }


}
