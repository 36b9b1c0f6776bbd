/*
 * Supplies album cells to an AdapterView. Each getView call inflates a fresh row, shows the album
 * name and its image count in parentheses in Roboto Medium, and passes the cover path to
 * ImageLoader with default request options. The caller must assign imageSize, because every cover
 * is forced to an imageSize square. The albums list is kept by reference, so later changes to it
 * appear after notifyDataSetChanged.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import app.gallery.loader.ImageLoader;
import model.AlbumInfo;
import app.gallery.options.RequestOptions;
import app.gallery.options.RequestOptionsBase;

/**
 * Grid adapter for album cells showing name, image count and a square cover. Both constructors
 * store the caller as an Activity, so it must be an Activity.
 */
public class AlbumGridAdapter2 extends BaseAdapter {

    public ArrayList<AlbumInfo> albums;
    public LayoutInflater inflater = null;
    public Activity activity;
    public Typeface typeface;

    /**
     * Side length in pixels written to each cover's width and height; it stays 0 until the caller
     * assigns it.
     */
    public int imageSize;

    public AlbumGridAdapter2(HPLAY_ImageSelectActivity mainActivity, ArrayList<AlbumInfo> albums) {
        this.activity = mainActivity;
        this.albums = albums;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public AlbumGridAdapter2(FragmentActivity mainActivity, ArrayList<AlbumInfo> albums) {
        this.activity = mainActivity;
        this.albums = albums;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    /**
     * Returns the position as a boxed Integer, not the AlbumInfo, so callers must index albums
     * themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // Read from assets again on every getView call; the shared field is then applied to both
        // text views of this row.
        typeface = Typeface.createFromAsset(activity.getAssets(),
                "fonts/Roboto-Medium.ttf");

        // convertView is ignored, so every call inflates a new row. Passing a null parent means
        // the row root's own layout params are not applied.
        View vi = inflater.inflate(R.layout.hplay_image_album_grid_row, null);

        TextView mTextViewAlbumName = (TextView) vi
                .findViewById(R.id.text_view_album_name);
        ImageView mImageViewAlbumImage = (ImageView) vi
                .findViewById(R.id.image_view_album_image);
        TextView mTextViewAlbumSize = (TextView) vi
                .findViewById(R.id.text_view_album_size);

        mTextViewAlbumName.setText(albums.get(position).name);
        mTextViewAlbumName.setTypeface(typeface);
        // For an album holding 12 images this shows "(12)".
        mTextViewAlbumSize.setText("("
                + albums.get(position).images.size() + ")");
        mTextViewAlbumSize.setTypeface(typeface);

        RequestOptionsBase<RequestOptions> myOptions = new RequestOptions();
        myOptions.applyDefaults();
        ImageLoader.with(activity)
                .load(albums.get(position).cover)
                .apply(myOptions).into(mImageViewAlbumImage);

        // Overwrites the inflated layout params. For example, imageSize 300 makes the cover 300 by
        // 300.
        mImageViewAlbumImage.getLayoutParams().width = imageSize;
        mImageViewAlbumImage.getLayoutParams().height = imageSize;

        return vi;
    }
}
