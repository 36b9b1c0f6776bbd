/*
 * Confirms an album rename. On click with a non-blank name, it starts the activity's MoveAlbumTask
 * with the album list, the position and the trimmed name, then dismisses the rename dialog.
 */
package app.gallery.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

import java.util.ArrayList;

public class RenameConfirmListener implements View.OnClickListener {
    public final HPLAY_GalleryPhotoActivity activity;
    public final EditText nameInput;
    public final ArrayList albumList;
    public final Integer position;
    public final Dialog dialog;

    public RenameConfirmListener(HPLAY_GalleryPhotoActivity activity, EditText nameInput,
                                 ArrayList albumList, Integer position, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.albumList = albumList;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Empty or whitespace-only input leaves the dialog open.
        if (nameInput.getText().toString().trim().length() > 0) {
            HPLAY_GalleryPhotoActivity activity = this.activity;
            // The text is trimmed again here, so " Trips " reaches the task as "Trips";
            // MoveAlbumTask is an inner class of the activity, hence activity.new.
            activity.new MoveAlbumTask(this.albumList, this.position,
                    this.nameInput.getText().toString().trim()).execute(new Void[0]);
            // The dialog closes as soon as the task is started, without waiting for it to finish.
            this.dialog.dismiss();
        }
    }
}
