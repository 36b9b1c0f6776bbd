/*
 * Lazily creates one shared instance, and on that first call binds the static preferences field to
 * the application's default SharedPreferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The player's settings (screen orientation, counters) in the default preferences.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    public static SharedPreferences preferences;

    public static PreferenceStore getInstance(Context context) {
        // Only the first call sets preferences; later calls ignore the context they pass.
        if (instance == null) {
            instance = new PreferenceStore();
            preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        }
        return instance;
    }
}
