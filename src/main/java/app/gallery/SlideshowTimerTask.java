/*
 * Timer tick for the editor's slideshow: the timer runs it on its own background thread, so it
 * only posts the runnable to the editor's handler, which runs it on that handler's thread.
 */
package app.gallery;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

import java.util.TimerTask;

public class SlideshowTimerTask extends TimerTask {

    public final HPLAY_ImageEditorActivity editor;
    public final HPLAY_ImageEditorActivity.SlideShowRunnable listener;

    public SlideshowTimerTask(HPLAY_ImageEditorActivity editor, HPLAY_ImageEditorActivity.SlideShowRunnable listener) {
        this.editor = editor;
        this.listener = listener;
    }

    @Override
    public void run() {
        editor.handler.post(listener);
    }
}
