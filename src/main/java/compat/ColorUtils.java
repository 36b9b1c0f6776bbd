/*
 * A thin wrapper that resolves a colour resource id through the given context.
 */
package compat;

import android.content.Context;

public class ColorUtils {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
