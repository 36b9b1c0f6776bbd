/*
 * On click, asks the system for both write and read external-storage permission in one request
 * with code 222; the user's answer reaches the activity's onRequestPermissionsResult under that
 * code.
 */
package app.gallery.dialog;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

public class RequestStoragePermissionListener implements View.OnClickListener
{
	public final HPLAY_GalleryPhotoActivity activity;
	public RequestStoragePermissionListener(HPLAY_GalleryPhotoActivity paramHPLAY_GalleryPhotoActivity)
	{
		activity = paramHPLAY_GalleryPhotoActivity;
	}

	@Override
	public void onClick(View paramView)
	{
		activity.requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" }, 222);
	}
}
