package app.gallery;

import android.util.Log;
import android.view.View;

import app.ads.AdManager;
import app.gallery.state.PlayerConstants;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import callback.AlbumActionListener;

import java.util.ArrayList;

/**
 * Image grid callbacks. Each one sets the static displayImages to the list it receives, then
 * either toggles selection or opens the editor after an ad.
 */
public class ImageLoadCallback implements AlbumActionListener {
    public final HPLAY_ImageSelectActivity activity;

    public ImageLoadCallback(HPLAY_ImageSelectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemLongClick(Object listObject, Object positionObject) {
        ArrayList arrayList = (ArrayList) listObject;
        Integer pos = (Integer) positionObject;
        // displayImages ends up referring to the caller's list itself, so later changes to that
        // list show through.
        HPLAY_ImageSelectActivity.displayImages = new ArrayList<>();
        HPLAY_ImageSelectActivity.displayImages = arrayList;
        activity.toggleSelection(arrayList, pos);
    }

    @Override
    public void onItemClick(Object listObject, Object positionObject) {
        ArrayList arrayList = (ArrayList) listObject;
        Integer pos = (Integer) positionObject;
        HPLAY_ImageSelectActivity.displayImages = new ArrayList<>();
        HPLAY_ImageSelectActivity.displayImages = arrayList;
        Log.e("ImageSelectActivity", "Toatal image file in gridview:291 " + HPLAY_ImageSelectActivity.displayImages.size());
        // In selection mode a tap toggles the item. Otherwise ImageEditorLauncher opens the editor
        // once the ad completes.
        if (activity.selectionMode) {
            activity.toggleSelection(HPLAY_ImageSelectActivity.displayImages, pos);
        } else {
            AdManager.getInstance(activity)
                    .showInterstitial(R.mipmap.ad_ic_launcher, activity, new ImageEditorLauncher(this, pos), "",
                            AdManager.forwardAdMode);
            activity.clickedPosition = pos;
            PlayerConstants.currentPath = "ImageSelectActivity";
        }

    }

    /**
     * More-button clicks only cast their arguments and take no action. A listObject that is not an
     * ArrayList, or a viewObject that is not a View, throws ClassCastException.
     */
    @Override
    public void onMoreClick(Object listObject, Object positionObject, Object viewObject) {
        ArrayList arrayList = (ArrayList) listObject;
        Integer pos = (Integer) positionObject;
        View clickedView = (View) viewObject;
    }
}
