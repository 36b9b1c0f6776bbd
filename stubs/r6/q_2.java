// Stand-in for ExoPlayer DefaultDataSourceFactory (shrunk r6.q_2).
package r6;

import android.content.Context;

public class q_2 implements k_2.a_2 {
    public q_2(Context context, String userAgent) {
    }
}
