// Stand-in for ExoPlayer DefaultRenderersFactory (shrunk k5.i_2); no renderers are built here.
package k5;

import android.content.Context;

public class i_2 {
    public i_2(Context context) {
    }
}
