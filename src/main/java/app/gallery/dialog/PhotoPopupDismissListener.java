/*
 * Click listener that closes the activity's dialog field, read at click time;
 * StartLoadTaskListener dismisses the same field after starting its delete.
 */
package app.gallery.dialog;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

public class PhotoPopupDismissListener implements View.OnClickListener
{
	public final HPLAY_GalleryPhotoActivity activity;
	public PhotoPopupDismissListener(HPLAY_GalleryPhotoActivity paramHPLAY_GalleryPhotoActivity)
	{
		activity = paramHPLAY_GalleryPhotoActivity;
	}

	@Override
	public void onClick(View paramView)
	{
		activity.dialog.dismiss();
	}
}
