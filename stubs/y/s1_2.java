// Stand-in for CameraX PreviewConfig (shrunk y.s1_2) and its Builder (a_2: options a, e = target resolution).
package y;

import android.util.Size;

public class s1_2 implements t_2 {
    public final q1_2 a;
    public final Size b;

    s1_2(q1_2 options, Size targetResolution) {
        a = options;
        b = targetResolution;
    }

    @Override
    public g2_2.a_2 o(g2_2.a_2 valueIfMissing) {
        return valueIfMissing;
    }

    public static class a_2 {
        public final q1_2 a = new q1_2();
        private Size size;

        public a_2 e(Size targetResolution) {
            size = targetResolution;
            return this;
        }

        public s1_2 build() {
            return new s1_2(a, size);
        }
    }
}
