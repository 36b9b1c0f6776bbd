// Stand-in for androidx ContextCompat under its shrunk names (a = lock, b = getColor).
package q0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    public static final Object a = new Object();

    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
