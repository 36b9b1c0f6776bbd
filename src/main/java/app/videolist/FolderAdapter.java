/*
 * Shows video folders in a RecyclerView, with an ad slot at row 0 and at every seventh row after
 * it. Folder rows map back to list indices by subtracting the ad rows before them. Each folder row
 * gets a click listener built from this adapter and its folder. The folder list is static, so
 * every instance reads and writes the same data. setFolders also toggles FolderListFragment's
 * static empty view and list.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import app.video.ui.FolderListFragment;
import app.video.model.FolderItem;
import util.StringUtils;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static ArrayList<FolderItem> folders = new ArrayList<>();

	public Activity activity;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == 0) {
			FolderViewHolder folderHolder = (FolderViewHolder) holder;

			// Skip the ad rows placed before this position
			int correctPosition = position - (position / 7) - 1;
			// Example: position 8 gives 8 - 1 - 1 = 6, the seventh folder, because rows 0 and 7
			// are ads.
			FolderItem folder = folders.get(correctPosition);

			folderHolder.nameText.setText(folder.name);
			folderHolder.pathText.setText(folder.path);
			// Shows the folder's video count, a space, then the localized video label.
			folderHolder.sizeText.setText(String.valueOf(folder.videos.size()).concat(" ").concat(activity.getString(R.string.video)));

			folderHolder.itemView.setOnClickListener(new ShowAdOnClickListener(this, folder));
		} else {
			AdViewHolder adHolder = (AdViewHolder) holder;
		}
	}

	public void setFolders(ArrayList<FolderItem> items) {
		if (items == null) {
			items = new ArrayList<>();
		}

		int oldSize = folders.size();
		// Taken before the list changes, so it counts the old ad rows too and matches what the
		// view currently shows.
		int oldCount = getItemCount();

		if (oldSize != 0) {
			folders.clear();
			folders.addAll(items);
			// Every old row, ads included, is reported removed, then the whole new count is
			// reported inserted, so each row rebinds.
			notifyItemRangeRemoved(0, oldCount);

			int newSize = getItemCount();

			notifyItemRangeInserted(0, newSize);

			if (folders.size() == 0) {
				FolderListFragment.noDataView.setVisibility(View.VISIBLE);
				FolderListFragment.recyclerView.setVisibility(View.GONE);
				return;
			}
		} else {
			folders.addAll(items);

			// With no old folders only the leading ad row exists, so oldCount is 1. Adding 7
			// folders makes the count 9, and 8 rows are inserted at position 1.
			int newSize = getItemCount() - oldCount;

			notifyItemRangeInserted(oldCount, newSize);

			if (folders.size() == 0) {
				FolderListFragment.noDataView.setVisibility(View.VISIBLE);
				FolderListFragment.recyclerView.setVisibility(View.GONE);
				return;
			}
		}

		// Reached only with at least one folder, so the list is shown and the empty view hidden.
		FolderListFragment.noDataView.setVisibility(View.GONE);
		FolderListFragment.recyclerView.setVisibility(View.VISIBLE);
	}

	public FolderAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		// Number of extra ad rows besides the leading one
		int dataCount = 0;

		if (folders.size() > 0) {
			if (folders.size() >= 7) {
				// Example: 12 folders give 2 extra ads, so 12 + 2 + 1 = 15 rows, with ads at 0, 7
				// and 14. With 6 or fewer folders only the leading ad exists.
				dataCount = folders.size() / 6;
			}
		}

		return dataCount + folders.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Every seventh row is an ad slot
		if (position % 7 == 0) {
			return 1;
		}

		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			View view = StringUtils.inflate(parent, R.layout.hplay_sx_item_folder, parent, false);
			return new FolderViewHolder(view);
		} else if (viewType == 1) {
			View view = StringUtils.inflate(parent, R.layout.list_ad_layout, parent, false);
			return new AdViewHolder(view);
		}

		return null;
	}

	public class FolderViewHolder extends RecyclerView.ViewHolder {
		public TextView nameText;
		public TextView pathText;
		public TextView sizeText;

		public View itemView;

		public FolderViewHolder(View view) {
			super(view);

			itemView = view;

			nameText = view.findViewById(R.id.txtFolderName);
			pathText = view.findViewById(R.id.txtFolderPath);
			sizeText = view.findViewById(R.id.txtFolderSize);
			ImageView icon = view.findViewById(R.id.iv_folder);

			nameText.setSelected(true);
			pathText.setSelected(true);
			sizeText.setSelected(true);
		}
	}

	public class AdViewHolder extends RecyclerView.ViewHolder {
		public ViewGroup adContainer;

		public AdViewHolder(View view) {
			super(view);

			adContainer = view.findViewById(R.id.native_ad_container);
		}
	}
}
