package common;

import android.os.Environment;

public class AppUtils {

    /** True when external storage is mounted for reading and writing. */
    public static boolean hasReadWritePermission() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
