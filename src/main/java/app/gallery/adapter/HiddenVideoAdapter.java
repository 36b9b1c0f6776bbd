/*
 * Renders grid rows of hidden videos, each either a single video or an album that groups several
 * videos, using the same row layout as the hidden photo grid. getView reuses a tagged holder,
 * turns on the play badge and the duration strip, and sizes the thumbnail and selection overlay to
 * itemSize. It formats the duration and shows the album name and count only on album rows. A click
 * passes an album's own items or else the full list, a long click always passes the full list, and
 * the more button reports through onOptionClick with false.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.gallery.listener.ItemActionListener;
import model.VideoItem;
import util.StringUtils;

public class HiddenVideoAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<VideoItem> items;
    public ItemActionListener<ArrayList<VideoItem>, Integer, Boolean, View> listener;
    public int itemSize;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater;
        HiddenVideoHolder holder;
        if (convertView == null) {
            layoutInflater = this.inflater;
            // Uses the same layout as the hidden photo grid; the play and duration views in it are
            // switched on below.
            convertView = layoutInflater.inflate(R.layout.hplay_hide_photo_grid_row, null);
            holder = new HiddenVideoHolder();
            holder.photoImage = convertView.findViewById(R.id.hide_photo_row_image);
            holder.alphaView = convertView.findViewById(R.id.view_alpha);
            holder.albumLayout = convertView.findViewById(R.id.albumViewLayout);
            holder.nameText = convertView.findViewById(R.id.text_view_album_name);
            holder.sizeText = convertView.findViewById(R.id.text_view_album_size);
            holder.moreButton = convertView.findViewById(R.id.btnMoreDetails);
            holder.playLayout = convertView.findViewById(R.id.rel_play);
            holder.durationText = convertView.findViewById(R.id.txt_size);
            holder.sizeLayout = convertView.findViewById(R.id.lin_size);
            convertView.setTag(holder);
        } else {
            holder = (HiddenVideoHolder) convertView.getTag();
        }
        // Set on every bind, so in this adapter these views are shown whatever the layout's
        // default visibility is.
        holder.playLayout.setVisibility(View.VISIBLE);
        holder.sizeLayout.setVisibility(View.VISIBLE);
        // Thumbnail and overlay share itemSize so the overlay covers the thumbnail exactly.
        holder.photoImage.getLayoutParams().width = this.itemSize;
        holder.photoImage.getLayoutParams().height = this.itemSize;
        holder.alphaView.getLayoutParams().width = this.itemSize;
        holder.alphaView.getLayoutParams().height = this.itemSize;
        // Both branches set visibility so that recycled rows lose any earlier selection overlay.
        if (items.get(position).selected) {
            holder.alphaView.setVisibility(View.VISIBLE);
        } else {
            holder.alphaView.setVisibility(View.GONE);
        }
        // The thumbnail source is a file Uri built from the item's path. This block is not wrapped
        // in a try.
        Uri myUri = Uri.fromFile(new File(this.items.get(position).path));
        q4.a_2<q4.f_2> options = new q4.f_2();
        options.c();
        u3.c_2.e(this.context).m(myUri).A_2(options).F(holder.photoImage);
        // Duration as mm:ss, or hh:mm:ss once it reaches an hour
        long millis = items.get(position).duration;
        // For 3,725,000 ms, hours is 1, minutes is 62 % 60 = 2 and seconds is 3725 % 60 = 5,
        // giving "01:02:05"; for 125,000 ms, hours is 0, giving "02:05".
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        // Locale.US keeps the digits in ASCII whatever the device locale is.
        String timeText = hours == 0
                ? String.format(Locale.US, "%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)})
                : String.format(Locale.US, "%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)});
        holder.durationText.setText("" + timeText);
        // Only album rows get a name and a count such as "(4)"; other rows hide the strip so
        // recycled album labels disappear.
        if (items.get(position).isAlbum) {
            holder.albumLayout.setVisibility(View.VISIBLE);
            holder.sizeText.setText(StringUtils.newBuilder("(").append(items.get(position).albumItems.size()).append(")").toString());
            holder.nameText.setText(items.get(position).name);
        } else {
            holder.albumLayout.setVisibility(View.GONE);
        }
        holder.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ItemActionListener<ArrayList<VideoItem>, Integer, Boolean, View> actionListener;
                    ArrayList<VideoItem> list;
                    Integer index;
                    Boolean isAlbum;
                    // An album row hands over its own items, a single item the whole list
                    if (((VideoItem) HiddenVideoAdapter.this.items.get(position)).isAlbum) {
                        actionListener = HiddenVideoAdapter.this.listener;
                        list = ((VideoItem) HiddenVideoAdapter.this.items.get(position)).albumItems;
                        // Even for an album, index is the position in the outer list, not an index
                        // into albumItems.
                        index = position;
                        isAlbum = Boolean.valueOf(true);
                    } else {
                        actionListener = HiddenVideoAdapter.this.listener;
                        list = HiddenVideoAdapter.this.items;
                        index = position;
                        isAlbum = Boolean.valueOf(false);
                    }
                    actionListener.onItemClick(list, index, isAlbum, v);
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
            }
        });
        // A long click passes the full list in both branches; only the flag tells album and single
        // video apart.
        holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    ItemActionListener<ArrayList<VideoItem>, Integer, Boolean, View> actionListener;
                    ArrayList<VideoItem> list;
                    Integer index;
                    Boolean isAlbum;
                    if (((VideoItem) HiddenVideoAdapter.this.items.get(position)).isAlbum) {
                        actionListener = HiddenVideoAdapter.this.listener;
                        list = HiddenVideoAdapter.this.items;
                        index = position;
                        isAlbum = Boolean.valueOf(true);
                    } else {
                        actionListener = HiddenVideoAdapter.this.listener;
                        list = HiddenVideoAdapter.this.items;
                        index = position;
                        isAlbum = Boolean.valueOf(false);
                    }
                    actionListener.onItemLongClick(list, index, isAlbum, v);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // True is returned even when the listener call throws, so the long press is always
                // consumed.
                return true;
            }
        });
        // Reports the full list and the position with false; there is no null check on the
        // listener here.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HiddenVideoAdapter.this.listener.onOptionClick(HiddenVideoAdapter.this.items, position, v, Boolean.valueOf(false));
            }
        });
        return convertView;
    }

    public HiddenVideoAdapter(Activity activity, Context context, ArrayList<VideoItem> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Caches one row's child views, including the play badge, the duration text and the album
     * strip.
     */
    public static class HiddenVideoHolder {
        public ImageView moreButton;
        public TextView durationText;
        public ImageView photoImage;
        public LinearLayout sizeLayout;
        public TextView sizeText;
        public TextView nameText;
        public RelativeLayout alphaView;
        public RelativeLayout playLayout;
        public RelativeLayout albumLayout;

        public HiddenVideoHolder() {
        }
    }
}
