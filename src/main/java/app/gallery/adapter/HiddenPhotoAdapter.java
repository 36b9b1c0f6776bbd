/*
 * Renders grid rows of hidden items, each either a single photo or an album that groups several
 * items. getView reuses a tagged holder, sizes the photo and its selection overlay to itemSize,
 * and shows the album name and count only on album rows. It binds click, long-click, option and
 * more-button handlers that all report to one listener. What the listener receives depends on the
 * gesture: a click on an album passes that album's own items, while a long click always passes the
 * full adapter list. The option layout reports with true as the last argument and the more button
 * with false.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import app.gallery.listener.ItemActionListener;
import model.VideoItem;
import util.StringUtils;

public class HiddenPhotoAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<VideoItem> items;
    /**
     * Receives every row gesture; only the option-layout handler checks it for null and logs
     * instead of calling.
     */
    public ItemActionListener<ArrayList<VideoItem>, Integer, Boolean, View> listener;
    public int itemSize;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HiddenPhotoHolder holder;
        // The holder is built once per inflated row and stored as the tag, so recycled rows skip
        // the lookups.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.hplay_hide_photo_grid_row, null);
            holder = new HiddenPhotoHolder();
            holder.photoImage = convertView.findViewById(R.id.hide_photo_row_image);
            holder.alphaView = convertView.findViewById(R.id.view_alpha);
            holder.albumLayout = convertView.findViewById(R.id.albumViewLayout);
            holder.optionLayout = convertView.findViewById(R.id.rel_option);
            // The option layout is made visible once, at inflation, and no later bind hides it.
            holder.optionLayout.setVisibility(View.VISIBLE);
            holder.nameText = convertView.findViewById(R.id.text_view_album_name);
            holder.sizeText = convertView.findViewById(R.id.text_view_album_size);
            holder.moreButton = convertView.findViewById(R.id.btnMoreDetails);
            convertView.setTag(holder);
        } else {
            holder = (HiddenPhotoHolder) convertView.getTag();
        }
        // Photo and overlay get the same size so the overlay covers the photo exactly; for
        // example, itemSize 240 gives two 240x240 views.
        holder.photoImage.getLayoutParams().width = this.itemSize;
        holder.photoImage.getLayoutParams().height = this.itemSize;
        holder.alphaView.getLayoutParams().width = this.itemSize;
        holder.alphaView.getLayoutParams().height = this.itemSize;
        // Both branches set visibility so that a recycled row drops the selection state of its
        // earlier item.
        if (items.get(position).selected) {
            holder.alphaView.setVisibility(View.VISIBLE);
        } else {
            holder.alphaView.setVisibility(View.GONE);
        }
        // A failure while building or applying this request only logs, and the rest of the row is
        // still bound.
        try {
            q4.a_2<q4.f_2> options = new q4.f_2();
            options.c();
            u3.c_2.e(this.context).n(this.items.get(position).path).A_2(options).F(holder.photoImage);
        } catch (Exception e) {
            Log.e("GalleryImageHideAdapter", "getView Size: "+e);
        }
        // Reports the full list, the position, the tapped view and true.
        holder.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HiddenPhotoAdapter.this.listener != null) {
                    HiddenPhotoAdapter.this.listener.onOptionClick(HiddenPhotoAdapter.this.items, position, v, Boolean.valueOf(true));
                } else {
                    Log.e("GalleryImageHideAdapter", "onClick: ");
                }
            }
        });
        holder.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ItemActionListener<ArrayList<VideoItem>, Integer, Boolean, View> actionListener;
                    ArrayList<VideoItem> list;
                    Integer index;
                    Boolean isAlbum;
                    Log.e("GalleryImageHideAdapter", "onClick: ");
                    // An album row hands over its own items, a single item the whole list
                    if (((VideoItem) HiddenPhotoAdapter.this.items.get(position)).isAlbum) {
                        actionListener = HiddenPhotoAdapter.this.listener;
                        list = ((VideoItem) HiddenPhotoAdapter.this.items.get(position)).albumItems;
                        index = position;
                        isAlbum = Boolean.valueOf(true);
                    } else {
                        actionListener = HiddenPhotoAdapter.this.listener;
                        list = HiddenPhotoAdapter.this.items;
                        index = position;
                        isAlbum = Boolean.valueOf(false);
                    }
                    // For an album row, index is still the position in the outer list, not an
                    // index into the album's own items.
                    actionListener.onItemClick(list, index, isAlbum, v);
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
            }
        });
        // A long click passes the full list in both branches; only the flag tells an album from a
        // single item.
        holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    ItemActionListener<ArrayList<VideoItem>, Integer, Boolean, View> actionListener;
                    ArrayList<VideoItem> list;
                    Integer index;
                    Boolean isAlbum;
                    Log.e("GalleryImageHideAdapter", "onLongClick: ");
                    if (((VideoItem) HiddenPhotoAdapter.this.items.get(position)).isAlbum) {
                        actionListener = HiddenPhotoAdapter.this.listener;
                        list = HiddenPhotoAdapter.this.items;
                        index = position;
                        isAlbum = Boolean.valueOf(true);
                    } else {
                        actionListener = HiddenPhotoAdapter.this.listener;
                        list = HiddenPhotoAdapter.this.items;
                        index = position;
                        isAlbum = Boolean.valueOf(false);
                    }
                    actionListener.onItemLongClick(list, index, isAlbum, v);
                    // Returning true consumes the long press; false is returned only when the
                    // listener call throws.
                    return true;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return false;
                }
            }
        });
        // Only album rows get name and count text, for example "(3)" for three items; single rows
        // hide the strip, so a recycled album row does not keep its label.
        if (items.get(position).isAlbum) {
            holder.albumLayout.setVisibility(View.VISIBLE);
            holder.sizeText.setText(StringUtils.newBuilder("(").append(items.get(position).albumItems.size()).append(")").toString());
            holder.nameText.setText(this.items.get(position).name);
        } else {
            holder.albumLayout.setVisibility(View.GONE);
        }
        // Makes the same onOptionClick call as the option layout but with false, so the listener
        // can tell the two controls apart; there is no null check here.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HiddenPhotoAdapter.this.listener.onOptionClick(HiddenPhotoAdapter.this.items, position, v, Boolean.valueOf(false));
            }
        });
        return convertView;
    }

    public HiddenPhotoAdapter(Activity activity, Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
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
     * Caches one row's child views; albumLayout holds the name, count and more button shown only
     * for albums.
     */
    public static class HiddenPhotoHolder {
        public ImageView photoImage;
        public TextView sizeText;
        public TextView nameText;
        public ImageView moreButton;
        public RelativeLayout optionLayout;
        public RelativeLayout albumLayout;
        public RelativeLayout alphaView;

        public HiddenPhotoHolder() {
        }
    }
}
