// Stand-in for ExoPlayer 2.9.6 SimpleExoPlayer (shrunk k5.f0_2): no renderer; the state lives in c (ExoPlayerImpl).
package k5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public class f0_2 {
    public final l_2 c;
    public final Handler d;
    public final l5.a_2 m = new l5.a_2();
    public final m5.j_2 n = new m5.j_2();
    public final r6.f_2 l;
    public d6.q_2 w;
    public Surface o;
    public boolean p;
    public List<?> x = Collections.emptyList();
    public int u;

    public f0_2(Context context, i_2 renderersFactory, o6.c_2 trackSelector, g_2 loadControl, Object drmSessionManager,
                r6.f_2 bandwidthMeter, l5.a_2.a_3 analyticsFactory, Looper looper) {
        c = new l_2(context, looper);
        d = new Handler(looper);
        l = bandwidthMeter;
    }

    public boolean k() {
        return c.playWhenReady;
    }

    public void e(boolean playWhenReady) {
        I(playWhenReady, 1);
    }

    public void I(boolean playWhenReady, int playerCommand) {
        c.setPlayWhenReady(playWhenReady && playerCommand != -1);
    }

    public boolean t() {
        return c.n;
    }

    public void l(boolean shuffleModeEnabled) {
        if (c.n == shuffleModeEnabled) return;
        c.n = shuffleModeEnabled;
        for (z_2.a_2 listener : c.h) listener.w(shuffleModeEnabled);
    }

    public int n0() {
        return c.repeatMode;
    }

    public void j0(int repeatMode) {
        if (c.repeatMode == repeatMode) return;
        c.repeatMode = repeatMode;
        for (z_2.a_2 listener : c.h) listener.k(repeatMode);
    }

    public void c(long positionMs) {
        c.seekTo(positionMs);
    }

    /**
     * The window index is ignored in this stub; only the position is applied.
     */
    public void j(int windowIndex, long positionMs) {
        c.seekTo(positionMs);
    }

    /**
     * Always 0 here, unlike SimpleExoPlayer, whose window index follows its timeline.
     */
    public int w() {
        return 0;
    }

    public long getCurrentPosition() {
        return c.position();
    }

    public long getDuration() {
        return c.duration;
    }

    public int L() {
        return c.t.f;
    }

    /**
     * The volume is ignored in this stub.
     */
    public void H(float volume) {
    }

    public void J() {
    }

    public void B() {
    }
}
