/*
 * ViewPager adapter that shows one zoomable PhotoView page per VideoItem path. Each page is
 * inflated from hplay_pager_item, loaded through ImageLoader and added to the container. On a
 * non-GIF page, a tap is forwarded to clickListener. getItemPosition forces every page to be
 * rebuilt when refresh calls notifyDataSetChanged.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelnotra.musicmedia.allformatvideoplayer.R;

import androidx.viewpager.widget.PagerAdapter;
import files.FileExtensions;
import listener.ImageClickListener;
import model.VideoItem;
import app.gallery.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<VideoItem> items;
    public LayoutInflater inflater;

    /**
     * Receives taps on non-GIF pages as (true, position, position, view). It is never assigned
     * here, so the owner must set it before taps can be handled.
     */
    public ImageClickListener<Boolean, Integer, Integer> clickListener;

    @SuppressLint("WrongConstant")
    public ImagePagerAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = inflater.inflate(R.layout.hplay_pager_item, container, false);

        PhotoView imageView = view.findViewById(R.id.imageView);

        // The page's path is used only to get its file name, so a path with no separator is
        // treated as the whole name.
        File file = new File(items.get(position).path);
        String name = file.getName();
        // file extension without the dot
        String ext;
        if (name == null) {
            ext = null;
        } else {
            // indexOfExtension gives the index of the extension's dot, or -1. For "a/pic.gif", the
            // name "pic.gif" gives index 3 and ext "gif". A name with no dot gives an empty ext.
            int index = FileExtensions.indexOfExtension(name);
            if (index == -1) {
                ext = "";
            } else {
                ext = name.substring(index + 1);
            }
        }
        // Only exact "gif" or "GIF" matches; a mixed-case "Gif" takes the other branch. Both
        // branches load the image the same way, but GIF pages get no click listener.
        if ((ext.equals("gif")) || (ext.equals("GIF"))) {
            ImageLoader.with(context).load(items.get(position).path).into(imageView);
        } else {
            ImageLoader.with(context)
                    .load(items.get(position).path)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exceptions thrown from the listener call are caught and only logged, so a
                    // tap never crashes the pager.
                    try {
                        clickListener.onItemClick(true, position, position, v);
                    } catch (Exception ex) {
                        ex.getMessage();
                        Log.e("customAdapter", "customadapter");
                    }
                }
            });
        }

        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // The value -2 is PagerAdapter.POSITION_NONE, so after each notifyDataSetChanged every
        // page is destroyed and re-instantiated, not reused.
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of hplay_pager_item to be a LinearLayout; any other root
        // type throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
