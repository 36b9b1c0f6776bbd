/*
 * Confirms the new-image-folder dialog. When the name field is non-empty, it builds a folder path
 * under external storage, stores it in the fragment's albumPath and requests an interstitial. The
 * interstitial's completion callback opens the gallery images screen with that path. In the same
 * click it registers the fragment's images receiver for the "GalleryImagesActivity" action, sets
 * the shared current-path marker and closes the dialog. An empty name changes nothing and leaves
 * the dialog open.
 */
package app.gallery2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_GalleryImagesActivity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.gallery.state.PlayerConstants;

import java.io.File;

public class AddImageFolderClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final Dialog dialog;
    public final GalleryImageFragment fragment;

    public AddImageFolderClickListener(GalleryImageFragment fragment, EditText nameInput, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (nameInput.getText().toString().length() > 0) {
            // Example: input "Trips" gives the external storage root followed by "/Trips/", so the
            // path always ends with a separator.
            fragment.albumPath = Environment.getExternalStorageDirectory() + File.separator + nameInput.getText().toString() + "/";
            AdManager.getInstance(fragment.activity).showInterstitial(R.mipmap.ad_ic_launcher,fragment.activity, new AdCallback() {
                @Override
                public void onComplete() {
                    // albumPath is read when the callback runs, not when showInterstitial is called.
                    Intent intent = new Intent(fragment.activity, HPLAY_GalleryImagesActivity.class);
                    intent.putExtra("albumPath", fragment.albumPath);
                    fragment.startActivityForResult(intent, 100);
                }
            }, "", AdManager.forwardAdMode);

            PlayerConstants.currentPath = "";
            // Registration happens in this click, whether or not the ad callback has already run.
            fragment.activity.registerReceiver(fragment.galleryImagesReceiver, new IntentFilter("GalleryImagesActivity"));
            PlayerConstants.currentPath = "GalleryImagesActivity";
            dialog.dismiss();
        }
    }
}
