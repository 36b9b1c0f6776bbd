package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens this app's settings page, where storage access can be allowed (request code 100).
 */
public class CancelOptionListener implements View.OnClickListener {
    public final PermissionAwareActivity activity;

    public CancelOptionListener(PermissionAwareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)), 100);
    }
}
