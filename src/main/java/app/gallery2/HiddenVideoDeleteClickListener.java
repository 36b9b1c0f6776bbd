/*
 * Confirm button for deleting a hidden video album. It starts the fragment's DeleteAlbumTask for
 * the album at the given position with an empty argument array, then closes the dialog without
 * waiting for the task.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public class HiddenVideoDeleteClickListener implements View.OnClickListener {
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;
    public final HideVideoFragment fragment;

    public HiddenVideoDeleteClickListener(HideVideoFragment fragment, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.new DeleteAlbumTask(files, position).execute(new String[0]);
        dialog.dismiss();
    }
}
