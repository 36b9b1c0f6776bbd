/*
 * Click handler that starts the system application-details screen for this package, addressed by a
 * "package:" URI built from the activity's package name.
 */
package app.gallery.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

/** Opens this app's settings page, where storage access can be granted by hand. */
public class PermissionSettingsListener implements View.OnClickListener
{
	public final HPLAY_GalleryPhotoActivity activity;
	public PermissionSettingsListener(HPLAY_GalleryPhotoActivity paramHPLAY_GalleryPhotoActivity)
	{
		activity = paramHPLAY_GalleryPhotoActivity;
	}

	@Override
	public void onClick(View paramView)
	{
		// Started without a request code, so the activity gets no result when the user comes back.
		activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
	}
}
