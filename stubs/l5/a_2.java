// Stand-in for ExoPlayer AnalyticsCollector (shrunk l5.a_2), its Factory (a_3), MediaPeriodInfo (b_2) and period tracker (f).
package l5;

import java.util.ArrayList;

public class a_2 {
    public final c_2 f = new c_2();

    public void I(int windowIndex, d6.q_2.a_2 mediaPeriodId) {
    }

    public static class a_3 {
    }

    public static final class b_2 {
        public d6.q_2.a_2 a;
        public int c;
    }

    public static final class c_2 {
        public final ArrayList<b_2> a = new ArrayList<>();
    }
}
