package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import app.permission.request.PermissionRequest;

/**
 * The application: keeps the app context, its default preferences and the permission
 * requests still waiting for an answer.
 */
public class AppContext extends Application {
    public static AppContext instance;
    public static Context context;
    public static SharedPreferences preferences;
    public static ArrayList<PermissionRequest> pendingRequests = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
