// Stand-in for androidx WindowInsetsCompat under its shrunk name (e = top system-window inset).
package z0;

import android.view.WindowInsets;

public class z_2 {
    final WindowInsets insets;

    z_2(WindowInsets insets) {
        this.insets = insets;
    }

    public int e() {
        return insets.getSystemWindowInsetTop();
    }
}
