// Stand-in for Material's MaterialShapeDrawable (shrunk): c = its state (d = fill colour),
// q = setInterpolation.
package j9;

import android.content.res.ColorStateList;

public class g_2 {

    public static class b_2 {
        public ColorStateList d;
        public float interpolation = 1f;
    }

    public final b_2 c = new b_2();

    public void q(float interpolation) {
        c.interpolation = interpolation;
    }
}
