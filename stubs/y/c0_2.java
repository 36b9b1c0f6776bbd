// Stand-in for CameraX (shrunk y.c0_2): h the instance, a the cameras by id ("0" back, "1" front), c the lifecycle
// controllers, f(activity) one controller per activity, g() the resolution picker. LensFacing is c_2.
package y;

import android.app.Activity;
import android.util.Size;

import androidx.camera.core.UseCaseGroupLifecycleController;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c0_2 {
    public static final c0_2 h = new c0_2();
    public final Cameras a = new Cameras();
    public final Controllers c = new Controllers();

    public UseCaseGroupLifecycleController f(Activity activity) {
        return c.map.computeIfAbsent(activity, UseCaseGroupLifecycleController::new);
    }

    public static String c(t_2 config) throws a0_2 {
        Object lens = ((s1_2) config).a.s.get(t_2.a);
        if (lens == null) throw new a0_2();
        return lens == c_2.BACK ? "0" : "1";
    }

    public static Sizes g() {
        return new Sizes();
    }

    public enum c_2 {
        FRONT, BACK
    }

    public static final class Cameras {
        private final Map<String, k_2> cameras = new HashMap<>();

        public k_2 a(String cameraId) {
            return cameras.computeIfAbsent(cameraId, id -> new k_2());
        }
    }

    public static final class Controllers {
        final Map<Activity, UseCaseGroupLifecycleController> map = new HashMap<>();

        public Collection<UseCaseGroupLifecycleController> b() {
            return map.values();
        }
    }

    public static final class Sizes {
        /** Each new use case gets its target resolution. */
        public Map<g2_2, Size> e(String cameraId, List<g2_2> existing, List<g2_2> added) {
            Map<g2_2, Size> sizes = new HashMap<>();
            for (g2_2 useCase : added) sizes.put(useCase, ((s1_2) useCase.f).b);
            return sizes;
        }
    }
}
