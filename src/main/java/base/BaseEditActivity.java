package base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/** Base of the photo editor: the progress dialog, the failure message and the storage-permission answer. */
public abstract class BaseEditActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /** Called with the answer to the storage-permission request (code 52) made before saving. */
    public abstract void onSaveRequested(boolean granted, String permission);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 52 && grantResults.length > 0) {
            onSaveRequested(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }

    public void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void onSaveFailed(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }
}
