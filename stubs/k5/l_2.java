// Stand-in for ExoPlayer ExoPlayerImpl (shrunk k5.l_2): keeps play/pause, the playback state (t.f), position,
// duration, repeat and shuffle modes, and tells the listeners in h when they change. No decoding.
package k5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

public class l_2 {
    public final Handler e;
    public final CopyOnWriteArraySet<z_2.a_2> h = new CopyOnWriteArraySet<>();
    public final m_2 f;
    public v_2 t = new v_2(new g0_2(), null, new d6.q_2.a_2(), 0L, 0L, 1, false, new d6.y_2(), null, new d6.q_2.a_2(), 0L, 0L, 0L);
    public j_2 s;
    public int u, v, o;
    public long w;
    public boolean n, p;
    public Object a;
    int repeatMode;
    boolean playWhenReady;
    long duration = -9223372036854775807L;
    private long pos, since;
    private int reported = -1;
    private final Runnable end = this::ended;

    l_2(Context context, Looper looper) {
        e = new Handler(looper);
        f = new m_2(this, context);
    }

    public void E(v_2 playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int operationAcks, boolean timelineChanged, boolean seekProcessed) {
        t = playbackInfo;
        duration = -9223372036854775807L;
        anchor(playbackInfo.d / 1000);
        changed();
    }

    /**
     * Nothing plays in this stub: the position is the last anchor plus the elapsed clock time
     * while running, capped at the duration.
     */
    long position() {
        long at = pos + (running() ? SystemClock.elapsedRealtime() - since : 0);
        return duration > 0 ? Math.min(at, duration) : at;
    }

    void setPlayWhenReady(boolean play) {
        anchor(position());
        playWhenReady = play;
        changed();
    }

    void seekTo(long positionMs) {
        anchor(positionMs);
        if (t.f == 4) t.f = 3;
        changed();
        for (z_2.a_2 listener : h) listener.c();
    }

    void prepared(long durationMs) {
        duration = durationMs;
        p = false;
        t.f = 3;
        anchor(0);
        changed();
    }

    void failed(Exception error) {
        s = new j_2(error);
        t.f = 1;
        changed();
        for (z_2.a_2 listener : h) listener.q(s);
    }

    private boolean running() {
        return playWhenReady && t.f == 3;
    }

    private void anchor(long positionMs) {
        pos = positionMs;
        since = SystemClock.elapsedRealtime();
    }

    private void changed() {
        e.removeCallbacks(end);
        if (running() && duration > 0) e.postDelayed(end, Math.max(0, duration - pos));
        int state = (playWhenReady ? 8 : 0) | t.f;
        if (state == reported) return;
        reported = state;
        for (z_2.a_2 listener : h) listener.f(playWhenReady, t.f);
    }

    /**
     * Any repeat mode other than 0 restarts at 0, so playback loops on its one item and no next
     * item is chosen.
     */
    private void ended() {
        if (repeatMode != 0) {
            seekTo(0);
            return;
        }
        anchor(duration);
        t.f = 4;
        changed();
    }
}
