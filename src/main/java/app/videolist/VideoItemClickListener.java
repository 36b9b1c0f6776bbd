/*
 * Handles a tap on a video row. It first makes the adapter's list, the tapped item and a position
 * of 0 the shared playback state. When a player exists and isReady is false, it starts playback
 * through the service and an interstitial, or asks for overlay permission if a popup view is
 * already up. Once a long press has set isReady, taps toggle the row's selection instead. The
 * long-press flag is cleared at the end, so only the click that directly follows a long press is
 * skipped.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.player.ui.BasePlayerActivity;
import app.player.ui.PlaybackState;

import app.ads.AdManager;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

import java.util.Objects;

import model.VideoItem;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoAdapter fragment;
    public final VideoAdapter.VideoViewHolder holder;
    public final int position;
    public final VideoItem video;

    public VideoItemClickListener(VideoAdapter fragment, VideoItem videoItem, int position, VideoAdapter.VideoViewHolder viewHolder) {
        this.fragment = fragment;
        this.video = videoItem;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter fragment = this.fragment;
        VideoItem videoItem = this.video;
        int i = this.position;
        VideoAdapter.VideoViewHolder videoViewHolder = this.holder;
        Objects.requireNonNull(fragment);

        PlaybackState state = PlaybackState.INSTANCE;
        state.playlist = fragment.videos;
        state.currentItem = videoItem;
        // The position is reset to 0 for every newly chosen item.
        state.position = 0L;

        // With no player, the tap only updates the shared state above.
        if (state.getPlayer() != null) {
            if (!state.isReady) {
                VideoService videoService = state.service;
                // popupShown is false both when there is no service and when the service has no
                // popup view.
                boolean popupShown = videoService != null && videoService.popupView != null;
                if (!popupShown) {
                    videoService.playVideo(false);
                    AdManager.getInstance(fragment.activity).showInterstitial(R.mipmap.ad_ic_launcher, fragment.activity, new OpenPlayVideoAction(fragment), "", AdManager.forwardAdMode);
                    VideoService videoService2 = state.service;
                    if (videoService2 != null) {
                        videoService2.releasePlayerView();
                    }
                } else {
                    Activity activity = fragment.activity;
                    ((BasePlayerActivity) activity).checkOverlayPermission(activity, true);
                }
            } else if (fragment.videos.size() > i && i >= 0 && !fragment.videos.get(i).longPressed) {
                // Reached only when i is a valid index into the adapter list and that item was not
                // just long-pressed. XOR flips the flag, so false becomes true and back again. A
                // selected row gets the multiselected color; an unselected one gets color 0, which
                // is transparent.
                boolean selected = videoItem.selected ^= true;
                videoViewHolder.container.setBackgroundColor(selected ? ContextCompat.getColor(fragment.activity, R.color.multiselected) : 0);
                Activity activity = fragment.activity;
                if (activity instanceof BasePlayerActivity) {
                    ((BasePlayerActivity) activity).onPlaybackChanged();
                }
            }
            try {
                // Reset after every tap that has a player, so a long press suppresses exactly one
                // following click.
                videoItem.longPressed = false;
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
