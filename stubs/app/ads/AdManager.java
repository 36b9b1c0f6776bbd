// Stands in for the outside ad SDK's ad manager: it shows no ad, calls every callback back at once
// on the main thread and leaves native containers empty.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    public static String[] interstitialIds = {"", "", ""};
    public static String[] nativeIds = {"", "", ""};
    public static String forwardAdMode = "";
    public static String backAdMode = "";
    // The ad settings' extra screen flag: "0" unless the start sets -DshowExtraScreen=1.
    public static String showExtraScreen = System.getProperty("showExtraScreen", "0");
    public static String webUrl;
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void showInterstitial(int icon, Activity activity, AdCallback callback, String tag, String mode) {
        activity.runOnUiThread(callback::onComplete);
    }

    public void loadInterstitial(Activity activity, String id, String tag) {
    }

    public void showNativeAd(ViewGroup container, String color, String layout, String id, String tag) {
    }
}
