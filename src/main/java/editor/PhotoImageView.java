/*
 * Reports every new picture, whether set as a drawable or as a URI, to viewTouchListener as a
 * bitmap, so the filter layer can follow the photo. getImage reuses a BitmapDrawable's bitmap
 * directly and otherwise rasterises the drawable at its intrinsic size.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The photo layer of PhotoEditorView; it tells viewTouchListener whenever a new picture is set. */
public class PhotoImageView extends ImageView {
    public ViewTouchListener viewTouchListener;

    public PhotoImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The listener is called after the parent has stored the drawable, so getImage already
        // sees the new one.
        if (viewTouchListener != null) viewTouchListener.onBitmapLoaded(getImage());
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        super.setImageURI(uri);
        if (viewTouchListener != null) viewTouchListener.onBitmapLoaded(getImage());
    }

    /** The picture shown, as a bitmap (null when there is none). */
    public Bitmap getImage() {
        Drawable drawable = getDrawable();
        // Drawables without a positive intrinsic size, such as a plain colour, cannot be
        // rasterised at a fixed size, so they count as no picture.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
