// Stands in for the outside ad SDK's second (back/exit) ad manager; it behaves as AdManager.
package app.ads;

import android.content.Context;

public class AdManager2 extends AdManager {
    private static final AdManager2 instance = new AdManager2();

    public static AdManager2 getInstance(Context context) {
        return instance;
    }
}
