package app.gallery.dialog;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

import java.util.ArrayList;

public class StartLoadTaskListener implements View.OnClickListener
{
	public final HPLAY_GalleryPhotoActivity activity;
	public final ArrayList images;
	public final Integer album;
	public StartLoadTaskListener(HPLAY_GalleryPhotoActivity paramHPLAY_GalleryPhotoActivity, ArrayList paramArrayList, Integer paramPathInteger)
	{
		activity = paramHPLAY_GalleryPhotoActivity;
		images=paramArrayList;
		album=paramPathInteger;
	}

	@Override
	public void onClick(View paramView)
	{
		// The delete task starts before the dialog closes, receiving the images and album held since
		// construction.
		activity.new DeleteAlbumTask(images, album).execute(new Void[0]);
		activity.dialog.dismiss();
	}
}
