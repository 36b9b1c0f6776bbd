/*
 * Confirms the new-video-folder dialog. Every click shows a toast. Only a non-empty name builds a
 * path under external storage, saves it in the fragment's albumPath and requests an interstitial,
 * whose callback opens the gallery videos screen with that path. After the ad request, the click
 * registers the fragment's gallery receiver for the "GalleryVideosActivity" action, sets the
 * shared current-path marker and dismisses the dialog.
 */
package app.gallery2;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_GalleryVideosActivity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.gallery.state.PlayerConstants;

import java.io.File;

public class AddVideoFolderClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final Dialog dialog;
    public final VideoAlbumFragment fragment;

    public AddVideoFolderClickListener(VideoAlbumFragment fragment, EditText nameInput, Dialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.activity, "Add Video Folder", Toast.LENGTH_SHORT).show();
        if (nameInput.getText().toString().length() > 0) {
            // A name of "Clips" yields the storage root followed by "/Clips/". The callback reads
            // the field again when it runs.
            fragment.albumPath = Environment.getExternalStorageDirectory() + File.separator + nameInput.getText().toString() + "/";
            AdManager.getInstance(fragment.activity).showInterstitial(R.mipmap.ad_ic_launcher,fragment.activity, new AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(fragment.getActivity(), HPLAY_GalleryVideosActivity.class);
                    intent.putExtra("albumPath", fragment.albumPath);
                    fragment.startActivityForResult(intent, 100);
                    // The callback clears the shared marker when it runs, so the marker's final
                    // value depends on whether this runs before or after the marker is set below.
                    PlayerConstants.currentPath = "";
                }
            }, "", AdManager.forwardAdMode);

            fragment.activity.registerReceiver(fragment.galleryReceiver, new IntentFilter("GalleryVideosActivity"));
            PlayerConstants.currentPath = "GalleryVideosActivity";
            dialog.dismiss();
        }
    }
}
