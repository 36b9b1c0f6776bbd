/*
 * Plays the shared playlist held in PlaybackState.INSTANCE through a PlayerEngineHolder's player,
 * and can show it in a floating overlay window. Commands arrive from start intents, the media
 * session callback and the popup's click listeners, and handleCommand dispatches them to next,
 * previous, toggle, close, pause or play. playNext and playPrevious choose an index, either in
 * plain order or through shuffleOrder, store that item in playlist.currentItem and then call
 * playVideo. playVideo rebuilds the media source only when the item's path has changed. onCreate
 * must run before commands arrive, because it sets audioManager and notificationHelper, and
 * onDestroy tears the player down.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.kxUtil.HPLAY_SX_MediaButtonIntentReceiver;

import d6.o_2;
import d6.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import k5.f0_2;
import k5.g0_2;
import k5.j_2;
import k5.l_2;
import k5.m_2;
import k5.n_2;
import k5.v_2;
import k5.w_2;
import k5.z_2;

import o6.g_2;

import p0.q_2;

import p5.e_2;

import app.player.ui.PlayerEngineHolder;
import app.player.ui.PlaybackState;

import r6.k_2;
import r6.t_2;

import s6.a0_2;

import drawable.PlayPauseDrawable;

import videoplayer.OpenPlayerClickListener;
import videoplayer.ControlsAutoHideTask;
import videoplayer.DragTouchListener;
import videoplayer.CloseClickListener;
import videoplayer.ViewPositionClickListener;
import videoplayer.TogglePauseClickListener;
import videoplayer.TouchInterceptFrameLayout;
import videoplayer.MediaSessionCallback;

import model.VideoItem;

import app.core.PreferenceStore;

public class VideoService extends Service implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Used as the fallback index in findCurrentIndex and as the popup's first x and y offsets.
     */
    public static final int ZERO_INDEX = 0;
    public MediaSessionCompat mediaSession;
    public PlayPauseDrawable playbackUi = new PlayPauseDrawable();
    /**
     * Permutation of playlist indices. Its starting length of 10 means findShuffledPosition
     * reshuffles whenever the playlist size differs from this array's length.
     */
    public int[] shuffleOrder = new int[10];

    /**
     * Fills the array with 0..n-1 and then permutes it in place. With 0 or 1 items it returns
     * early and keeps the old array, so the length can still differ from the playlist size.
     * Example: with 3 items the array starts as [0,1,2] and might end as [2,0,1].
     */
    public void shuffle() {
        if (playlist.playlist.size() <= 1)
            return;
        shuffleOrder = new int[playlist.playlist.size()];
        for (int i = 0; i < playlist.playlist.size(); i++) {
            shuffleOrder[i] = i;
        }
        // Same array reference as shuffleOrder, so every swap changes the field directly.
        int[] shuffledArray = shuffleOrder;
        Random random = new Random();
        // Fisher-Yates shuffle of the playlist indices
        for (int i = shuffledArray.length; --i > 0; ) {
            // j can equal i, so an element may stay in its place.
            int j = random.nextInt(i + 1);
            int temp = shuffledArray[j];
            shuffledArray[j] = shuffledArray[i];
            shuffledArray[i] = temp;
        }
    }

    public enum PopupSize {
        SMALL, NORMAL, LARGE
    }

    /**
     * Scans the whole list by path with no break, so the last match wins. It returns -1 only for
     * an empty list; when no item matches it returns 0. Example: paths [a,b,a] with current item a
     * gives 2.
     */
    public int findCurrentIndex() {
        if (playlist.playlist.size() == 0) {
            return -1;
        }
        int currentIndex = ZERO_INDEX;
        for (int i = 0; i < playlist.playlist.size(); i++) {
            if (playlist.currentItem.path.equals(playlist.playlist.get(i).path)) {
                currentIndex = i;
            }
        }
        return currentIndex;

    }

    public PlayerView playerView;
    public FrameLayout popupView;
    public View controlsContainer;

    public WindowManager.LayoutParams popupLayoutParams;
    public WindowManager windowManager;

    public ImageView fullScreenButton;
    public ImageView closeButton;
    public ImageView resizeButton;
    public ImageButton playPauseButton;

    public RelativeLayout topControls;

    /**
     * Holds the size that the next updatePopupLayout call will apply. Each call then moves it one
     * step along the cycle.
     */
    public PopupSize popupSize = PopupSize.SMALL;

    /**
     * Set in playVideo before updatePopupLayout runs, because the layout params read it.
     */
    public int windowType;

    public q_2 notificationHelper;

    public boolean pausedByUser = false;

    public PreferenceStore preferences;
    public AudioManager audioManager;
    /**
     * Set only when focus is lost for a short time while playing. Cleared on focus gain or on
     * permanent loss.
     */
    public boolean resumeAfterFocusLoss = false;

    /**
     * Creates the holder only if none exists, then adds an event listener to instance.c.h. It is
     * called from onCreate, and from playVideo when the holder is missing.
     */
    public void initPlayer() {
        if (playerManager == null)
            playerManager = new PlayerEngineHolder(getApplicationContext());
        f0_2 instance = playerManager.player;
        z_2.a_2 eventListener = new z_2.a_2() {
            @Override
            public void c() {
                // Clears the seekPending flag in the shared playback state.
                PlaybackState.INSTANCE.seekPending = false;
            }

            @Override
            public void f(boolean playWhenReady, int state) {
                // State 4: playback of the current video has ended
                if (state == 4) {
                    playNext();
                }
            }

            @Override
            public void y(w_2 parameters) {
            }

            @Override
            public void t(y_2 trackGroups, g_2 trackSelections) {
            }

            @Override
            public void g(boolean loading) {
            }

            @Override
            public void o(int reason) {
            }

            @Override
            public void m(g0_2 timeline, Object manifest, int reason) {
            }

            @Override
            public void k(int mode) {
            }

            @Override
            public void w(boolean b) {
                // Regenerates shuffleOrder whatever the boolean argument is.
                shuffle();
            }

            @Override
            public void q(j_2 error) {
                // Logs the cause, then advances to the next item, so one failing file does not
                // stop the playlist.
                Log.d("ZZ", error.getCause().toString());
                handleCommand("com.example.d.allformatvideoplayer.next");
            }
        };
        instance.J();
        instance.c.h.add(eventListener);

    }

    /**
     * Shared singleton. Callers set its currentItem before calling playVideo.
     */
    public PlaybackState playlist = PlaybackState.INSTANCE;

    /**
     * Does nothing at all, popup included, when audio focus is not granted. A new source is built
     * only when the loaded path does not contain the requested one.
     */
    public void playVideo(boolean show) {
        boolean focus = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        if (!focus) {
            return;
        }

        if (playerManager == null) {
            initPlayer();
        }
        // Uses contains, not equals. For example, with "/a/clip.mp4" loaded, a request for
        // "clip.mp4" matches and nothing is reloaded.
        if (!currentItem.path.contains(PlaybackState.INSTANCE.currentItem != null ? PlaybackState.INSTANCE.currentItem.path : "77777777777")) {
            Log.e("ppp7", "playVideo: " + PlaybackState.INSTANCE.currentItem);
            // Records the new item, so a repeat call for the same item skips the rebuild.
            currentItem = PlaybackState.INSTANCE.currentItem;

            // Build a media source for the current item and prepare the player with it
            PlayerEngineHolder holder = this.playerManager;
            e_2 extractorsFactory = new e_2();
            k_2.a_2 dataSourceFactory = holder.httpFactory;
            t_2 errorPolicy = new t_2();
            p6.e_2.f(true);
            VideoItem item = PlaybackState.INSTANCE.currentItem;
            Uri uri = Uri.parse(item != null ? item.path : "77777777777");
            d6.k_2 mediaSource = new o_2(uri, dataSourceFactory, extractorsFactory, errorPolicy, null, 1048576, null, null);
            f0_2 player = holder.player;
            player.J();
            d6.q_2 previousSource = player.w;
            if (previousSource != null) {
                previousSource.e(player.m);
                l5.a_2 analytics = player.m;
                for (l5.a_2.b_2 period : new ArrayList<>(analytics.f.a)) {
                    analytics.I(period.c, period.a);
                }
            }
            player.w = mediaSource;
            mediaSource.g(player.d, player.m);
            m5.j_2 audioFocus = player.n;
            boolean playWhenReady = player.k();
            // The command is -1 only when audioFocus.a is set and the player is not meant to play
            // when ready; every other case passes 1 to I.
            int playerCommand;
            if (audioFocus.a != null) {
                if (!playWhenReady) {
                    playerCommand = -1;
                } else {
                    if (audioFocus.d != 0) {
                        audioFocus.a(true);
                    }
                    playerCommand = 1;
                }
            } else {
                playerCommand = 1;
            }
            player.I(player.k(), playerCommand);

            // Reset the playback position and hand the new source to the playback thread
            l_2 playerImpl = player.c;
            // Clears the position fields before building a fresh playback info for periodId at
            // position 0.
            playerImpl.s = null;
            playerImpl.u = 0;
            playerImpl.v = 0;
            playerImpl.w = 0L;
            d6.q_2.a_2 periodId = playerImpl.t.d(playerImpl.n, playerImpl.a);
            v_2 info = playerImpl.t;
            v_2 playbackInfo = new v_2(info.a, info.b, periodId, 0L, -9223372036854775807L, 2, false, info.h, info.i,
                    periodId, 0L, 0L, 0L);
            // p and o are updated before message 0 carrying the source is posted to the playback
            // handler, and E is called after it.
            playerImpl.p = true;
            playerImpl.o++;
            playerImpl.f.i.a.obtainMessage(0, 1, 0, mediaSource).sendToTarget();
            playerImpl.E(playbackInfo, false, 4, 1, false, false);
            // After the source is handed over, playback follows the shared autoPlay flag, so a new
            // item may load paused.
            this.playerManager.setPlayWhenReady(PlaybackState.INSTANCE.autoPlay);
        }

        // The popup is built only when requested, when none exists, and when the API level is 22
        // or lower or overlay permission is granted. Otherwise playback goes on with no window.
        if (show && popupView == null && (Build.VERSION.SDK_INT <= 22 || Settings.canDrawOverlays(getApplicationContext()))) {
            removePopup();
            popupView = new TouchInterceptFrameLayout(this, this);
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mainPopupLayout = inflater.inflate(R.layout.hplay_sx_popup_video, popupView);
            playerView = mainPopupLayout.findViewById(R.id.player_view);
            playerView.setPlayer(playerManager.player);
            controlsContainer = mainPopupLayout.findViewById(R.id.layout_all_control_container);
            topControls = mainPopupLayout.findViewById(R.id.layout_control_top);
            fullScreenButton = mainPopupLayout.findViewById(R.id.btnFullScreenMode);
            fullScreenButton.setOnClickListener(new OpenPlayerClickListener(this));
            closeButton = mainPopupLayout.findViewById(R.id.btnClosePopUp);
            closeButton.setOnClickListener(new CloseClickListener(this));
            resizeButton = mainPopupLayout.findViewById(R.id.btnResize);
            resizeButton.setOnClickListener(new ViewPositionClickListener(this));

            playPauseButton = mainPopupLayout.findViewById(R.id.btnPlayPause);
            playPauseButton.setImageDrawable(playbackUi);
            // The icon starts in the playing state when the popup is created.
            playbackUi.showPlaying(false);
            playPauseButton.setOnClickListener(new TogglePauseClickListener(this));

            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            //Choose the overlay window type based on the SDK version available in the device
            windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

            // Must run after windowType is set. It also moves popupSize one step along the cycle.
            updatePopupLayout(ZERO_INDEX, ZERO_INDEX);

            //Add the view to the window
            windowManager.addView(popupView, popupLayoutParams);
            // The view is added hidden, the drag listener is attached and the auto-hide task is
            // queued 500 ms ahead, then the view is shown at once.
            popupView.setVisibility(View.GONE);
            controlsContainer.setOnTouchListener(new DragTouchListener(this));
            ControlsAutoHideTask runnableTask = new ControlsAutoHideTask(this);
            controlsContainer.postDelayed(runnableTask, 500);
            if (popupView != null) {
                popupView.setVisibility(View.VISIBLE);
            }
        }
    }

    public PlayerEngineHolder playerManager;
    public VideoItem currentItem = new VideoItem();

    /**
     * Reports false while no holder exists.
     */
    public boolean isPlaying() {
        if (playerManager == null) {
            return false;
        }
        return playerManager.isPlaying();
    }

    /**
     * When player.t() is true, it steps back one slot in shuffleOrder, wrapping from the first
     * slot to the last. A position of -1 also lands on the last slot. Otherwise it steps back one
     * playlist index; for example, index 0 of 4 items wraps to 3.
     */
    public final void playPrevious() {
        int start;
        if (playerManager.player.t()) {
            if (findShuffledPosition() > 0)
                start = shuffleOrder[findShuffledPosition() - 1];
            else
                start = shuffleOrder[shuffleOrder.length - 1];
        } else {
            start = findCurrentIndex() - 1;
            if (start < 0) start = playlist.playlist.size() - 1;
        }
        // Keeps the get below from indexing an empty list or outside it.
        VideoItem previous = (playlist.playlist.size() == 0 || start == -1 || start >= playlist.playlist.size()) ? null : playlist.playlist.get(start);
        if (previous == null) return;
        // Passes false, so moving to the previous item never opens a popup.
        playlist.currentItem = previous;
        playVideo(false);
    }

    /**
     * Stamped on each toggle.
     */
    public long lastToggleTime;

    public void pause() {
        if (playerManager != null) {
            playerManager.setPlayWhenReady(false);
        }
    }

    /**
     * Ignores a null action and any command that arrives before a holder exists. Actions must
     * match these strings exactly.
     */
    public void handleCommand(String intentAction) {
        if (intentAction == null || playerManager == null) {
            return;
        }

        if (intentAction.equals("com.example.d.allformatvideoplayer.next"))
            playNext();

        else if (intentAction.equals("com.example.d.allformatvideoplayer.previous"))
            playPrevious();

        else if (intentAction.equals("com.example.d.allformatvideoplayer.togglepause")) {
            if (playerManager.isPlaying()) {
                pause();
            } else {
                play();
            }
            // A toggle made without a popup returns here and skips the icon update. Otherwise the
            // icon follows isPlaying as read after the toggle.
            lastToggleTime = System.currentTimeMillis();
            if (popupView == null) {
                return;
            } else if (playerManager.isPlaying()) {
                playbackUi.showPlaying(false);
            } else {
                playbackUi.showPaused(false);
            }

        } else if (intentAction.equals("com.example.d.allformatvideoplayer.close")) {
            // Close removes the popup, calls cancel(null, notificationId), leaves the foreground
            // state and pauses. The player itself is kept.
            releasePlayerView();
            notificationHelper.b_4.cancel(null, notificationId);
            stopForeground(true);
            playerManager.setPlayWhenReady(false);

        } else if (intentAction.equals("com.example.d.allformatvideoplayerpause")) {
            // These two branches update the icon even with no popup, since playbackUi always
            // exists.
            pause();
            playbackUi.showPaused(false);

        } else if (intentAction.equals("com.example.d.allformatvideoplayerplay")) {
            play();
            playbackUi.showPlaying(false);
        }
    }

    /**
     * Starts playback only when a holder exists and focus is granted; otherwise nothing changes.
     */
    public void play() {
        if (playerManager != null) {
            boolean focus =
                    audioManager.requestAudioFocus(
                            this,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN)
                            == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            if (focus) {
                playerManager.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Detaches the player so the view stops rendering it, then removes the window.
     */
    public void releasePlayerView() {
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView = null;
        }
        removePopup();
    }

    /**
     * Acts only when both the window manager and the view exist, and calls togglePause on the
     * shared state after each removal.
     */
    public void removePopup() {
        if (windowManager != null && popupView != null) {
            windowManager.removeView(popupView);
            popupView = null;
            playlist.togglePause();
        }
    }

    /**
     * Based on this instance's hash code. The same id is passed when the notification is cancelled
     * on close.
     */
    public int notificationId = this.hashCode();
    public IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Pauses when audio output becomes noisy, such as when headphones are unplugged, but only if
     * playback is running.
     */
    public final BroadcastReceiver noisyReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction() != null
                            && intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                        if (isPlaying()) {
                            pause();
                        }
                    }
                }
            };

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder that exposes this service instance.
        return new VideoService.VideoBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks Android to call onRebind for later binds.
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // For the bluetooth action, the real command is read from the "command" extra.
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        String intentAction = intent.getAction();
        if (intentAction != null && intentAction.equals("com.example.d.allformatvideoplayer.video_service_blutooth") && intent.getExtras() != null)
            intentAction = intent.getExtras().getString("command");
        handleCommand(intentAction);
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player is created first, then the media session wired to the media button receiver,
        // then preferences, the notification helper, the audio manager and the noisy receiver.
        initPlayer();
        ComponentName mediaButtonReceiver = new ComponentName(this.getApplicationContext(), HPLAY_SX_MediaButtonIntentReceiver.class);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiver);

        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), 0, mediaButtonIntent, 0);

        mediaSession = new MediaSessionCompat(this, "Music Player");
        mediaSession.c(new MediaSessionCallback(this));
        mediaSession.a.g(3);
        mediaSession.a.e(mediaPendingIntent);

        preferences = PreferenceStore.getInstance(this);

        notificationHelper = new q_2(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        registerReceiver(noisyReceiver, noisyFilter);
    }

    public final void playNext() {
        // Both calls return the same item, because nextIndex only reads state. An empty list or an
        // out-of-range index returns early.
        if (getNextVideo() == null) {
            return;
        }
        playlist.currentItem = getNextVideo();
        playVideo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaSession.a.a();
        unregisterReceiver(noisyReceiver);

        // Release the player and everything attached to it
        PlayerEngineHolder holder = this.playerManager;
        f0_2 player = holder.player;
        if (player != null) {
            m5.j_2 audioFocus = player.n;
            if (audioFocus.a != null) {
                audioFocus.a(true);
            }
            l_2 playerImpl = player.c;
            StringBuilder builder = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [").append("ExoPlayerLib/2.9.6")
                    .append("] [").append(a0_2.e).append("] [");
            HashSet<String> registeredModules = n_2.a;
            String modules;
            synchronized (n_2.class) {
                modules = n_2.b;
            }
            Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
            m_2 internalPlayer = playerImpl.f;
            synchronized (internalPlayer) {
                if (!internalPlayer.y) {
                    // Posts message 7, then waits on internalPlayer's monitor until y becomes
                    // true.
                    internalPlayer.i.c(7);
                    boolean interrupted = false;
                    // Wait until the playback thread has been released
                    while (!internalPlayer.y) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            // An interrupt is remembered rather than ending the wait, so the
                            // release still finishes. The interrupt flag is set again afterwards.
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);
            player.B();
            Surface surface = player.o;
            if (surface != null) {
                if (player.p) {
                    surface.release();
                }
                player.o = null;
            }
            d6.q_2 mediaSource = player.w;
            if (mediaSource != null) {
                mediaSource.e(player.m);
                player.w = null;
            }
            player.l.b(player.m);
            player.x = Collections.emptyList();
            // Clearing holder.player makes the null check above skip any later release.
            holder.player = null;
        }
        stopForeground(true);

        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }

        releasePlayerView();
    }

    /**
     * In the shuffled branch the last slot wraps to shuffleOrder[0], and so does a position of -1.
     * Otherwise the index goes up by one and wraps to 0; for example, current index 2 of 3 gives
     * 0.
     */
    public final int nextIndex() {
        if (playerManager.player.t()) {
            return findShuffledPosition() >= shuffleOrder.length - 1 ? shuffleOrder[0] :
                    shuffleOrder[findShuffledPosition() + 1];
        } else {
            int next = findCurrentIndex() + 1;
            return next < playlist.playlist.size() ? next : 0;
        }
    }

    /**
     * Returns null for an empty list or an index outside it. nextIndex is evaluated up to three
     * times.
     */
    public final VideoItem getNextVideo() {
        if (playlist.playlist.size() == 0) return null;
        if (nextIndex() <= -1)
            return null;
        return nextIndex() >= playlist.playlist.size() ? null : playlist.playlist.get(nextIndex());
    }

    public final int findShuffledPosition() {
        // Reshuffles when the lengths differ, then finds the current playlist index (last match,
        // or -1) and returns its slot in shuffleOrder. Example: order [2,0,1] with current index 0
        // returns 1.
        if (shuffleOrder.length != playlist.playlist.size())
            shuffle();
        if (playlist.playlist.size() == 0) {
            return -1;
        }
        int currentIndex = -1;
        for (int i = 0; i < playlist.playlist.size(); i++) {
            if (playlist.currentItem.path.equals(playlist.playlist.get(i).path)) {
                currentIndex = i;
            }
        }
        if (currentIndex == -1) return -1;
        if (shuffleOrder.length == 0) return -1;
        for (int i = 0; i <= shuffleOrder.length; i++)
            if (currentIndex == shuffleOrder[i]) return i;
        return -1;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resumes only if the pause came from a short focus loss. Otherwise, when already
                // playing, it passes 1.0f to H, replacing the 0.2f passed on a duck.
                if (resumeAfterFocusLoss && !isPlaying()) {
                    handleCommand("com.example.d.allformatvideoplayerplay");
                } else if (isPlaying()) {
                    if (playerManager != null && playerManager.player != null) {
                        playerManager.player.H(1.0f);
                    }
                }
                resumeAfterFocusLoss = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Gives up focus, so any later play must request it again.
                audioManager.abandonAudioFocus(this);
                resumeAfterFocusLoss = false;
                handleCommand("com.example.d.allformatvideoplayerpause");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Returns without touching resumeAfterFocusLoss, so an earlier true value
                // survives.
                if (!isPlaying()) {
                    return;
                }
                resumeAfterFocusLoss = true;
                //pause
                handleCommand("com.example.d.allformatvideoplayerpause");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (playerManager != null && playerManager.player != null) {
                    playerManager.player.H(0.2f);
                }
                break;
            default:
        }
    }

    /**
     * Lets a bound client reach the running service through its field.
     */
    public class VideoBinder extends Binder {
        public VideoService service = VideoService.this;
    }

    /**
     * Sizes come from the short side of the screen: the width, or the height in landscape
     * (orientation 2). Example with a 1080 px short side: SMALL gives 540x360, NORMAL gives
     * 675x450 and LARGE gives 830x553. Every size keeps a 3:2 ratio, and each call advances SMALL
     * to NORMAL to LARGE and back to SMALL.
     */
    public final void updatePopupLayout(int x, int y) {
        PopupSize nextPopupSize = PopupSize.LARGE;
        // Despite its name, this holds a pixel length, not an orientation.
        int orientation = Resources.getSystem().getDisplayMetrics().widthPixels;
        int x1 = getApplicationContext().getResources().getConfiguration().orientation;
        if (x1 == 2) {
            orientation = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        if (popupSize == PopupSize.SMALL) {
            nextPopupSize = PopupSize.NORMAL;
            this.popupLayoutParams = new WindowManager.LayoutParams(
                    orientation / 2,
                    orientation / 3,
                    windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else if (popupSize == PopupSize.NORMAL) {
            nextPopupSize = PopupSize.LARGE;
            this.popupLayoutParams = new WindowManager.LayoutParams(
                    (int) (orientation / 1.6),
                    (int) (orientation / 2.4000000000000004),
                    windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else if (popupSize == PopupSize.LARGE) {
            nextPopupSize = PopupSize.SMALL;
            this.popupLayoutParams = new WindowManager.LayoutParams(
                    (int) (orientation / 1.3),
                    (int) (orientation / 1.9500000000000002),
                    windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else
            return;
        PopupSize popupSize = nextPopupSize;
        this.popupSize = popupSize;
        // With top-start gravity, x and y are offsets from the screen's top-left corner.
        this.popupLayoutParams.gravity = Gravity.TOP | Gravity.START;
        this.popupLayoutParams.x = x;
        this.popupLayoutParams.y = y;
    }

}
