// Stand-in for androidx.core.util.Preconditions under its shrunk name (i = checkState).
package p0;

public class c_2 {
    public static void i(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }
}
