/*
 * Handles a tap on a folder row. It stores the tapped folder as the current folder in the shared
 * playback state, then asks AdManager for an interstitial. The call passes the launcher icon, an
 * OpenVideoListAction built from the owning adapter, and the forward ad mode.
 */
package app.videolist;

import android.view.View;

import app.ads.AdManager;

import app.player.ui.PlaybackState;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.Objects;

import app.video.model.FolderItem;

public final class ShowAdOnClickListener implements View.OnClickListener {
    public final FolderAdapter owner;
    /**
     * Named video, but it holds the tapped FolderItem.
     */
    public final FolderItem video;

    public ShowAdOnClickListener(FolderAdapter owner, FolderItem folderItem) {
        this.owner = owner;
        this.video = folderItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderAdapter owner = this.owner;
        FolderItem folderItem = this.video;
        // A null owner fails here, before any shared state is changed.
        Objects.requireNonNull(owner);
        // The folder is recorded before showInterstitial is called, so it is already set whatever the ad
        // outcome is.
        PlaybackState.INSTANCE.currentFolder = folderItem;
        AdManager.getInstance(owner.activity).showInterstitial(R.mipmap.ad_ic_launcher, owner.activity, new OpenVideoListAction(owner), "", AdManager.forwardAdMode);
    }
}
