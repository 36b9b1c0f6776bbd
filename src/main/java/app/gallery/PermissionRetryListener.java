/*
 * Snackbar action that asks again for the activity's required permissions with request code 1000,
 * so the answer comes back to the code-1000 branch of its result handler.
 */
package app.gallery;

import android.view.View;

import androidx.core.app.ActivityCompat;

public class PermissionRetryListener implements View.OnClickListener {

    public final PermissionAwareActivity permissionActivity;

    public PermissionRetryListener(PermissionAwareActivity permissionActivity) {
        this.permissionActivity = permissionActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(permissionActivity, permissionActivity.requiredPermissions, 1000);
    }
}
