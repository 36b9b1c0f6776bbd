// Stand-in for ExoPlayer BaseMediaSource (shrunk d6.k_2): no media events are sent.
package d6;

import android.os.Handler;

public abstract class k_2 implements q_2 {
    @Override
    public void e(l5.a_2 eventListener) {
    }

    @Override
    public void g(Handler handler, l5.a_2 eventListener) {
    }
}
