package app.status;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Record of saved statuses: status file name mapped to the name of its saved copy.
 */
public class BannerAdLoader {
    public final SharedPreferences preferences;

    public BannerAdLoader(Context context) {
        preferences = context.getSharedPreferences("saved_statuses", Context.MODE_PRIVATE);
    }

    public void markDownloaded(String statusName, String savedName) {
        preferences.edit().putString(statusName, savedName).apply();
    }

    /** True when name is a recorded status or the saved copy of one. */
    public boolean isDownloaded(String name) {
        return preferences.contains(name) || preferences.getAll().containsValue(name);
    }

    public void remove(String name) {
        SharedPreferences.Editor editor = preferences.edit().remove(name);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (name.equals(entry.getValue())) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }
}
