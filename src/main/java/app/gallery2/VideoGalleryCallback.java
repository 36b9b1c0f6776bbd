/*
 * Handles album grid events for VideoAlbumFragment. A click stores the list and position on the
 * fragment, toggles the album's selection when selectionMode is on, sets
 * PlayerConstants.currentPath and shows an interstitial whose OpenVideoSelectListener opens the
 * album afterwards. The more action opens the fragment's options dialog.
 */
package app.gallery2;

import android.view.View;

import app.ads.AdManager;
import app.gallery.state.PlayerConstants;
import callback.AlbumActionListener;
import app.model.AlbumItem;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

public class VideoGalleryCallback implements AlbumActionListener {

    public final VideoAlbumFragment fragment;

    public VideoGalleryCallback(VideoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(Object obj, Object obj2) {
        ArrayList<AlbumItem> albumItems = (ArrayList) obj;
        Integer position = (Integer)obj2;
    }

    @Override
    public void onItemClick(Object obj, Object obj2) {
        ArrayList<AlbumItem> albumItems = (ArrayList) obj;
        Integer position = (Integer)obj2;
        fragment.clickedAlbums = new ArrayList<>();
        fragment.clickedAlbums = albumItems;
        fragment.selectedPosition = position;
        // The toggle does not end the method, so the interstitial and the select screen follow
        // whether or not selectionMode is on.
        if(fragment.selectionMode){
            fragment.toggleSelection(fragment.clickedAlbums,position);
        }

        PlayerConstants.currentPath = "GalleryVideoFragment";
        AdManager.getInstance(fragment.activity)
                .showInterstitial(R.mipmap.ad_ic_launcher,
                        fragment.activity,
                        new OpenVideoSelectListener(this, position), "", AdManager.forwardAdMode);
    }

    @Override
    public void onMoreClick(Object obj, Object obj2, Object obj3) {
        // These are the same unchecked casts as in onItemClick, and obj3 is also cast to View,
        // which throws if it is of another type.
        ArrayList<AlbumItem> albumItems = (ArrayList) obj;
        Integer position = (Integer) obj2;
        View view = (View)obj3;
        fragment.showMoreOptionsDialog(albumItems, position, fragment.k());
    }
}
