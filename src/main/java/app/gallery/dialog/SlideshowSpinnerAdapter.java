/*
 * String ArrayAdapter whose closed-spinner view gets the editor's typeface, black text and a 14 sp
 * size. Only getView is overridden, so dropdown rows keep the default style.
 */
package app.gallery.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryImageSharingEditor;

public class SlideshowSpinnerAdapter  extends ArrayAdapter<String>
{
	public final HPLAY_GalleryImageSharingEditor editor;
	public SlideshowSpinnerAdapter(HPLAY_GalleryImageSharingEditor paramHPLAY_GalleryImageSharingEditor, Context paramContext, int paramInt, String[] paramArrayOfString)
	{
		super(paramContext, paramInt, paramArrayOfString);
		editor = paramHPLAY_GalleryImageSharingEditor;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		View localView = super.getView(paramInt, paramView, paramViewGroup);
		// The layout resource passed to the constructor must contain a TextView with id
		// android.R.id.text1, because the view returned by super is searched for it.
		TextView localTextView = localView.findViewById(android.R.id.text1);
		localTextView.setTypeface(editor.typeface);
		localTextView.setTextColor(editor.getResources().getColor(R.color.black));
		localTextView.setTextSize(14);
		return localView;
	}
}
