/*
 * Same album cell as the grid adapter, but it accepts any Context instead of an Activity and
 * inflates the same grid row layout. Each getView call builds a new row holding the name,
 * "(count)" text, a Roboto Medium typeface and a cover loaded through ImageLoader, sized to an
 * imageSize square that the caller must set.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import app.gallery.loader.ImageLoader;
import model.AlbumInfo;
import app.gallery.options.RequestOptions;
import app.gallery.options.RequestOptionsBase;

public class AlbumListAdapter extends BaseAdapter {

    public ArrayList<AlbumInfo> albums;
    public LayoutInflater inflater = null;
    public Context context;
    public Typeface typeface;

    /**
     * Pixel side of the square cover; it is 0 until it is assigned.
     */
    public int imageSize;

    public AlbumListAdapter(Context context, ArrayList<AlbumInfo> albums) {
        this.context = context;
        this.albums = albums;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields the position itself rather than the AlbumInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // Reloaded from assets for every row that is bound.
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Medium.ttf");

        // Rows are never recycled; each call inflates a fresh view with no parent.
        View vi = inflater.inflate(R.layout.hplay_image_album_grid_row, null);

        TextView mTextViewAlbumName = (TextView) vi
                .findViewById(R.id.text_view_album_name);
        ImageView mImageViewAlbumImage = (ImageView) vi
                .findViewById(R.id.image_view_album_image);
        TextView mTextViewAlbumSize = (TextView) vi
                .findViewById(R.id.text_view_album_size);

        mTextViewAlbumName.setText(albums.get(position).name);
        mTextViewAlbumName.setTypeface(typeface);
        mTextViewAlbumSize.setText("("
                + albums.get(position).images.size() + ")");
        mTextViewAlbumSize.setTypeface(typeface);

        RequestOptionsBase<RequestOptions> myOptions = new RequestOptions();
        myOptions.applyDefaults();
        ImageLoader.with(context)
                .load(albums.get(position).cover)
                .apply(myOptions).into(mImageViewAlbumImage);

        // Set after the load request is issued; a value of 250 gives a 250 by 250 cover.
        mImageViewAlbumImage.getLayoutParams().width = imageSize;
        mImageViewAlbumImage.getLayoutParams().height = imageSize;

        return vi;
    }
}
