// Stand-in for ExoPlayer Assertions (shrunk p6.e_2): f is checkState.
package p6;

public final class e_2 {
    public static void f(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
