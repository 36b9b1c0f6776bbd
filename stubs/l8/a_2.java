// Stand-in for Material's MaterialColors (shrunk): U = isColorLight.
package l8;

import android.graphics.Color;

public class a_2 {
    public static boolean U(int color) {
        return color != Color.TRANSPARENT && Color.luminance(color) > 0.5;
    }
}
