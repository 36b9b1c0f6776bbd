/*
 * Grid callbacks for the video select screen. Each one makes the static currentVideos refer to the
 * list it receives. A long click always toggles selection. A plain click toggles selection only in
 * selection mode. Otherwise it sets currentPath and shows an interstitial whose
 * VideoEditorLauncher opens the editor afterwards.
 */
package app.gallery;

import android.view.View;

import app.ads.AdManager;
import app.gallery.state.PlayerConstants;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

import callback.AlbumActionListener;

import java.util.ArrayList;

public class VideoLoadCallback implements AlbumActionListener {
    public final HPLAY_VideoSelectActivity activity;

    public VideoLoadCallback(HPLAY_VideoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(Object listObject, Object positionObject) {
        // A listObject that is not an ArrayList, or a positionObject that is not an Integer,
        // throws ClassCastException.
        ArrayList arrayList = (ArrayList) listObject;
        Integer pos = (Integer) positionObject;
        HPLAY_VideoSelectActivity.currentVideos = new ArrayList<>();
        // The new ArrayList is discarded at once. currentVideos then refers to the caller's own
        // list, so later changes to that list show through.
        HPLAY_VideoSelectActivity.currentVideos = arrayList;
        activity.toggleSelection(arrayList, pos);
    }

    @Override
    public void onItemClick(Object listObject, Object positionObject) {
        ArrayList arrayList = (ArrayList) listObject;
        Integer pos = (Integer) positionObject;
        HPLAY_VideoSelectActivity.currentVideos = new ArrayList<>();
        HPLAY_VideoSelectActivity.currentVideos = arrayList;
        // In selection mode a tap adds or removes the item, the same as a long click, and no ad or
        // editor starts.
        if (activity.selectionMode) {
            activity.toggleSelection(arrayList, pos);
        } else {
            int item = pos;
            // currentPath is set before showInterstitial, so it already holds "VideoSelectActivity" when
            // VideoEditorLauncher runs.
            PlayerConstants.currentPath = "VideoSelectActivity";
            // The launcher gets this callback and pos. It reaches the activity through the
            // callback and reads currentVideos only when the ad completes.
            AdManager.getInstance(activity)
                    .showInterstitial(R.mipmap.ad_ic_launcher, activity, new VideoEditorLauncher(this, pos), "", AdManager.forwardAdMode);
        }
    }

    /**
     * More-button clicks only cast their arguments and take no action. Arguments of the wrong
     * type throw ClassCastException.
     */
    @Override
    public void onMoreClick(Object listObject, Object positionObject, Object viewObject) {
        ArrayList arrayList = (ArrayList) listObject;
        Integer pos = (Integer) positionObject;
        View clickedView = (View) viewObject;
    }
}
