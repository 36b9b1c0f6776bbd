package app.util;

/**
 * The row picked last in the editors' name lists.
 */
public class SelectionHolder {
    public static int selectedPosition;
}
