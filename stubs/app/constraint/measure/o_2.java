// Stand-in for ConstraintLayout's solver ConstraintWidget under its shrunk name.
package app.constraint.measure;

import app.constraint.widgets.LayoutWidget;

public class o_2 extends LayoutWidget {
}
