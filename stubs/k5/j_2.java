// Stand-in for ExoPlayer ExoPlaybackException (shrunk k5.j_2).
package k5;

public class j_2 extends Exception {
    public j_2(Throwable cause) {
        super(cause);
    }
}
