/*
 * Opens the sharing editor for a tapped grid image. It resets the activity's static
 * filteredImageList to a fresh copy of albumImageList and records the tapped position on the
 * activity. It then starts HPLAY_GalleryImageSharingEditor with the image path, the list size, the
 * position and two fixed string markers as extras.
 */
package app.gallery.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryImageSharingEditor;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GallerySharingSelectImageActivity;

import java.util.ArrayList;

public class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    public final HPLAY_GallerySharingSelectImageActivity activity;

    public ImageGridItemClickListener(HPLAY_GallerySharingSelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // clear() also empties the old list for anything still holding it. filteredImageList becomes a
        // fresh copy of albumImageList, and i must be a valid index into it.
        HPLAY_GallerySharingSelectImageActivity.filteredImageList.clear();
        HPLAY_GallerySharingSelectImageActivity.filteredImageList = new ArrayList();
        HPLAY_GallerySharingSelectImageActivity.filteredImageList.addAll(HPLAY_GallerySharingSelectImageActivity.albumImageList);
        this.activity.currentPosition = i;
        Intent intent = new Intent(activity, HPLAY_GalleryImageSharingEditor.class);
        // The path and the count both come from the new copy, so the editor sees the size of
        // albumImageList at tap time.
        intent.putExtra("imagePath", HPLAY_GallerySharingSelectImageActivity.filteredImageList.get(i).path);
        intent.putExtra("totalimage", HPLAY_GallerySharingSelectImageActivity.filteredImageList.size());
        intent.putExtra("currenrtPosition", i);
        intent.putExtra("arrayType", "open");
        intent.putExtra("activityname", "InnerImageSelectActivity");
        activity.startActivity(intent);
    }
}
