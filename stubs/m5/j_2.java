// Stand-in for ExoPlayer AudioFocusManager (shrunk m5.j_2): a holds audio attributes (none set), d the focus state.
package m5;

public class j_2 {
    public Object a;
    public int d;

    public void a(boolean forceAbandon) {
        d = 0;
    }
}
