/*
 * Ad callback whose onComplete opens HPLAY_SX_VideoListActivity from the folder adapter's
 * activity.
 */
package app.videolist;

import app.ads.AdCallback;

import android.content.Intent;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_VideoListActivity;

public class OpenVideoListAction implements AdCallback {
    public final FolderAdapter folderAdapter;

    public OpenVideoListAction(FolderAdapter folderAdapter) {
        this.folderAdapter = folderAdapter;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(folderAdapter.activity, HPLAY_SX_VideoListActivity.class);
        folderAdapter.activity.startActivity(intent);
        // Called right after startActivity, so the slide animations replace the default transition
        // for this launch.
        folderAdapter.activity.overridePendingTransition(R.anim.sx_slide_in_left, R.anim.sx_slide_stay_x);
    }
}
