/*
 * Binds a grid of image thumbnails. Each getView call inflates a new row, loads the item's path
 * through ImageLoader with default options, and resizes the image to an imageSize square. The
 * items come from a VideoItem list held by reference, and both constructors store the caller as an
 * Activity for loading.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import app.gallery.loader.ImageLoader;
import model.VideoItem;
import app.gallery.options.RequestOptions;
import app.gallery.options.RequestOptionsBase;

public class ImageSelectAdapter2 extends BaseAdapter {

    public ArrayList<VideoItem> images;
    public LayoutInflater inflater = null;
    /**
     * Pixel side for every thumbnail; the caller assigns it, and it stays 0 before that.
     */
    public int imageSize;
    public Activity activity;

    public ImageSelectAdapter2(HPLAY_ImageSelectActivity mainActivity, ArrayList<VideoItem> images) {
        this.activity = mainActivity;
        this.images = images;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ImageSelectAdapter2(FragmentActivity mainActivity, ArrayList<VideoItem> images) {
        this.activity = mainActivity;
        this.images = images;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the VideoItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each bind inflates a new row.
        View vi = inflater.inflate(R.layout.hplay_album_image_grid_row, null);
        ImageView mImageViewAlbumImage = (ImageView) vi
                .findViewById(R.id.image_view_image_select);

        RequestOptionsBase<RequestOptions> myOptions = new RequestOptions();
        myOptions.applyDefaults();
        // Loads from the item's path field, so the same adapter can show any VideoItem whose path
        // points to an image.
        ImageLoader.with(activity)
                .load(images.get(position).path)
                .apply(myOptions).into(mImageViewAlbumImage);

        // Applied after the load call; imageSize 200 yields a 200 by 200 thumbnail.
        mImageViewAlbumImage.getLayoutParams().width = imageSize;
        mImageViewAlbumImage.getLayoutParams().height = imageSize;
        return vi;
    }
}
