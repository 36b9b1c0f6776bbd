// Stand-in for CameraX MutableOptionsBundle (shrunk y.q1_2): s maps option keys to values.
package y;

import java.util.HashMap;
import java.util.Map;

public class q1_2 {
    public final Map<i0_2.b_2<?>, Object> s = new HashMap<>();
}
