// Stand-in for CameraX Preview (shrunk y.r1_2): k is the preview output at the resolution it was given; no frames.
package y;

import android.util.Size;

import java.util.Map;
import java.util.concurrent.Executor;

public class r1_2 extends g2_2 {
    public Executor o;
    public d_2 j;
    public e_2 k;
    public boolean l;

    public r1_2(s1_2 config) {
        super(config);
    }

    @Override
    public Map<String, Size> k(Map<String, Size> suggestedResolutions) {
        for (Size size : suggestedResolutions.values()) n((s1_2) f, size);
        return suggestedResolutions;
    }

    public void n(s1_2 config, Size size) {
        k = new e_2(size);
    }

    public void h() {
        i();
    }

    public interface d_2 {
    }

    public static final class e_2 {
        private final Size size;

        e_2(Size size) {
            this.size = size;
        }

        public Size c() {
            return size;
        }
    }
}
