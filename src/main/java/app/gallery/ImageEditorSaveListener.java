/*
 * Only the source image comes from the editor at click time, through imagePath; the destination
 * file, overwrite flag and title are final fields, so a different destination needs a new
 * listener.
 */
package app.gallery;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

import java.io.File;

/**
 * Save button for the image editor: starts the editor's MoveCopyImageTask with the file, overwrite
 * flag and title fixed at construction.
 */
public class ImageEditorSaveListener implements View.OnClickListener {

    public final HPLAY_ImageEditorActivity editor;
    public final File file;
    public final boolean overwrite;
    public final String title;
    public final LinearLayout container;

    public ImageEditorSaveListener(HPLAY_ImageEditorActivity editor, File file, boolean overwrite,
                                   String title, LinearLayout container) {
        this.editor = editor;
        this.file = file;
        this.overwrite = overwrite;
        this.title = title;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        editor.new MoveCopyImageTask(editor.imagePath, file, overwrite, title).execute();
        // The container is hidden as soon as the task is launched, without waiting for or checking
        // any result from it.
        container.setVisibility(View.GONE);
    }
}
