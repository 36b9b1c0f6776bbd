/*
 * Confirm button of the image album rename dialog. It trims the typed name. Only when the name is
 * non-empty and differs from the original does it start the fragment's RenameAlbumTask for the
 * album at the given position. The dialog closes on every click, so an unchanged name acts as
 * cancel.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class AlbumRenameClickListener implements View.OnClickListener {
    public final GalleryImageFragment fragment;
    public final EditText nameInput;
    public final String originalName;
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;

    public AlbumRenameClickListener(GalleryImageFragment fragment, EditText nameInput, String originalName, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.originalName = originalName;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String newName = nameInput.getText().toString().trim();
        // The comparison is case-sensitive; empty trimmed input leaves the album as it is.
        if (!newName.isEmpty() && !newName.equals(originalName)) {
            fragment.new RenameAlbumTask(files, position, newName).execute();
        }
        dialog.dismiss();
    }
}
