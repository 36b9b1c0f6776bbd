package app.gallery2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import k1.m_2;

/**
 * Opens this app's settings page, where storage access can be allowed; the result comes back
 * with request code 100, which reloads the albums.
 */
public class PermissionSettingsListener implements View.OnClickListener {
    public final m_2 fragment;

    public PermissionSettingsListener(m_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.R0(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.k().getPackageName(), null)), 100);
    }
}
