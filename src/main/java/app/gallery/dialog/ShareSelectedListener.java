package app.gallery.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GallerySharingSelectImageActivity;

import java.io.File;

public class ShareSelectedListener implements View.OnClickListener {
    public final HPLAY_GallerySharingSelectImageActivity activity;
    public final File folder;
    public final boolean recursive;
    public final String title;
    public final LinearLayout layout;

    /**
     * folder, recursive and title are passed unchanged to MoveCopyImageTask on click.
     */
    public ShareSelectedListener(HPLAY_GallerySharingSelectImageActivity activity,
                                 File folder, boolean recursive, String title, LinearLayout layout) {
        this.activity = activity;
        this.folder = folder;
        this.recursive = recursive;
        this.title = title;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        HPLAY_GallerySharingSelectImageActivity activity = this.activity;
        File folder = this.folder;
        boolean recursive = this.recursive;
        String title = this.title;
        // Copying or moving needs at least one selected image. With none selected, a toast asks
        // for a selection instead.
        if (activity.getSelectedImages().size() > 0) {
            activity.new MoveCopyImageTask(activity.getSelectedImages(), folder, recursive, title).execute(new Void[0]);
        } else {
            Toast.makeText(activity, "Select Image.", Toast.LENGTH_SHORT).show();
        }
        // Hidden in both branches, so the panel closes even when nothing was pasted.
        layout.setVisibility(View.GONE);
    }
}
