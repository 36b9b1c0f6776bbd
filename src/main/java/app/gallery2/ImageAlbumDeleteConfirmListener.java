/*
 * Delete button of the image album confirmation dialog. It starts the fragment's DeleteAlbumTask
 * for the album at the stored position, then dismisses the dialog held in deleteDialog.
 */
package app.gallery2;

import android.view.View;

import java.util.ArrayList;

public class ImageAlbumDeleteConfirmListener implements View.OnClickListener {
    public final ArrayList files;
    public final Integer position;
    public final GalleryImageFragment fragment;

    public ImageAlbumDeleteConfirmListener(GalleryImageFragment fragment, ArrayList files, Integer position) {
        this.fragment = fragment;
        this.files = files;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        fragment.new DeleteAlbumTask(files, position).execute();
        fragment.deleteDialog.dismiss();
    }
}
