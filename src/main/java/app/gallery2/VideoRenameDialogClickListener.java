/*
 * Swaps a video album options dialog for a rename dialog. It opens a dialog prefilled with the
 * album's name, wires done to VideoAlbumRenameClickListener and cancel to
 * VideoDialogDismissClickListener, and then dismisses the dialog it was built with.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.AlbumItem;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import util.StringUtils;

public class VideoRenameDialogClickListener implements View.OnClickListener {

    public final ArrayList<AlbumItem> items;
    public final Integer position;
    public final Dialog dialog;
    public final VideoAlbumFragment owner;

    public VideoRenameDialogClickListener(VideoAlbumFragment fragment , ArrayList<AlbumItem> albumItems, Integer position, Dialog dialog) {
        this.owner = fragment;      this.items = albumItems;
        this.position = position;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        VideoAlbumFragment owner = this.owner;
        ArrayList items = this.items;
        Integer position = this.position;
        int noneFlag = VideoAlbumFragment.ACTION_NONE;
        // The local dialog shadows the field, so the last line names
        // VideoRenameDialogClickListener.this.dialog to close the original one.
        Dialog dialog = new Dialog(owner.k(), R.style.ThemeWithCorners1);
        dialog.requestWindowFeature(1);
        StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_rename_dialog, true);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setTypeface(owner.typeface);
        EditText input1 = dialog.findViewById(R.id.edit1);
        // items is a raw list, hence the AlbumItem cast, and a position outside items throws
        // IndexOutOfBoundsException before anything is shown.
        input1.setText(((AlbumItem) items.get(position)).name);
        // s is read before the user can type, so it holds the old name, and
        // VideoAlbumRenameClickListener receives it together with the EditText.
        String s = input1.getText().toString();
        input1.setTypeface(owner.typeface);
        Button btnDone1 = dialog.findViewById(R.id.btnDoneRename);
        btnDone1.setTypeface(owner.typeface);
        btnDone1.setOnClickListener(new VideoAlbumRenameClickListener(owner, input1, s, items, position, dialog));
        RelativeLayout btnCancel =  dialog.findViewById(R.id.btnCancelRename);
        btnCancel.setOnClickListener(new VideoDialogDismissClickListener(owner, dialog));
        dialog.show();
        VideoRenameDialogClickListener.this.dialog.dismiss();
    }
}
