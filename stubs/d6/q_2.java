// Stand-in for ExoPlayer MediaSource (shrunk d6.q_2) and its MediaPeriodId (a_2).
package d6;

import android.os.Handler;

public interface q_2 {
    void e(l5.a_2 eventListener);

    void g(Handler handler, l5.a_2 eventListener);

    final class a_2 {
    }
}
