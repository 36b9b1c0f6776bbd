/*
 * Handles click, long-click and more-button callbacks from the sharing picker's image grid. Both
 * click paths first point the activity's static filteredImageList at the list the adapter passed
 * in. A long click always hands selection to the activity's toggleImageSelection. A plain click
 * does the same in select mode. Otherwise, with multiple picking off, it returns the image as a
 * content Uri result and finishes; with it on, it flips the item's selected flag and keeps
 * selectedCount in step.
 */
package app.gallery.dialog;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GallerySharingSelectImageActivity;

import java.io.File;
import java.util.ArrayList;

import callback.AlbumActionListener;
import model.VideoItem;
import app.state.AppState;
import util.StringUtils;

public class ImageSelectCallback implements AlbumActionListener {
    public final HPLAY_GallerySharingSelectImageActivity activity;

    public ImageSelectCallback(HPLAY_GallerySharingSelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(Object images, Object position) {
        ArrayList<VideoItem> loadedImages = (ArrayList<VideoItem>) images;
        Integer adapterPosition = (Integer) position;
        // The fresh list is replaced at once. filteredImageList then refers to the caller's own list, so
        // later changes to selected flags show through it.
        HPLAY_GallerySharingSelectImageActivity.filteredImageList = new ArrayList<>();
        HPLAY_GallerySharingSelectImageActivity.filteredImageList = loadedImages;
        this.activity.toggleImageSelection(loadedImages, adapterPosition);
    }

    @Override
    public void onItemClick(Object images, Object position) {
        ArrayList<VideoItem> loadedImages = (ArrayList<VideoItem>) images;
        Integer adapterPosition = (Integer) position;
        HPLAY_GallerySharingSelectImageActivity.filteredImageList = new ArrayList<>();
        HPLAY_GallerySharingSelectImageActivity.filteredImageList = loadedImages;
        Log.e("GallerySharingSelectIma", StringUtils.newBuilder("Toatal image file in gridview:291 ").append(HPLAY_GallerySharingSelectImageActivity.filteredImageList.size()).toString());
        // In select mode a click only toggles the item's selection.
        if (this.activity.selectionMode) {
            this.activity.toggleImageSelection(HPLAY_GallerySharingSelectImageActivity.filteredImageList, adapterPosition);
            return;
        }
        this.activity.currentPosition = adapterPosition;
        // With single pick, the image goes back as a FileProvider Uri under the authority
        // "<package name>.provider", and getUriForFile throws if no matching provider path covers
        // the file.
        if (!AppState.allowMultiple) {
            Intent data = this.activity.getIntent();
            Uri selectedUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                    new File(HPLAY_GallerySharingSelectImageActivity.filteredImageList.get(adapterPosition.intValue()).path));
            String sharedPath = AppState.lastSharedPath;
            data.setData(selectedUri);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the returned Uri.
            data.addFlags(1);
            // -1 is Activity.RESULT_OK, so the caller treats the data as a successful pick.
            this.activity.setResult(-1, data);
            this.activity.finish();
            return;
        }
        // The done button appears on the first plain click in multi-pick mode and is not hidden
        // again here.
        this.activity.doneButton.setVisibility(View.VISIBLE);
        ArrayList<VideoItem> gridImages = HPLAY_GallerySharingSelectImageActivity.filteredImageList;
        int index = adapterPosition;
        // Toggle the clicked item and keep the selected count in step; leave select mode when nothing is selected
        gridImages.get(index).selected = !gridImages.get(index).selected;
        int count;
        if (gridImages.get(index).selected) {
            count = this.activity.selectedCount + 1;
        } else {
            count = this.activity.selectedCount - 1;
        }
        this.activity.selectedCount = count;
        // The count uses <= 0 rather than == 0, so a count that fell below zero also leaves select
        // mode and restores the select-all icon.
        if (count <= 0) {
            this.activity.selectionMode = false;
            this.activity.allSelected = false;
            this.activity.selectAllButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_select_folder));
        }
        // The adapter is told to redraw so that the flipped selected flag shows at once.
        this.activity.imageAdapter.notifyDataSetChanged();
        new ArrayList();
        // This loop only logs: on its last pass it logs a Uri for each selected image, and each
        // failing getUriForFile is caught on its own so one bad path does not stop the rest.
        ArrayList<VideoItem> selectedImages = this.activity.getSelectedImages();
        for (int i = 0; i < selectedImages.size(); i++) {
            try {
                if (selectedImages.size() - 1 == i) {
                    for (int j = 0; j < selectedImages.size(); j++) {
                        try {
                            Log.e("GallerySharingSelectIma", "onClickCallBack: " + FileProvider.getUriForFile(this.activity,
                                    this.activity.getApplicationContext().getPackageName() + ".provider",
                                    new File(selectedImages.get(j).path)));
                        } catch (Exception ex) {
                            Log.e("GallerySharingSelectIma", "onClickCallBack: ");
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onMoreClick(Object images, Object position, Object view) {
        // The more button has no effect.
        ArrayList<VideoItem> loadedImages = (ArrayList<VideoItem>) images;
        Integer i = (Integer) position;
        View imageView = (View) view;
    }
}
