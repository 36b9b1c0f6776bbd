/*
 * Shows a grid of selectable images, drawing each one from its item path into a square cell and
 * showing a background layer when the item is selected. getView reuses a tagged holder. The
 * selection step and the image step each sit in a try block, so a failure prints a trace and the
 * cell is still sized and returned.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import model.VideoItem;

public class ImageSelectAdapter extends ActivityListAdapter<VideoItem> {
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageSelectHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.hplay_image_select_row, null);
            holder = new ImageSelectHolder();
            holder.imageView = convertView.findViewById(R.id.image_view_image_select);
            holder.background = convertView.findViewById(R.id.relativelayout_bg);
            convertView.setTag(holder);
        } else {
            holder = (ImageSelectHolder) convertView.getTag();
        }

        // Both branches set visibility so that a recycled cell drops the selection of its earlier
        // item.
        try {
            if(items.get(position).selected)
            {
                holder.background.setVisibility(View.VISIBLE);
            }
            else {
                holder.background.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {e.printStackTrace();}

        try {
            q4.a_2<q4.f_2> options = new q4.f_2();
            options.c();
            // This chain starts from the activity field rather than from a context.
            u3.c_2.d(activity).n(items.get(position).path).A_2(options).F(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sizing runs on every call, after the image request; image and background match, so
        // itemSize 300 gives 300x300 for both.
        holder.imageView.getLayoutParams().width = this.itemSize;
        holder.imageView.getLayoutParams().height = this.itemSize;
        holder.background.getLayoutParams().width = this.itemSize;
        holder.background.getLayoutParams().height = this.itemSize;
        return convertView;
    }

    public ImageSelectAdapter(Activity activity, Context context, ArrayList<VideoItem> items) {
        super(activity, context, items);
    }

    /**
     * Caches the cell's image and its selection background for reuse through the view tag.
     */
    public static class ImageSelectHolder {
        public RelativeLayout background;
        public ImageView imageView;

        public ImageSelectHolder() {
        }
    }
}
