// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: a RelativeLayout (children use RelativeLayout params).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.constraint.measure.ConstraintWidgetMeasurer;
import app.constraint.widgets.LayoutWidget;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measurer, under its shrunk name; only the bundled solver copy (ConstraintWidgetMeasurer) calls it, and it measures nothing here. */
    public static class b_2 {
        public void b(LayoutWidget widget, ConstraintWidgetMeasurer.MeasureResult result) {
        }
    }
}
