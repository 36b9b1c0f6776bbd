package app.state;

import android.os.Environment;

/**
 * Gallery state shared across screens, and the vault folder that hidden media is moved into.
 */
public class AppState {
    /** The vault folder; callers append file names, so it ends with "/". */
    public static String vaultPath = Environment.getExternalStorageDirectory() + "/.vault/";
    public static int exitFlag;
    public static int pendingTab;
    public static boolean allowMultiple;
    public static String lastSharedPath;
    public static String currentPath;
}
