// Stand-in for androidx.constraintlayout.widget.ConstraintSet: horizontal START links to the parent only;
// a view whose START is linked to the parent's END lies past the right edge, so it is hidden.
package androidx.constraintlayout.widget;

import android.util.SparseIntArray;
import android.view.View;

public class ConstraintSet {
    public static final int PARENT_ID = 0;
    public static final int START = 6;
    public static final int END = 7;

    // per view id: side of the parent that the view's START links to (0 = none)
    private final SparseIntArray startTo = new SparseIntArray();

    public void clone(ConstraintLayout layout) {
        startTo.clear();
    }

    public void clear(int viewId, int anchor) {
        if (anchor == START) startTo.put(viewId, 0);
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        if (startSide == START && endId == PARENT_ID) startTo.put(startId, endSide);
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < startTo.size(); i++) {
            View view = layout.findViewById(startTo.keyAt(i));
            if (view != null) view.setVisibility(startTo.valueAt(i) == END ? View.GONE : View.VISIBLE);
        }
    }
}
