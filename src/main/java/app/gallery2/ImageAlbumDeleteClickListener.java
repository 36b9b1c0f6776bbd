/*
 * Opens the confirmation dialog for deleting an image album and stores it in the fragment's
 * deleteDialog so the confirm and cancel listeners can dismiss it. Confirm receives the album list
 * and position and starts the delete task; cancel only closes the dialog. After showing it, the
 * click asks the fragment for storage permissions and dismisses the options dialog that launched
 * it.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import util.StringUtils;

import java.util.ArrayList;

public class ImageAlbumDeleteClickListener implements View.OnClickListener {
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;
    public final GalleryImageFragment fragment;

    public ImageAlbumDeleteClickListener(GalleryImageFragment fragment, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Overwrites any earlier deleteDialog. Both button listeners read this field when clicked,
        // so they act on the most recent dialog.
        fragment.deleteDialog = new Dialog(fragment.activity, R.style.ThemeWithCorners1);
        fragment.deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StringUtils.setupWindow(0, fragment.deleteDialog.getWindow());
        fragment.deleteDialog.setContentView(R.layout.hplay_delete_image_album_dialog);
        fragment.deleteDialog.setTitle("Delete Image");
        fragment.deleteDialog.setCancelable(true);

        TextView title = fragment.deleteDialog.findViewById(R.id.txtTitle);
        // The title, hint and delete button all take the fragment's typeface.
        title.setTypeface(fragment.typeface);

        TextView desc = fragment.deleteDialog.findViewById(R.id.exithint1);
        desc.setTypeface(fragment.typeface);

        Button btnDelete = fragment.deleteDialog.findViewById(R.id.btndeleteimage);
        btnDelete.setTypeface(fragment.typeface);

        btnDelete.setOnClickListener(new ImageAlbumDeleteConfirmListener(fragment, files, position));

        RelativeLayout btnCancel = fragment.deleteDialog.findViewById(R.id.btncanceldelete);
        btnCancel.setOnClickListener(new AlbumDeleteCancelListener(fragment));

        fragment.deleteDialog.show();

        fragment.requestStoragePermissions();
        dialog.dismiss();
    }
}
