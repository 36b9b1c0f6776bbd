/*
 * Lists the videos queued for playback, each row showing title, path and thumbnail. Tapping a row
 * makes that video current through SelectVideoClickListener. The remove button drops it through
 * RemoveItemClickListener, which rebuilds the list by calling setItems with this adapter's own
 * list.
 */
package app.videolist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import app.gallery.loader.ImageLoader;

import java.util.ArrayList;

import model.VideoItem;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class PlayingListAdapter extends RecyclerView.Adapter {
	public ArrayList<VideoItem> items = new ArrayList<>();
	public Activity activity;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PlayingViewHolder playingHolder = (PlayingViewHolder) holder;
		VideoItem video = items.get(position);

		playingHolder.titleText.setText(video.title);

		// Thumbnails load from the video file path through the application context, not the
		// activity.
		ImageLoader.with(activity.getApplicationContext()).load(video.path).into(playingHolder.thumbnail);

		playingHolder.pathText.setText(video.path);
		playingHolder.container.setOnClickListener(new SelectVideoClickListener(video));
		// The position is fixed at bind time. setItems reports every row as removed and
		// reinserted, so rows rebind with fresh positions after each removal.
		playingHolder.removeButton.setOnClickListener(new RemoveItemClickListener(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hplay_sx_item_video_playing, null);
		return new PlayingViewHolder(view);
	}

	public void setItems(ArrayList<VideoItem> items) {
		if (items == null) {
			items = new ArrayList<>();
		}

		// The copy is taken before clearing because RemoveItemClickListener passes this.items
		// itself. Clearing first would empty the argument too.
		ArrayList<VideoItem> newList = new ArrayList<>(items);

		int oldSize = this.items.size();

		if (oldSize != 0) {
			this.items.clear();
			this.items.addAll(newList);
			// All old rows are reported removed and all new ones inserted from 0, a full refresh
			// rather than a diff.
			notifyItemRangeRemoved(0, oldSize);
		}
		else {
			this.items.addAll(newList);
		}

		int newSize = newList.size();

		notifyItemRangeInserted(0, newSize);
	}

	public PlayingListAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

 	public class PlayingViewHolder extends RecyclerView.ViewHolder {
		public View container;
		public TextView titleText;
		public TextView pathText;
		public ImageView thumbnail;
		public MaterialIconView removeButton;

		public PlayingViewHolder(View view) {
			super(view);

			container = view;

			pathText = view.findViewById(R.id.txtVideoPath);
			titleText = view.findViewById(R.id.txtVideoTitle);
			thumbnail = view.findViewById(R.id.imageView);
			removeButton = view.findViewById(R.id.btn_remove_to_playingList);

			titleText.setSelected(true);
			pathText.setSelected(true);
		}
	}
}
