/*
 * Click listener that dismisses the activity's secondDialog, looked up on the activity when
 * clicked, so the field must hold a dialog by then.
 */
package app.gallery.dialog;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

public class PhotoDialogCancelListener implements View.OnClickListener
{
	public final HPLAY_GalleryPhotoActivity activity;
	public PhotoDialogCancelListener(HPLAY_GalleryPhotoActivity paramHPLAY_GalleryPhotoActivity)
	{
		activity = paramHPLAY_GalleryPhotoActivity;
	}

	@Override
	public void onClick(View paramView)
	{
		activity.secondDialog.dismiss();
	}
}
