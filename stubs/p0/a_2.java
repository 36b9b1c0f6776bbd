// Stand-in for androidx ActivityCompat under its shrunk names (d = shouldShowRequestPermissionRationale, b_2 = OnRequestPermissionsResultCallback).
package p0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 extends ActivityCompat {
    public interface b_2 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static boolean d(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
