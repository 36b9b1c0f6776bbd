// Stand-in for androidx AccessibilityViewCommand under its shrunk name (a = perform; a_2 = CommandArguments).
package a1;

import android.view.View;

public interface d_2 {
    boolean a(View view, a_2 arguments);

    abstract class a_2 {
    }
}
