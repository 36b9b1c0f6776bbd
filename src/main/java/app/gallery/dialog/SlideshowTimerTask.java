/*
 * TimerTask that runs on the Timer's background thread and only posts the editor's SlideShowTask
 * to editor.handler, so each slide change runs on the handler's looper thread. The handler is read
 * on every tick.
 */
package app.gallery.dialog;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryImageSharingEditor;

import java.util.TimerTask;

public class SlideshowTimerTask extends TimerTask
{
	public final HPLAY_GalleryImageSharingEditor editor;
	public final HPLAY_GalleryImageSharingEditor.SlideShowTask task;
	public SlideshowTimerTask(HPLAY_GalleryImageSharingEditor paramHPLAY_GalleryImageSharingEditor, HPLAY_GalleryImageSharingEditor.SlideShowTask slideShowTask)
	{
		this.editor = paramHPLAY_GalleryImageSharingEditor;
		this.task = slideShowTask;
	}

	@Override
	public void run()
	{
		this.editor.handler.post(this.task);
	}
}
