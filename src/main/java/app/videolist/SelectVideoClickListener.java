/*
 * Makes the tapped video the playback state's current item. It then calls playVideo on the state's
 * service, only after the item has been set.
 */
package app.videolist;

import android.view.View;

import app.player.ui.PlaybackState;

import model.VideoItem;

public final class SelectVideoClickListener implements View.OnClickListener {
	public final VideoItem video;

	@Override
	public final void onClick(View view) {
		VideoItem video = this.video;

		PlaybackState state = PlaybackState.INSTANCE;

		state.currentItem = video;
		state.service.playVideo(false);
	}

	public SelectVideoClickListener(VideoItem video) {
		this.video = video;
	}
}
