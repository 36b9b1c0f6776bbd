// Stands in for the outside ad SDK's internet-check screen, with what ConnectionRetryTask and
// SettingsOpenListener read.
package app.ads;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class NetworkActivity extends Activity {
    public static boolean regionVolume;
    public boolean online;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
