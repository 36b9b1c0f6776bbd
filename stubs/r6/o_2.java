// Stand-in for ExoPlayer DefaultBandwidthMeter (shrunk r6.o_2) and its Builder (b_2); measures nothing.
package r6;

public class o_2 implements f_2 {
    @Override
    public void b(l5.a_2 eventListener) {
    }

    public static class b_2 {
        public o_2 a() {
            return new o_2();
        }
    }
}
