/*
 * Deletes the hidden images currently selected in a HiddenImageFragment. It tries to delete each
 * file, then removes media store rows for paths that no longer exist. If any file survived a
 * failed delete, a toast says so. The fragment container is then replaced with a fresh
 * HiddenImageFragment before the confirm dialog closes.
 */
package app.gallery2;

import android.app.Dialog;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import model.VideoItem;

import java.io.File;
import java.util.ArrayList;

public class HiddenImageDeleteClickListener implements View.OnClickListener {
    public final HiddenImageFragment fragment;
    public final Dialog dialog;

    public HiddenImageDeleteClickListener(HiddenImageFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The copy means both loops walk a snapshot of the selection taken at click time.
        ArrayList selectedData = new ArrayList<>(fragment.getSelectedItems());
        boolean deleteFailed = false;

        for (int i = 0; i < selectedData.size(); i++) {

            File file = new File(((VideoItem) selectedData.get(i)).path);
            try {
                // A false return from delete() does not stop the loop; a file that still exists
                // keeps its media store entry.
                if (!file.delete() && file.exists()) {
                    deleteFailed = true;
                }
                Log.e("GalleryImageHideFragmen", "deleteSelected: " + file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // remove the deleted files from the media store as well
        for (int i = 0; i < selectedData.size(); i++) {
            File file = new File(((VideoItem) selectedData.get(i)).path);
            if (file.exists()) {
                continue;
            }
            // Rows are matched by the exact path string in the _data column of the external images
            // table.
            fragment.context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
        }

        if (deleteFailed) {
            Toast.makeText(fragment.context, "Some images could not be deleted", Toast.LENGTH_SHORT).show();
        }

        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transac1 = fragmentManager.beginTransaction();
        // A new fragment instance is committed instead of updating the current one, so the list is
        // rebuilt from scratch.
        transac1.replace(R.id.private_frame_layout, new HiddenImageFragment());
        transac1.commit();
        dialog.dismiss();
    }
}
