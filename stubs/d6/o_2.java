// Stand-in for ExoPlayer ExtractorMediaSource (shrunk d6.o_2): holds the uri the player prepares.
package d6;

import android.net.Uri;

public class o_2 extends k_2 {
    public final Uri a;

    public o_2(Uri uri, r6.k_2.a_2 dataSourceFactory, p5.e_2 extractorsFactory, r6.t_2 loadErrorHandlingPolicy,
               String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        a = uri;
    }
}
