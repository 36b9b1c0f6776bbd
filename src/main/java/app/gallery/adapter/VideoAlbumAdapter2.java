/*
 * Grid adapter for video thumbnails that takes any Context. Every getView call inflates a new
 * video grid row, loads the item's path through ImageLoader with default options, and forces the
 * image to an imageSize square.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import app.gallery.loader.ImageLoader;
import model.VideoItem;
import app.gallery.options.RequestOptions;
import app.gallery.options.RequestOptionsBase;

public class VideoAlbumAdapter2 extends BaseAdapter {

    public ArrayList<VideoItem> videos;
    public LayoutInflater inflater = null;
    /**
     * Pixel side of each thumbnail, set by the caller; 0 by default.
     */
    public int imageSize;
    public Context context;

    public VideoAlbumAdapter2(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the VideoItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No view recycling; each call inflates a new row without a parent.
        View vi = inflater.inflate(R.layout.hplay_album_video_grid_row, null);

        ImageView mImageViewAlbumImage = (ImageView) vi
                .findViewById(R.id.image_view_image_select);

        RequestOptionsBase<RequestOptions> myOptions = new RequestOptions();
        myOptions.applyDefaults();
        // Loaded through the Context passed to the constructor, using the item's path field.
        ImageLoader.with(context)
                .load(videos.get(position).path)
                .apply(myOptions).into(mImageViewAlbumImage);

        mImageViewAlbumImage.getLayoutParams().width = imageSize;
        mImageViewAlbumImage.getLayoutParams().height = imageSize;

        return vi;
    }
}
