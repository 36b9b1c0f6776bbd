// Stand-in for ConstraintLayout's solver ConstraintWidgetContainer: a widget holding children.
// Solving is not rebuilt: layout() keeps the sizes as set.
package app.constraint.widgets;

import java.util.ArrayList;

public class LayoutContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
    public int minWidth;
    public int minHeight;

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void layout() {
    }

    public void updateHierarchy() {
    }
}
