/*
 * Click listener that dismisses the one dialog given at construction, whatever view was clicked,
 * so it can be attached to any button inside that dialog.
 */
package app.gallery.dialog;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryImageSharingEditor;

public class DialogCloseListener implements View.OnClickListener
{
	public final Dialog dialog;
	public DialogCloseListener(HPLAY_GalleryImageSharingEditor paramHPLAY_GalleryImageSharingEditor, Dialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View paramView)
	{
		this.dialog.dismiss();
	}
}
