// Stand-in for ExoPlayerLibraryInfo (shrunk k5.n_2): registered module names.
package k5;

import java.util.HashSet;

public final class n_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "goog.exo.core";
}
