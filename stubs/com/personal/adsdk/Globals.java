// Stands in for the outside ad SDK's Globals: the animated ad views just show their containers.
package com.personal.adsdk;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

public class Globals {
    public static Uri sharedUri;

    public static void animateViews(Activity activity, RelativeLayout... views) {
        for (RelativeLayout view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void animateHeader(Activity activity, RelativeLayout header, int visibility) {
        header.setVisibility(View.VISIBLE);
    }
}
