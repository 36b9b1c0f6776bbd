// Stand-in for CameraX UseCase (shrunk y.g2_2): cameras a, controls b, resolutions d (its camera ids), state e, config f.
package y;

import android.util.Size;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps only its cameras and active state, and i() adds it to or removes it from each camera's
 * active set according to e.
 */
public class g2_2 {
    public final Set<k_2> a = new HashSet<>();
    public final Map<String, s_2> b = new HashMap<>();
    public final Map<String, Size> d = new HashMap<>();
    public b_2 e = b_2.INACTIVE;
    public final t_2 f;

    public g2_2(t_2 config) {
        f = config;
    }

    public static String d(t_2 config) {
        try {
            return c0_2.c(config);
        } catch (a0_2 e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Set<String> b() {
        return d.keySet();
    }

    public void a() {
        d.clear();
        e = b_2.INACTIVE;
    }

    public Map<String, Size> k(Map<String, Size> suggestedResolutions) {
        return suggestedResolutions;
    }

    public void j(String cameraId) {
    }

    public void i() {
        for (k_2 camera : a) {
            if (e == b_2.ACTIVE) camera.active.add(this);
            else camera.active.remove(this);
        }
    }

    public enum b_2 {
        ACTIVE, INACTIVE
    }

    public interface a_2 {
        void b(String cameraId);
    }
}
