/*
 * Removes the tapped row's video from the playing list and stores that same list object as the
 * playback state's playlist. It then refreshes the adapter, so the adapter and PlaybackState share
 * one list afterwards.
 */
package app.videolist;

import android.view.View;

import app.player.ui.PlaybackState;

public final class RemoveItemClickListener implements View.OnClickListener {
	public final PlayingListAdapter adapter;
	public final int position;

	@Override
	public final void onClick(View view) {
		PlayingListAdapter adapter = this.adapter;
		int position = this.position;

		adapter.items.remove(position);

		PlaybackState state = PlaybackState.INSTANCE;

		state.playlist = adapter.items;

		adapter.setItems(state.playlist);
	}

	public RemoveItemClickListener(PlayingListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
}
