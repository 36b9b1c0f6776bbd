/*
 * Shows videos in a RecyclerView, with an ad slot at row 0 and at every seventh row after it, and
 * maps each video row back to its list index. Bound rows get long-click, click and options
 * listeners that share this adapter. The row background marks videos whose selected flag is set,
 * and getSelectedVideos collects those in list order. setVideos replaces the whole list and
 * reports a full refresh. Unlike the folder list, the video list belongs to each instance.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_SearchActivity;

import compat.ColorUtils;

import app.gallery.loader.ImageLoader;

import java.util.ArrayList;

import model.VideoItem;

import util.StringUtils;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> videos = new ArrayList<>();

    public Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;

            // Skip the ad rows placed before this position
            int correctPosition = position - (position / 7) - 1;
            // Example: position 15 gives 15 - 2 - 1 = 12, because rows 0, 7 and 14 are ads before
            // it.
            VideoItem video = videos.get(correctPosition);

            videoHolder.titleText.setText(video.title);

            ImageLoader.with(activity.getApplicationContext()).load(video.path).into(videoHolder.thumbnail);

            // Shows displayPath, while the thumbnail loads from path.
            videoHolder.pathText.setText("".concat(video.displayPath));

            // Color 0 is fully transparent, so unselected rows show no tint. The color is set on
            // every bind because recycled rows may still carry an old selection tint.
            videoHolder.container.setBackgroundColor(video.selected ? ColorUtils.getColor(activity, R.color.multiselected) : 0);

            videoHolder.container.setOnLongClickListener(new VideoItemLongClickListener(this, video, videoHolder));
            // The click listener gets the data index, not the adapter position, which still counts
            // ad rows.
            videoHolder.container.setOnClickListener(new VideoItemClickListener(this, video, correctPosition, videoHolder));
            videoHolder.optionButton.setOnClickListener(new VideoOptionsClickListener(this, video));
        } else {
            AdViewHolder adHolder = (AdViewHolder) holder;
        }
    }

    /**
     * Returns a new list, so callers can change it without touching the adapter. It is empty when
     * nothing is selected.
     */
    public ArrayList<VideoItem> getSelectedVideos() {
        ArrayList<VideoItem> items = new ArrayList<>();

        for (VideoItem video : videos) {
            if (video.selected) {
                items.add(video);
            }
        }

        return items;
    }

    public void setVideos(ArrayList<VideoItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Copied before videos is cleared, so a caller passing this adapter's own list still fills
        // the adapter with its contents.
        ArrayList<VideoItem> newList = new ArrayList<>(items);

        int oldSize = videos.size();

        if (oldSize != 0) {
            videos.clear();
            videos.addAll(newList);
            notifyItemRangeRemoved(0, oldSize);
        } else {
            videos.addAll(newList);
        }

        int newSize = newList.size();

        notifyItemRangeInserted(0, newSize);
    }

    public VideoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Number of extra ad rows besides the leading one
        int dataCount = 0;

        if (videos.size() > 0) {
            if (videos.size() >= 7) {
                // Example: 20 videos give 3 extra ads, so 20 + 3 + 1 = 24 rows, with ads at 0, 7,
                // 14 and 21.
                dataCount = videos.size() / 6;
            }
        }

        return dataCount + videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every seventh row is an ad slot
        if (position % 7 == 0) {
            // Row 0 comes before any video and is always an ad, even when the list is empty and
            // getItemCount is 1.
            return 1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout per view type, so search and other activities get
        // identical rows.
        if (activity instanceof HPLAY_SX_SearchActivity) {
            if (viewType == 0) {
                View view = StringUtils.inflate(parent, R.layout.hplay_sx_item_video, parent, false);
                return new VideoViewHolder(view);
            } else if (viewType == 1) {
                View view = StringUtils.inflate(parent, R.layout.list_ad_layout, parent, false);
                return new AdViewHolder(view);
            }

            return null;
        } else {
            if (viewType == 0) {
                View view = StringUtils.inflate(parent, R.layout.hplay_sx_item_video, parent, false);
                return new VideoViewHolder(view);
            } else if (viewType == 1) {
                View view = StringUtils.inflate(parent, R.layout.list_ad_layout, parent, false);
                return new AdViewHolder(view);
            }

            return null;
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView titleText;
        public TextView pathText;
        public ImageView thumbnail;
        public ImageView optionButton;

        public VideoViewHolder(View view) {
            super(view);

            container = view;

            pathText = view.findViewById(R.id.txtVideoPath);
            titleText = view.findViewById(R.id.txtVideoTitle);
            TextView duration = view.findViewById(R.id.duration);
            TextView resolution = view.findViewById(R.id.resolution);
            thumbnail = view.findViewById(R.id.imageView);
            optionButton = view.findViewById(R.id.imageViewOption);

            // Selected text views can run marquee scrolling when their layout enables it.
            titleText.setSelected(true);
            pathText.setSelected(true);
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
