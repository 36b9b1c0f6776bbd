// Stand-in for androidx.drawerlayout.widget.DrawerLayout: children with a start/end layout_gravity are drawers, hidden while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (drawerGravity(getChildAt(i)) != 0) getChildAt(i).setVisibility(GONE);
        }
    }

    /** findDrawerWithGravity, under its shrunk name. */
    public View d(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (drawerGravity(getChildAt(i)) == wanted) return getChildAt(i);
        }
        return null;
    }

    /** isDrawerOpen(View), under its shrunk name. */
    public boolean l(View drawer) {
        // Any view is accepted, unlike AndroidX, which throws IllegalArgumentException for a view
        // that is not a drawer.
        return drawer.getVisibility() == VISIBLE;
    }

    /** closeDrawer(View, boolean animate), under its shrunk name. */
    public void b(View drawer, boolean animate) {
        // The animate flag is ignored and the drawer is just hidden, unlike AndroidX, which slides
        // it closed.
        drawer.setVisibility(GONE);
    }

    /** gravityToString, under its shrunk name. */
    public static String i(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) return "LEFT";
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) return "RIGHT";
        return Integer.toHexString(gravity);
    }
}
