/*
 * Only the source comes from the activity at click time, through imagePath; the target file,
 * overwrite flag and title are final fields, so a new destination needs a new listener.
 */
package app.gallery;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

import java.io.File;

/**
 * Save button for the video editor: starts the activity's MoveCopyTask with the file,
 * overwrite flag and title fixed at construction.
 */
public class VideoEditorSaveListener implements View.OnClickListener {

    public final HPLAY_VideoEditorActivity activity;
    public final File file;
    public final boolean overwrite;
    public final String title;
    public final LinearLayout container;

    public VideoEditorSaveListener(HPLAY_VideoEditorActivity activity, File file, boolean overwrite,
                                   String title, LinearLayout container) {
        this.activity = activity;
        this.file = file;
        this.overwrite = overwrite;
        this.title = title;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        activity.new MoveCopyTask(activity.imagePath, file, overwrite, title).execute();
        // The container is hidden right after the task is launched, with no check of the task's
        // outcome.
        container.setVisibility(View.GONE);
    }
}
