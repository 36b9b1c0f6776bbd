/*
 * Hands the supplied widget to the superclass constructor; adds no behaviour.
 */
package app.constraint.measure;

import app.constraint.measure.g_2;
import app.constraint.measure.o_2;

public class MeasurableWidget extends g_2 {
    public MeasurableWidget(o_2 widget) {
        super(widget);
    }
}
