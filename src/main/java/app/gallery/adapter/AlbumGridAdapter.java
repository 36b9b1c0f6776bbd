/*
 * Fills grid rows with albums: a cover image, the album name, its media count in brackets, and a
 * dimmed overlay when the album is selected. getView reuses each row's holder through the view tag
 * and sizes the cover to itemSize. It wires the cover and the more button to the listener, which
 * receives the whole list and the row position. Most display steps sit in their own try block, so
 * a failing field only logs and the rest of the row still fills.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.util.ArrayList;

import callback.AlbumActionListener;
import app.model.AlbumItem;
import util.StringUtils;

public class AlbumGridAdapter extends TypedListAdapter<AlbumItem> {
    /**
     * Receives the row's clicks and may stay null; in that case each handler only logs.
     */
    public AlbumActionListener<ArrayList<AlbumItem>, Integer, View> listener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater;
        AlbumGridHolder holder;
        // The font is loaded from assets again on every getView call, not once per adapter.
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Medium.ttf");
        // A new row is inflated only when no recycled view is offered; storing the holder as the
        // tag lets later calls skip the findViewById lookups.
        if (convertView == null) {
            layoutInflater = this.inflater;
            convertView = layoutInflater.inflate(R.layout.hplay_image_album_grid_row, null);
            holder = new AlbumGridHolder();
            holder.albumImage = convertView.findViewById(R.id.image_view_album_image);
            holder.nameText = convertView.findViewById(R.id.text_view_album_name);
            holder.sizeText = convertView.findViewById(R.id.text_view_album_size);
            holder.alphaView = convertView.findViewById(R.id.view_alpha);
            holder.moreButton = convertView.findViewById(R.id.btnMoreDetails);
            convertView.setTag(holder);
        } else {
            holder = (AlbumGridHolder) convertView.getTag();
        }
        // Width and height both take itemSize, giving a square cover; it is set on every bind
        // because a recycled row keeps its old layout params.
        holder.albumImage.getLayoutParams().width = this.itemSize;
        holder.albumImage.getLayoutParams().height = this.itemSize;
        // Visibility is set in both branches so that a recycled row never keeps the overlay of the
        // album it showed before.
        try {
            if(items.get(position).selected)
            {
                holder.alphaView.setVisibility(View.VISIBLE);
            }
            else {
                holder.alphaView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("GalleryImageAlbumAda", "getView: "+e);
        }
        try {
            holder.nameText.setText(((AlbumItem) this.items.get(position)).name);
            holder.nameText.setTypeface(this.typeface);
        } catch (Exception e) {
            Log.e("GalleryImageAlbumAda", "getView: "+e);
        }

        // An album with 12 media entries shows "(12)". Unlike the name and overlay steps, this
        // line is not wrapped in a try.
        holder.sizeText.setText(StringUtils.newBuilder("(").append(((AlbumItem) this.items.get(position)).mediaList.size()).append(")").toString());
        holder.sizeText.setTypeface(this.typeface);

        try {
            u3.i_2 requestBuilder;
            // The "Take Photo" entry is loaded from its path string, albums from a file Uri
            if (this.items.get(position).name.equals("Take Photo")) {
                q4.a_2<q4.f_2> options = new q4.f_2();
                options.c();
                requestBuilder = u3.c_2.e(this.context).n(this.items.get(position).coverPath).A_2(options);
            } else {
                Uri uri = Uri.fromFile(new File(((AlbumItem) this.items.get(position)).coverPath));
                q4.a_2<q4.f_2> options = new q4.f_2();
                options.c();
                requestBuilder = u3.c_2.e(this.context).m(uri).A_2(options);
            }
            // Whichever branch built the request, it is applied to this row's cover view here.
            requestBuilder.F(holder.albumImage);
        } catch (Exception e) {
            Log.e("GalleryImageAlbumAda", "getView: "+e);
        }
        // Handlers are replaced on each bind; the final position captured here ties them to the
        // item now shown in the row.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AlbumGridAdapter.this.listener != null) {
                    AlbumGridAdapter.this.listener.onMoreClick(AlbumGridAdapter.this.items, position, v);
                } else {
                    Log.e("GalleryImageAlbumAda", "onClick: ");
                }
            }
        });
        holder.albumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AlbumGridAdapter.this.listener != null) {
                    AlbumGridAdapter.this.listener.onItemClick(AlbumGridAdapter.this.items, position);
                } else {
                    Log.e("GalleryImageAlbumAda", "onClick: ");
                }
            }
        });
        holder.albumImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AlbumGridAdapter.this.listener != null) {
                    AlbumGridAdapter.this.listener.onItemLongClick(AlbumGridAdapter.this.items, position);
                } else {
                    Log.e("GalleryImageAlbumAda", "onLongClick: ");
                }
                // Returning false leaves the long press unconsumed, so the view may still treat
                // the gesture as a click.
                return false;
            }
        });
        return convertView;
    }

    public AlbumGridAdapter(Activity activity, Context context, ArrayList<AlbumItem> items) {
        super(activity, context, items);
    }

    /**
     * Caches one row's child views so that binding a recycled row needs no view lookups.
     */
    public static class AlbumGridHolder {
        public ImageView albumImage;
        public ImageView moreButton;
        public TextView nameText;
        public TextView sizeText;
        public ImageView alphaView;

        public AlbumGridHolder() {
        }
    }
}
