// Stand-in for ExoPlayer BandwidthMeter (shrunk r6.f_2).
package r6;

public interface f_2 {
    void b(l5.a_2 eventListener);
}
