/*
 * Builder-style loader: with makes a loader, load stores the path, apply stores options, and into
 * decodes on the calling thread and sets the bitmap. A file BitmapFactory cannot read is treated
 * as a video and shown as a frame taken with MediaMetadataRetriever. Any failure leaves the view
 * with no bitmap.
 */
package app.gallery.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.io.IOException;

import app.gallery.options.RequestOptionsBase;

/**
 * Loads a media file into an ImageView: the decoded image, or a video's first frame.
 */
public class ImageLoader {
    private static final int MAX_SIZE = 1024;
    private String path;
    private RequestOptionsBase<?> options;

    /**
     * The context is not used; each call returns a new loader with no path and no options.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    public ImageLoader apply(RequestOptionsBase<?> options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        // With no options, or with centerCrop false, the view keeps its current scale type.
        if (options != null && options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(path == null ? null : decode(path));
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A width of zero or less means the bounds-only pass could not read the file as an image.
        if (bounds.outWidth <= 0) {
            return frameOf(path);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        // inSampleSize doubles until the longer side divided by it is at most 1024; e.g. 4000x3000
        // goes 1, 2, 4 (4000/4 = 1000), so the bitmap is decoded at about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_SIZE) {
            opts.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, opts);
    }

    private static Bitmap frameOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time argument the retriever returns a frame it chooses itself.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
