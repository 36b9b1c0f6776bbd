/*
 * Replaces VideoView playback with a clock: setting a path or Uri reads the clip's length through
 * MediaReaderShadow and posts the prepared callback to the main looper, and start runs the clock
 * and posts completion for the remaining time. Pause, seek and stop freeze the clock, and the
 * position is the stored position plus the time since start, clamped to the length.
 */
package host;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The phone's video view (robolectric.properties: shadows): it prepares once a path is set, and while started
 * completes after the clip's remaining length (from MediaReaderShadow), calling the listeners the code set.
 * Nothing is decoded or drawn.
 */
@Implements(VideoView.class)
public class VideoViewShadow extends ShadowVideoView {
    @RealObject
    private VideoView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::complete;
    private MediaPlayer player;
    /**
     * position holds playback time up to the last stop; since is the uptime when the clock last
     * started, or -1 while stopped.
     */
    private int duration, position;
    private long since = -1;

    @Override
    @Implementation
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        open(view.getContext(), Uri.parse(path));
    }

    @Override
    @Implementation
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        open(view.getContext(), uri);
    }

    private void open(Context context, Uri uri) {
        stop();
        duration = (int) Math.max(0, MediaReaderShadow.durationOf(context, uri));
        position = 0;
        player = new MediaPlayer();
        MediaPlayer prepared = player;
        main.post(() -> {
            MediaPlayer.OnPreparedListener listener = getOnPreparedListener();
            // The check drops a prepare posted for an earlier clip when another path was set, or
            // playback was stopped, before it ran.
            if (listener != null && prepared == player) listener.onPrepared(prepared);
        });
    }

    @Override
    @Implementation
    protected void start() {
        super.start();
        if (since >= 0 || player == null) return;
        // A start at the end rewinds to 0; with a length of 0 no completion is posted and the
        // clock runs unbounded.
        if (duration > 0 && position >= duration) position = 0;
        since = SystemClock.uptimeMillis();
        if (duration > 0) main.postDelayed(complete, Math.max(0, duration - position));
    }

    @Override
    @Implementation
    protected void pause() {
        super.pause();
        stop();
    }

    @Override
    @Implementation
    protected void stopPlayback() {
        super.stopPlayback();
        stop();
        player = null;
    }

    @Override
    @Implementation
    protected void seekTo(int msec) {
        boolean playing = since >= 0;
        stop();
        // Example: with length 5000, seekTo(7000) stores 5000 and seekTo(-1) stores 0.
        position = duration > 0 ? Math.min(Math.max(0, msec), duration) : Math.max(0, msec);
        if (playing) start();
    }

    @Override
    @Implementation
    protected int getCurrentPosition() {
        // Example: position 1000, started 1500 ms ago, length 2000: 2500 clamps to 2000.
        int at = position + (since >= 0 ? (int) (SystemClock.uptimeMillis() - since) : 0);
        return duration > 0 ? Math.min(at, duration) : at;
    }

    @Override
    @Implementation
    protected int getDuration() {
        // -1 before any path is set and after stopPlayback.
        return player == null ? -1 : duration;
    }

    /** Stops the clock at the current position. */
    private void stop() {
        position = getCurrentPosition();
        since = -1;
        main.removeCallbacks(complete);
    }

    private void complete() {
        stop();
        // The base pause is called directly, so the base shadow records the pause without running
        // this class's stop again.
        super.pause();
        MediaPlayer.OnCompletionListener listener = getOnCompletionListener();
        if (listener != null) listener.onCompletion(player);
    }
}
