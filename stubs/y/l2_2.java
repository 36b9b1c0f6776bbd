// Stand-in for CameraX UseCaseGroup (shrunk y.l2_2): lock b, use cases c; d() starts them on their cameras.
package y;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class l2_2 {
    public final Object b = new Object();
    public final Set<g2_2> c = new HashSet<>();

    public Collection<g2_2> c() {
        synchronized (b) {
            return new ArrayList<>(c);
        }
    }

    public void d() {
        for (g2_2 useCase : c()) {
            useCase.e = g2_2.b_2.ACTIVE;
            useCase.i();
        }
    }
}
