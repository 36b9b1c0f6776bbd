// Stand-in for ExoPlayer PlaybackInfo (shrunk k5.v_2): f is the playback state (1 idle, 3 ready, 4 ended).
package k5;

public class v_2 {
    public g0_2 a;
    public Object b;
    public d6.q_2.a_2 c;
    public long d, e;
    public int f;
    public boolean g;
    public d6.y_2 h;
    public Object i;
    public d6.q_2.a_2 j;
    public long k, l, m;

    public v_2(g0_2 a, Object b, d6.q_2.a_2 c, long d, long e, int f, boolean g, d6.y_2 h, Object i, d6.q_2.a_2 j, long k, long l, long m) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g;
        this.h = h; this.i = i; this.j = j; this.k = k; this.l = l; this.m = m;
    }

    /**
     * Always a new empty id, not the timeline's first period.
     */
    public d6.q_2.a_2 d(boolean shuffleModeEnabled, Object window) {
        return new d6.q_2.a_2();
    }
}
