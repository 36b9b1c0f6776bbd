/*
 * Handles a click on the delete option for one image of HiddenImageFragment: it opens a
 * confirmation dialog wired to confirm and cancel listeners, then closes the dialog that held the
 * option.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import model.VideoItem;
import util.StringUtils;

public class DeleteImageClickListener implements View.OnClickListener {
    public final HiddenImageFragment fragment;
    public final ArrayList items;
    public final Integer position;
    public final Dialog dialog;

    public DeleteImageClickListener(HiddenImageFragment fragment, ArrayList items, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The path is read at click time, so the confirm listener holds the file path itself
        // rather than the index, and a later change to items does not change which file it
        // receives.
        String filePath = ((VideoItem) items.get(position)).path;
        Dialog confirmDialog = new Dialog(fragment.k(), R.style.ThemeWithCorners1);
        confirmDialog.requestWindowFeature(1);
        StringUtils.setupTitledDialog(0, confirmDialog.getWindow(), confirmDialog, R.layout.hplay_delete_image_dialog, "Delete Image");
        confirmDialog.setCancelable(true);
        ((TextView) confirmDialog.findViewById(R.id.txtTitle)).setTypeface(fragment.dialogTypeface);
        ((TextView) confirmDialog.findViewById(R.id.exithint1)).setTypeface(fragment.dialogTypeface);
        Button deleteButton = confirmDialog.findViewById(R.id.btndeleteimage);
        deleteButton.setTypeface(fragment.dialogTypeface);
        deleteButton.setOnClickListener(new DeleteImageConfirmListener(fragment, filePath, confirmDialog));
        ((RelativeLayout) confirmDialog.findViewById(R.id.btncanceldelete))
                .setOnClickListener(new HiddenImageCancelListener(fragment, confirmDialog));
        confirmDialog.show();
        // The first dialog is dismissed only after the confirmation dialog is shown, so one
        // replaces the other.
        dialog.dismiss();
    }
}
