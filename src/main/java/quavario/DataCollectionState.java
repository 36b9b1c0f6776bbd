/*
 * Works out whether automatic data collection starts enabled and keeps the answer in an
 * AtomicBoolean. On API 24 and above the constructor switches to device-protected storage, then
 * opens a preferences file named by a fixed prefix plus persistenceKey. It then reads the flag: a
 * stored preference wins, the app manifest's meta-data comes next, and the result is true
 * otherwise.
 */
package quavario;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import config.CollectionSettings;

public class DataCollectionState {
    private static final String DATA_COLLECTION_ENABLED = "firebase_data_collection_default_enabled";
    private static final String PREFERENCES_FILE_NAME = "com.google.firebase.common.prefs:";
    public final Context context;
    public final SharedPreferences prefs;
    public final CollectionSettings settings;
    public final AtomicBoolean dataCollectionEnabled;

    public DataCollectionState(Context context, String persistenceKey, CollectionSettings settings) {
        // Use device-protected storage where available.
        this.context = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage()
                ? context.createDeviceProtectedStorageContext() : context;
        // Appending persistenceKey to the prefix gives each key its own preferences file, and mode
        // 0 is private mode.
        this.prefs = this.context.getSharedPreferences(PREFERENCES_FILE_NAME + persistenceKey, 0);
        this.settings = settings;

        // This must run after context and prefs are assigned, because the read uses both.
        boolean initialDataCollectionFlag = readAutomaticDataCollectionEnabled();
        this.dataCollectionEnabled = new AtomicBoolean(initialDataCollectionFlag);
    }

    private boolean readAutomaticDataCollectionEnabled() {
        // The contains check is needed because getBoolean alone cannot tell a stored true from a
        // missing key. A missing key falls through to the manifest.
        if (this.prefs.contains(DATA_COLLECTION_ENABLED)) {
            return this.prefs.getBoolean(DATA_COLLECTION_ENABLED, true);
        }

        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager == null) {
                return true;
            }
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                return true;
            }
            Bundle metaData = applicationInfo.metaData;
            // A manifest without the key yields true, not the false that Bundle.getBoolean returns
            // for an absent key.
            if (metaData == null || !metaData.containsKey(DATA_COLLECTION_ENABLED)) {
                return true;
            }
            return applicationInfo.metaData.getBoolean(DATA_COLLECTION_ENABLED);
        } catch (PackageManager.NameNotFoundException ignored) {
            // Return {@code true} on {@link android.content.pm.PackageManager.NameNotFoundException}.
        }
        // This line is reached only after NameNotFoundException, so every path without an explicit
        // setting ends in true.
        return true;
    }
}
