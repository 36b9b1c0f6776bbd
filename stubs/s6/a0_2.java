// Stand-in for ExoPlayer Util (shrunk s6.a0_2): SDK level (a) and device info (e).
package s6;

import android.os.Build;

public final class a0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;
}
