// Stand-in for androidx AccessibilityNodeInfoCompat under its shrunk name (a = the platform node info).
package a1;

import android.view.accessibility.AccessibilityNodeInfo;

public class b_2 {
    public final AccessibilityNodeInfo a;

    public b_2(AccessibilityNodeInfo info) {
        a = info;
    }
}
