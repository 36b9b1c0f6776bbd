/*
 * Click listener that closes the editor's effectDialog. The field is read from the editor at click
 * time, not captured at construction, so it dismisses whichever dialog the field holds then.
 */
package app.gallery.dialog;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryImageSharingEditor;

public class DismissSlideshowListener implements View.OnClickListener
{
	public final HPLAY_GalleryImageSharingEditor editor;
	public DismissSlideshowListener(HPLAY_GalleryImageSharingEditor paramHPLAY_GalleryImageSharingEditor)
	{
		this.editor = paramHPLAY_GalleryImageSharingEditor;
	}

	@Override
	public void onClick(View paramView)
	{
		this.editor.effectDialog.dismiss();
	}
}
