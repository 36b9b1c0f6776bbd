/*
 * Fills grid rows with video albums: a cover drawn from the album's cover path, the album name,
 * its media count in brackets, and a selection overlay. getView reuses a tagged holder, sizes the
 * cover to itemSize, and guards each text, overlay and image step with its own try so that
 * failures only log. Whether the play badge shows depends on global player state. The cover and
 * the more button report to the listener with the album list and the row position.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.util.ArrayList;

import callback.AlbumActionListener;
import app.model.AlbumItem;
import app.gallery.state.PlayerConstants;

public class VideoAlbumAdapter extends ContextListAdapter<AlbumItem> {
    /**
     * Receives the row's clicks and may be null; in that case each handler only logs.
     */
    public AlbumActionListener<ArrayList<AlbumItem>, Integer, View> listener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoAlbumHolder holder;
        // The font is loaded from assets again on every getView call.
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Medium.ttf");
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.hplay_image_album_grid_row, null);
            holder = new VideoAlbumHolder();
            holder.albumImage = convertView.findViewById(R.id.image_view_album_image);
            holder.nameText = convertView.findViewById(R.id.text_view_album_name);
            holder.sizeText = convertView.findViewById(R.id.text_view_album_size);
            holder.alphaView = convertView.findViewById(R.id.view_alpha);
            holder.moreButton = convertView.findViewById(R.id.btnMoreDetails);
            holder.playLayout = convertView.findViewById(R.id.rel_play);
            convertView.setTag(holder);
        } else {
            holder = (VideoAlbumHolder) convertView.getTag();
        }
        // Width and height both take itemSize, giving a square cover; they are reset on every bind
        // for recycled rows.
        holder.albumImage.getLayoutParams().width = this.itemSize;
        holder.albumImage.getLayoutParams().height = this.itemSize;
        try {
            // An album of 7 videos shows "(7)"; if this step throws, it is logged and a recycled
            // row keeps its earlier count text.
            holder.sizeText.setText("(" + items.get(position).mediaList.size() + ")");
            holder.sizeText.setTypeface(this.typeface);
        } catch (Exception e) {
            Log.e("GalleryVideoAlbumAdapte", "getView: "+e);
        }
        try {
            holder.nameText.setText(items.get(position).name);
            holder.nameText.setTypeface(this.typeface);
        } catch (Exception e) {
            Log.e("GalleryVideoAlbumAdapte", "getView: "+e);
        }
        try {
            // Both branches set visibility so that a recycled row loses the selection overlay of
            // its earlier album.
            if (items.get(position).selected) {
                holder.alphaView.setVisibility(View.VISIBLE);
            } else {
                holder.alphaView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("GalleryVideoAlbumAdapte", "getView: "+e);
        }
        try {
            Uri myUri = Uri.fromFile(new File(((AlbumItem) this.items.get(position)).coverPath));
            q4.a_2<q4.f_2> options = new q4.f_2();
            // Only this adapter adds the n(200, 200) step to the options, before c().
            options.n(200, 200);
            options.c();
            u3.c_2.e(this.context).m(myUri).A_2(options).F(holder.albumImage);
        } catch (Exception e) {
            Log.e("GalleryVideoAlbumAdapte", "getView: "+e);
            e.printStackTrace();
        }
        // The badge is only switched on here, never off, so a recycled row keeps whatever
        // visibility it already had.
        if (PlayerConstants.playerTag.equals("FragmentVideo")) {
            holder.playLayout.setVisibility(View.VISIBLE);
        }
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VideoAlbumAdapter.this.listener != null) {
                    VideoAlbumAdapter.this.listener.onMoreClick(VideoAlbumAdapter.this.items, position, v);
                } else {
                    Log.e("GalleryVideoAlbumAdapte", "onClick: ");
                }
            }
        });
        // A cover tap reports the whole album list and this row's position.
        holder.albumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VideoAlbumAdapter.this.listener != null) {
                    VideoAlbumAdapter.this.listener.onItemClick(VideoAlbumAdapter.this.items, position);
                } else {
                    Log.e("GalleryVideoAlbumAdapte", "onClick: ");
                }
            }
        });
        holder.albumImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (VideoAlbumAdapter.this.listener != null) {
                    VideoAlbumAdapter.this.listener.onItemLongClick(VideoAlbumAdapter.this.items, position);
                } else {
                    Log.e("GalleryVideoAlbumAdapte", "onLongClick: ");
                }
                // Returning false leaves the long press unconsumed, so the view may still treat it
                // as a click.
                return false;
            }
        });
        return convertView;
    }

    public VideoAlbumAdapter(Activity activity, Context context, ArrayList<AlbumItem> items) {
        super(activity, context, items);
    }

    /**
     * Caches one row's child views, including the play badge, so recycled rows skip the lookups.
     */
    public static class VideoAlbumHolder {
        public ImageView albumImage;
        public ImageView moreButton;
        public TextView nameText;
        public TextView sizeText;
        public ImageView alphaView;
        public RelativeLayout playLayout;
        public VideoAlbumHolder() {
        }
    }
}
