/*
 * Reuses the video picker unchanged except for the MediaStore table it queries, its title and
 * which file extensions count as media.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import android.os.Bundle;
import android.provider.MediaStore;

/**
 * The video picker run over MediaStore.Images: the selected images move into the "albumPath" folder.
 */
public class HPLAY_GalleryImagesActivity extends HPLAY_GalleryVideosActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so any use of mediaUri during the parent's setup
        // gets the image table.
        mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        super.onCreate(savedInstanceState);
        titleView.setText("Select Image");
    }

    @Override
    public boolean isMedia(String extension) {
        // The match is case-insensitive, so "PNG" matches; other image types such as webp are not
        // picked.
        return extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("gif");
    }
}
