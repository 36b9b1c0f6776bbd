// Stand-in for androidx OnApplyWindowInsetsListener under its shrunk name.
package z0;

import android.view.View;

public interface k_2 {
    z_2 a(View view, z_2 insets);
}
