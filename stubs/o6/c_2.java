// Stand-in for ExoPlayer DefaultTrackSelector (shrunk o6.c_2).
package o6;

public class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
