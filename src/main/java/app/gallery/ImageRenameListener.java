/*
 * Confirms a rename for an image: a blank name is ignored and the dialog stays open, otherwise the
 * rename is handed to the editor and the dialog closes.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageRenameListener implements View.OnClickListener {

    public final HPLAY_ImageEditorActivity editor;
    public final EditText nameInput;
    public final String path;
    public final Dialog dialog;

    public ImageRenameListener(HPLAY_ImageEditorActivity activity, EditText nameInput,
                               String path, Dialog dialog) {
        this.editor = activity;
        this.nameInput = nameInput;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes a name of only spaces count as empty, so the click does nothing; a name
        // like " beach " is passed on as "beach".
        if (nameInput.getText().toString().trim().length() > 0) {
            // The rename itself runs in the editor's RenameImageTask, which gets the original path and
            // the trimmed name.
            editor.new RenameImageTask(path, nameInput.getText().toString().trim()).execute();
            dialog.dismiss();
        }
    }
}
