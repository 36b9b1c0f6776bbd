/*
 * Measures constraint widgets through a single reused MeasureResult and applies the outcome back
 * to each widget. measure copies a widget's size behaviours and size into that result. When a
 * match-constraint axis has a ratio and match mode 4, measure switches that axis to FIXED. It then
 * passes the widget to the holder and writes baseline, top, left and wrapContent back to the
 * widget. collectMatchConstraints gathers children with a match-constraint axis. applyMinimumSize
 * sets a target's size with its minimums suspended, then lays out the container given to the
 * constructor.
 */
package app.constraint.measure;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.constraint.widgets.LayoutContainer;
import app.constraint.widgets.LayoutWidget;

public class ConstraintWidgetMeasurer {
    public final ArrayList<LayoutWidget> matchConstrainedWidgets = new ArrayList<>();
    /**
     * Shared across every measure call; its fields are overwritten on each call, so one result
     * must be read before the next measure.
     */
    public MeasureResult measurer = new MeasureResult();
    public LayoutContainer container;

    public static class MeasureResult {

        public LayoutWidget.SizeBehavior horizontalBehavior;
        public LayoutWidget.SizeBehavior verticalBehavior;
        public int width;
        public int height;
        public boolean resolved;
        public int baseline;
        public int top;
        public int left;
        public boolean wrapContent;
        public int pass;
    }

    public interface ConstraintWidgetLayoutHolder {
    }

    public final boolean measure(ConstraintWidgetLayoutHolder holder, final LayoutWidget widget, int pass) {
        final LayoutWidget.SizeBehavior parentWidth = LayoutWidget.SizeBehavior.FIXED;
        measurer.horizontalBehavior = widget.getHorizontalBehavior();
        measurer.verticalBehavior = widget.getVerticalBehavior();
        measurer.width = widget.getWidth();
        measurer.height = widget.getHeight();
        MeasureResult measure = measurer;
        measure.resolved = false;
        measure.pass = pass;
        // Example: horizontal MATCH_CONSTRAINT, ratio 1.5, matchModes[0] == 4 gives horizontal
        // FIXED at the current width. With ratio 0 it stays MATCH_CONSTRAINT.
        boolean isDimensionWidthResolved = measure.horizontalBehavior == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT;
        boolean isDimensionHeightResolved = measure.verticalBehavior == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT;
        boolean hasParentWidth = isDimensionWidthResolved && widget.ratio > 0.0f;
        boolean hasParentHeight = isDimensionHeightResolved && widget.ratio > 0.0f;

        if (hasParentWidth && widget.matchModes[0] == 4) {
            measure.horizontalBehavior = parentWidth;
        }

        if (hasParentHeight && widget.matchModes[1] == 4) {
            measure.verticalBehavior = parentWidth;
        }

        // The holder must be a ConstraintLayout.b_2, or this cast throws ClassCastException.
        ConstraintLayout.b_2 lv = (ConstraintLayout.b_2) holder;
        lv.b(widget, measure);
        // Width and height in the result are not copied back here; only baseline, top, wrapContent
        // and left are.
        widget.setBaseline(measurer.baseline);
        widget.setTop(measurer.top);
        widget.wrapContent = measurer.wrapContent;
        widget.setLeft(measurer.left);
        // The pass is reset so stale pass data is not carried into the next call.
        measurer.pass = 0;
        return measurer.resolved;
    }

    public final void applyMinimumSize(LayoutContainer target, int width, int height) {
        int prevWidth = target.minWidth;
        int prevHeight = target.minHeight;
        // Minimums are cleared first and restored afterwards. The width and height clamps compare
        // against whatever minWidth and minHeight setMinWidth(0) and setMinHeight(0) leave.
        target.setMinWidth(0);
        target.setMinHeight(0);
        target.width = width;
        int min_width = target.minWidth;
        if (width < min_width) {
            target.width = min_width;
        }
        target.height = height;
        int min_height = target.minHeight;
        if (height < min_height) {
            target.height = min_height;
        }
        target.setMinWidth(prevWidth);
        target.setMinHeight(prevHeight);
        // Lays out this measurer's own container, not the target argument.
        container.layout();
    }

    public ConstraintWidgetMeasurer(LayoutContainer parent) {
        this.container = parent;
    }

    public void collectMatchConstraints(LayoutContainer parent) {
        // Cleared first, so the list reflects only the current pass; with no children it ends up
        // empty.
        matchConstrainedWidgets.clear();
        int size = parent.children.size();
        for (int i = 0; i < size; i++) {
            final LayoutWidget widget = parent.children.get(i);
            final LayoutWidget.SizeBehavior parentWidth = widget.getHorizontalBehavior();
            // A widget is added once, even when both axes are MATCH_CONSTRAINT.
            if (parentWidth == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT || widget.getVerticalBehavior() == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                this.matchConstrainedWidgets.add(widget);
            }
        }
        parent.updateHierarchy();
    }

}
