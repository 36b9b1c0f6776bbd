/*
 * Holds one fixed array of six integer attribute identifiers.
 */
package app.animation.drawable;

public final class AttributeIds {
    public static final int[] attrIds;

    static {
        attrIds = new int[]{2130969074, 2130969078, 2130969268, 2130969272, 2130969305, 2130969309};
    }
}
