/*
 * Handles confirmation of the slideshow duration dialog. It maps the checked radio button's label
 * to an interval, closes the dialog, then starts a repeating Timer that pushes the editor's
 * SlideShowTask through a Handler. All state goes into the editor's public fields, which the task
 * reads.
 */
package app.gallery.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryImageSharingEditor;

import java.util.Timer;

public class DurationSelectListener implements View.OnClickListener
{
	public final HPLAY_GalleryImageSharingEditor editor;
	public final Dialog dialog;
	public DurationSelectListener(HPLAY_GalleryImageSharingEditor paramHPLAY_GalleryImageSharingEditor, Dialog paramDialog)
	{
		this.editor = paramHPLAY_GalleryImageSharingEditor;
		this.dialog=paramDialog;
	}

	@Override
	public void onClick(View paramView)
	{
		RadioButton rb= editor.radioGroup.findViewById(editor.radioGroup.getCheckedRadioButtonId());
		// Labels map to milliseconds, e.g. "3 Sec." gives 3000; a label matching none of the five
		// leaves slideShowInterval unchanged.
		if(rb.getText().equals("1 Sec."))
			this.editor.slideShowInterval = 1000;
		else if(rb.getText().equals("2 Sec."))
			this.editor.slideShowInterval = 2000;
		else if(rb.getText().equals("3 Sec."))
			this.editor.slideShowInterval = 3000;
		else if(rb.getText().equals("4 Sec."))
			this.editor.slideShowInterval = 4000;
		else if(rb.getText().equals("5 Sec."))
			this.editor.slideShowInterval = 5000;
		this.dialog.dismiss();
		// Start the slideshow with the chosen delay
		try
		{
			editor.isSlideShowRunning = true;
			if (editor.currentImages != null)
				editor.SlideshowIndex = editor.ViewPagerLayout.getCurrentItem() + 1;
			editor.mtoolbar.setVisibility(View.GONE);
			editor.controlsLayout.setVisibility(View.GONE);
			editor.handler = new Handler();
			HPLAY_GalleryImageSharingEditor.SlideShowTask task = editor.new SlideShowTask();
			editor.slideShowTimer = new Timer();
			// Zero delay makes the first tick fire at once, then every slideShowInterval ms on the
			// Timer's own thread, which is why each tick goes through the Handler made here on the
			// click thread.
			editor.slideShowTimer.schedule(new SlideshowTimerTask(editor, task), 0L, editor.slideShowInterval);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
