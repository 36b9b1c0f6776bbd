package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's prefs store (the default shared preferences): plain values through preferences, and
 * string lists kept as one "‚‗‚"-joined string.
 */
public class PrefsHelper {
    public SharedPreferences preferences;

    public PrefsHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public ArrayList<String> getList(String key) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), "‚‗‚")));
    }

    public void putList(String key, ArrayList<String> list) {
        preferences.edit().putString(key, TextUtils.join("‚‗‚", list.toArray(new String[0]))).apply();
    }
}
