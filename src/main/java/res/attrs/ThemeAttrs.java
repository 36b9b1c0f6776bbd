/*
 * Holds eight attribute ids in one public static int array.
 */
package res.attrs;

public final class ThemeAttrs {
    public static final int[] attrIds = new int[] {2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711};
}
