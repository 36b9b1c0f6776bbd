/*
 * Shows a grid of video thumbnails with a selection overlay and a formatted duration. Taps and
 * long taps go to itemListener along with the current items list and the position. getView
 * recycles rows through a ViewHolder stored as the view tag. Name filtering always searches the
 * full list in filteredItems and publishes by replacing items and calling notifyDataSetChanged, so
 * getCount, getItem and the listener's list all reflect the current filter. The caller must set
 * itemListener and imageSize before rows are bound or tapped.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import callback.AlbumActionListener;
import app.gallery.loader.ImageLoader;
import model.VideoItem;
import app.gallery.state.PlayerConstants;
import util.StringUtils;

public class VideoSelectAdapter extends FilterableBaseAdapter<VideoItem> implements
        Filterable {
    /**
     * Receives the list and position on every tap. A plain tap with this unset throws
     * NullPointerException, while a long tap catches the failure.
     */
    public AlbumActionListener<ArrayList<VideoItem>, Integer, android.view.View> itemListener;
    /**
     * Created lazily by getFilter and reused after that.
     */
    public ImageFilter filter;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row gets its child views looked up once and cached in the tag. A recycled row
        // reads them back from the tag, which assumes it was built by this method.
        if (convertView == null) {
            convertView = this.inflater
                    .inflate(R.layout.hplay_image_grid_row, null);
            vh = new ViewHolder();

            vh.thumbnail = convertView.findViewById(R.id.image_view_image_select);
            vh.alphaOverlay = convertView.findViewById(R.id.view_alpha);
            vh.playButton = convertView.findViewById(R.id.rel_play);
            vh.sizeText = (TextView) convertView
                    .findViewById(R.id.txt_size);
            vh.sizeContainer = (LinearLayout) convertView
                    .findViewById(R.id.lin_size);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind, so a recycled row takes the current imageSize. The overlay matches
        // the thumbnail so it covers it exactly.
        vh.thumbnail.getLayoutParams().width = this.imageSize;
        vh.thumbnail.getLayoutParams().height = this.imageSize;
        vh.alphaOverlay.getLayoutParams().width = this.imageSize;
        vh.alphaOverlay.getLayoutParams().height = this.imageSize;

        // These views are only made visible here; this method never hides them.
        if (PlayerConstants.playerTag.equals("InnerVideoSelectActivity")) {
            vh.playButton.setVisibility(View.VISIBLE);
            vh.sizeContainer.setVisibility(View.VISIBLE);
        }

        try {
            // The selected flag decides whether the overlay shows. Both branches set visibility,
            // so a recycled row never keeps a stale overlay.
            if (this.items.get(position).selected) {
                vh.alphaOverlay.setVisibility(View.VISIBLE);
            } else {
                vh.alphaOverlay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("InnerBothAlbumSelectAda", "getView: " + e);
        }

        ImageLoader.with(context)
                .load(this.items.get(position).path)
                .into(vh.thumbnail);

        // For a duration of 3725000 ms this gives hours 1, minutes 2 and seconds 5. For 65000 ms
        // it gives hours 0, so the hour part and its colon are left out.
        long millis = items.get(position).duration;
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        // Minutes below 10 get a leading "0" here. Seconds below 10 are passed to
        // StringUtils.concat with a "0" prefix.
        String time = ((hours == 0) ? "" : hours + ":") + ((minutes < 10) ? "0" + minutes : "" + minutes) + ":" + ((seconds < 10) ? StringUtils.concat("0", seconds) : StringUtils.concat("", seconds));
        vh.sizeText.setText("" + time);

        // A new listener is set on every bind, so a recycled row reports its current position. It
        // passes the items list as it stands when the tap happens.
        vh.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(items, position);
            }
        });
        vh.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View p1) {
                try {
                    // Exceptions from the listener are caught and printed here, unlike the plain
                    // click.
                    itemListener.onItemLongClick(items, position);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Consumed, so the plain click does not toggle the item back.
                return true;
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout alphaOverlay;
        public RelativeLayout playButton;
        public TextView sizeText;
        public LinearLayout sizeContainer;
    }

    public VideoSelectAdapter(Activity activity, Context context, ArrayList<VideoItem> videoItems) {
        super(activity, context, videoItems);
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new ImageFilter();
        }
        return this.filter;
    }

    public class ImageFilter extends Filter {

        /**
         * Android's Filter calls this off the main thread. A match needs the name to contain the
         * constraint regardless of case, so "cat" matches "Holiday CAT.mp4".
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<VideoItem> tmpList = new ArrayList<>();
                // Iterates filteredItems, the full list, so each query starts over instead of
                // narrowing the previous result.
                for (int i = 0; i < filteredItems.size(); i++) {
                    if (filteredItems.get(i).name.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Matches are new VideoItem objects, so changing selected on a filtered
                        // entry does not touch the matching entry in the full list.
                        VideoItem copy = new VideoItem(filteredItems.get(i).id,
                                filteredItems.get(i).name, filteredItems.get(i).path, filteredItems.get(i).folderPath, filteredItems.get(i).size, filteredItems.get(i).selected);
                        // Copied separately because the constructor call above does not take
                        // duration.
                        copy.duration = filteredItems.get(i).duration;
                        tmpList.add(copy);
                    }
                }
                filterResults.count = tmpList.size();
                filterResults.values = tmpList;
            } else {
                // A null or empty constraint returns the full list object itself, which restores
                // items to the original list.
                filterResults.count = filteredItems.size();
                filterResults.values = filteredItems;
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the list that getCount, getItem, getView and the click callbacks read, then
            // asks attached views to rebind.
            VideoSelectAdapter.this.items = (ArrayList<VideoItem>) results.values;
            VideoSelectAdapter.this.notifyDataSetChanged();
        }
    }
}
