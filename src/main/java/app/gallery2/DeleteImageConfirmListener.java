/*
 * Confirm-button handler: removes the file at path from disk and its row from the images table,
 * then closes the dialog and has the fragment rebuild itself.
 */
package app.gallery2;

import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Deletes one hidden image and its MediaStore row, then shows the vault list again.
 */
public class DeleteImageConfirmListener implements View.OnClickListener {
    public final HiddenImageFragment fragment;
    public final String path;
    public final Dialog dialog;

    public DeleteImageConfirmListener(HiddenImageFragment fragment, String path, Dialog dialog) {
        this.fragment = fragment;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new File(path).delete();
        // The row is matched on its _data column equal to the path; neither delete result is
        // checked, so a missing file still closes the dialog and reloads.
        fragment.context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        dialog.dismiss();
        fragment.reload();
    }
}
