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
        // clear() also empties the old list for anything still holding it. gridImages becomes a
        // fresh copy of sourceImages, and i must be a valid index into it.
        HPLAY_GallerySharingSelectImageActivity.gridImages.clear();
        HPLAY_GallerySharingSelectImageActivity.gridImages = new ArrayList();
        HPLAY_GallerySharingSelectImageActivity.gridImages.addAll(HPLAY_GallerySharingSelectImageActivity.sourceImages);
        this.activity.selectedIndex = i;
        Intent intent = new Intent(activity, HPLAY_GalleryImageSharingEditor.class);
        intent.putExtra("imagePath", HPLAY_GallerySharingSelectImageActivity.gridImages.get(i).path);
        intent.putExtra("totalimage", HPLAY_GallerySharingSelectImageActivity.gridImages.size());
        // These extra keys, including "currenrtPosition", must match exactly what the editor
        // reads.
        intent.putExtra("currenrtPosition", i);
        intent.putExtra("arrayType", "open");
        intent.putExtra("activityname", "InnerImageSelectActivity");
        activity.startActivity(intent);
    }
}
