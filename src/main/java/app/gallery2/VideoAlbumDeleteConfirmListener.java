/*
 * Delete button of the video album confirmation dialog. It starts the fragment's DeleteAlbumTask
 * for the album at the stored position, then dismisses the confirmation dialog it was given
 * without waiting for the task.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public class VideoAlbumDeleteConfirmListener implements View.OnClickListener {
    public final VideoAlbumFragment fragment;
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;

    public VideoAlbumDeleteConfirmListener(VideoAlbumFragment fragment, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.new DeleteAlbumTask(files, position).execute();
        dialog.dismiss();
    }
}
