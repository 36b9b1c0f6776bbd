/*
 * Handles a long press on a video row, but only when the host is HPLAY_SX_VideoListActivity. It
 * sets isReady in the shared playback state, marks the item as long-pressed, toggles its selection
 * and row tint, and notifies a player activity.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.player.ui.BasePlayerActivity;
import app.player.ui.PlaybackState;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_VideoListActivity;

import model.VideoItem;

public final class VideoItemLongClickListener implements View.OnLongClickListener {
    public final VideoAdapter fragment;
    public final VideoAdapter.VideoViewHolder holder;
    public final VideoItem video;

    public VideoItemLongClickListener(VideoAdapter fragment, VideoItem videoItem, VideoAdapter.VideoViewHolder viewHolder) {
        this.fragment = fragment;
        this.video = videoItem;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        VideoAdapter fragment = this.fragment;
        VideoItem videoItem = this.video;
        VideoAdapter.VideoViewHolder videoViewHolder = this.holder;

        Activity activity = fragment.activity;
        if (activity instanceof HPLAY_SX_VideoListActivity) {
            PlaybackState.INSTANCE.isReady = true;
            // The flag lets VideoItemClickListener skip the click that follows this long press.
            videoItem.longPressed = true;
            // XOR toggles the selection, so a second long press on the same row deselects it and
            // clears the tint to 0.
            boolean selected = videoItem.selected ^= true;
            videoViewHolder.container.setBackgroundColor(selected ? ContextCompat.getColor(activity, R.color.multiselected) : 0);
            Activity activity2 = fragment.activity;
            if (activity2 instanceof BasePlayerActivity) {
                ((BasePlayerActivity) activity2).onPlaybackChanged();
            }
        }
        // Returning false leaves the event unconsumed, so Android also delivers a click when the
        // finger lifts. That click is why the flag above is needed.
        return false;
    }
}
