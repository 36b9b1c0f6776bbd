/*
 * Confirm button of a naming dialog for hidden video albums. A non-blank name is handed, with the
 * album list and position, to the fragment's MoveToAlbumTask. The task is started before the
 * dialog is dismissed.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class HiddenFolderRenameClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;
    public final HideVideoFragment fragment;

    public HiddenFolderRenameClickListener(HideVideoFragment fragment, EditText nameInput, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Length is checked after trimming, so spaces alone leave the dialog open.
        if (nameInput.getText().toString().trim().length() > 0) {
            // The text is read and trimmed again here, so leading and trailing spaces never reach
            // the task.
            fragment.new MoveToAlbumTask(files, position, nameInput.getText().toString().trim()).execute();
            dialog.dismiss();
        }
    }
}
