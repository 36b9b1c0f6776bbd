// Stand-in for androidx ViewCompat under its shrunk names (a = next generated id, u = setAccessibilityDelegate,
// v = setOnApplyWindowInsetsListener).
package z0;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class o_2 {
    public static final AtomicInteger a = new AtomicInteger(1);

    public static void u(View view, a_2 delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }

    public static void v(View view, k_2 listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null : (v, insets) -> listener.a(v, new z_2(insets)).insets);
    }
}
