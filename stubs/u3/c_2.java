// Stand-in for Glide's Glide class (shrunk): d(Activity) and e(Context) are with().
package u3;

import android.app.Activity;
import android.content.Context;

public class c_2 {
    public static i_2 d(Activity activity) {
        return e(activity);
    }

    public static i_2 e(Context context) {
        return new i_2();
    }
}
