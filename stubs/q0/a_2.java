// Stand-in for androidx ContextCompat's lock under its shrunk name (a).
package q0;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    public static final Object a = new Object();
}
