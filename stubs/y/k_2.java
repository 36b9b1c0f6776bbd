// Stand-in for CameraX BaseCamera (shrunk y.k_2): keeps the use cases that are active on it. No device is opened.
package y;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class k_2 {
    public final Set<g2_2> active = new HashSet<>();
    private final s_2 control = new s_2();

    public void b(List<g2_2> useCases) {
        active.removeAll(useCases);
    }

    public s_2 j() {
        return control;
    }
}
