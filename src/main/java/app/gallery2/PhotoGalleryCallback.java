/*
 * Handles album grid events for GalleryImageFragment. A click stores the clicked list and position
 * on the fragment, sets the PlayerConstants path and tag, and shows an interstitial whose
 * OpenImageSelectListener opens the album once it closes. The more action opens the fragment's
 * album options dialog, and long clicks are ignored.
 */
package app.gallery2;

import android.view.View;

import app.ads.AdManager;
import app.gallery.state.PlayerConstants;
import callback.AlbumActionListener;
import app.model.AlbumItem;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

public class PhotoGalleryCallback implements AlbumActionListener {

    public final GalleryImageFragment fragment;

    public PhotoGalleryCallback(GalleryImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(Object obj, Object obj2) {
    }

    @Override
    public void onItemClick(Object obj, Object obj2) {
        // These are unchecked casts: obj must be an ArrayList of AlbumItem and obj2 an Integer, or
        // a ClassCastException is thrown.
        ArrayList<AlbumItem> albumItems = (ArrayList) obj;
        Integer position = (Integer)obj2;
        fragment.selectedAlbumImages = new ArrayList<>();
        fragment.selectedAlbumImages = albumItems;
        fragment.selectedAlbum = position;
        // These are set before the interstitial, so they already hold these values when
        // OpenImageSelectListener opens the select screen.
        PlayerConstants.currentPath = "GalleryImageFragment";
        PlayerConstants.playerTag = "Photofrag";
        AdManager.getInstance(fragment.activity)
                .showInterstitial(R.mipmap.ad_ic_launcher,
                        fragment.activity,
                        new OpenImageSelectListener(this, position), "", AdManager.forwardAdMode);
    }

    @Override
    public void onMoreClick(Object obj, Object obj2, Object obj3) {
        ArrayList<AlbumItem> albumItems = (ArrayList) obj;
        Integer position = (Integer) obj2;
        View view = (View)obj3;
        fragment.showAlbumOptionsDialog(albumItems, position, fragment.k());
    }
}
