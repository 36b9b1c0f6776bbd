/*
 * Item-click listener for the transition list. It builds a new page transformer from the clicked
 * entry and installs it on the editor's ViewPager with reverse drawing order, then closes
 * effectDialog.
 */
package app.gallery.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryImageSharingEditor;

public class TransitionSelectListener implements AdapterView.OnItemClickListener
{
	public final HPLAY_GalleryImageSharingEditor editor;
	public TransitionSelectListener(HPLAY_GalleryImageSharingEditor paramHPLAY_GalleryImageSharingEditor)
	{
		editor = paramHPLAY_GalleryImageSharingEditor;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		try
		{
			// paramInt indexes transformers. Each transformer class needs an accessible
			// no-argument constructor; on failure the previous transformer stays.
			editor.ViewPagerLayout.setPageTransformer(true, HPLAY_GalleryImageSharingEditor.transformers.get(paramInt).transformerClass.newInstance());
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		// Reached whether or not the transformer was created, so the dialog closes after every
		// pick.
		editor.effectDialog.dismiss();
	}
}
