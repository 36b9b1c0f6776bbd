// Stand-in for androidx AccessibilityDelegateCompat under its shrunk names (a = default delegate,
// d = onInitializeAccessibilityNodeInfo, g = performAccessibilityAction).
package z0;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The bridge sends node-info and action calls to d and g, which pass them to the shared default
 * delegate a.
 */
public class a_2 {
    public static final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            d(host, new a1.b_2(info));
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return g(host, action, args);
        }
    };

    public void d(View host, a1.b_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    public boolean g(View host, int action, Bundle args) {
        return a.performAccessibilityAction(host, action, args);
    }
}
