// Stand-in for ExoPlayer AdaptiveTrackSelection (shrunk o6.a_2) and its Factory (a_3).
package o6;

public class a_2 {
    public static class a_3 {
        public a_3(r6.f_2 bandwidthMeter) {
        }
    }
}
