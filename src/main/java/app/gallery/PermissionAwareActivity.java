/*
 * Base activity for screens that need write access to external storage. A result for request code
 * 1000 whose first entry is not denied calls the onPermissionGranted hook; anything else calls
 * onPermissionDenied and shows an indefinite Snackbar on mLayout. Subclasses override the two
 * empty hooks and must call setView first, since the Snackbar needs that view.
 */
package app.gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.pelnotra.musicmedia.allformatvideoplayer.R;

public class PermissionAwareActivity extends BaseActivity {

    public View mLayout;
    public final String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void setView(View v) {
        mLayout = v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single entry in
        // requiredPermissions; an empty array or any other request code takes the denied branch.
        if (requestCode == 1000 && (grantResults.length != 0) && (grantResults[0] != PackageManager.PERMISSION_DENIED)) {

            onPermissionGranted();
        } else {

            onPermissionDenied();
            // When the system reports that a rationale should be shown, the action retries the
            // request; otherwise it hands over to CancelOptionListener.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, requiredPermissions[0])) {

                Snackbar snackbar = Snackbar
                        .make(mLayout, getString(R.string.permission_info), -2)
                        .setAction(getString(R.string.permission_ok),
                                new PermissionRetryListener(this));
                snackbar.show();
            } else {

                Snackbar.make(mLayout, getString(R.string.permission_force), -2)
                        .setAction(getString(R.string.permission_settings),
                                new CancelOptionListener(this)).show();
            }
        }
    }


    public void onPermissionGranted() {

    }

    public void onPermissionDenied() {

    }
}
