/*
 * Opens the confirmation dialog for deleting a video album. The dialog is a local variable handed
 * to both the confirm listener, which starts the delete task, and the cancel listener, so the
 * fragment keeps no reference to it. After showing it, the click asks the fragment to request
 * permissions and load, then dismisses the options dialog that launched it.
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

public class VideoAlbumDeleteClickListener implements View.OnClickListener {
    public final VideoAlbumFragment fragment;
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;

    public VideoAlbumDeleteClickListener(VideoAlbumFragment fragment, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This local shadows the field of the same name; the launching dialog is reached through
        // this.dialog at the end.
        Dialog dialog = new Dialog(fragment.getActivity(), R.style.ThemeWithCorners1);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_delete_video_album_dialog, true);

        TextView title = dialog.findViewById(R.id.txtTitle);
        title.setTypeface(fragment.typeface);

        TextView desc = dialog.findViewById(R.id.exithint1);
        desc.setTypeface(fragment.typeface);

        Button btnDelete = dialog.findViewById(R.id.btndeleteimage);
        btnDelete.setTypeface(fragment.typeface);

        btnDelete.setOnClickListener(new VideoAlbumDeleteConfirmListener(fragment, files, position, dialog));

        RelativeLayout btnCancel = dialog.findViewById(R.id.btncanceldelete);
        btnCancel.setOnClickListener(new VideoDeleteCancelListener(fragment, dialog));

        dialog.show();
        fragment.requestPermissionsAndLoad();
        this.dialog.dismiss();
    }
}
