// Stand-in for ConstraintLayout's solver WidgetRun (shrunk): the measuring run of one widget.
package app.constraint.measure;

public class g_2 {
    public final o_2 widget;

    public g_2(o_2 widget) {
        this.widget = widget;
    }
}
