// Stand-in for ConstraintLayout's solver ConstraintWidget: the size behaviour, size and position
// the BasicMeasure piece (app.constraint.measure) reads and writes.
package app.constraint.widgets;

public class LayoutWidget {

    /**
     * The solver's own enum also has WRAP_CONTENT and MATCH_PARENT; only two exist here.
     */
    public enum SizeBehavior { FIXED, MATCH_CONSTRAINT }

    public SizeBehavior horizontalBehavior = SizeBehavior.FIXED;
    public SizeBehavior verticalBehavior = SizeBehavior.FIXED;
    public int width;
    public int height;
    public int top;
    public int left;
    public int baseline;
    public float ratio;
    public int[] matchModes = new int[2];
    public boolean wrapContent;

    public SizeBehavior getHorizontalBehavior() {
        return horizontalBehavior;
    }

    public SizeBehavior getVerticalBehavior() {
        return verticalBehavior;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }
}
