/*
 * Holds an unfiltered source bitmap and, on each requestRender, paints a filtered copy through
 * imageFilter's colour matrix and displays it. Changing imageFilter or the source shows nothing
 * new until requestRender is called again.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

/** Filter layer over the photo: shows the source picture drawn through imageFilter's colour matrix. */
public class GLFilterView extends ImageView {
    public ImageFilter imageFilter = ImageFilter.NONE;
    private Bitmap sourceImage;

    public GLFilterView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public void setSourceImage(Bitmap bitmap) {
        sourceImage = bitmap;
    }

    public void requestRender() {
        if (sourceImage == null) {
            setImageBitmap(null);
            return;
        }
        // Each call makes a fresh full-size ARGB copy, so the source bitmap is only read; without
        // a source the view is cleared instead.
        Bitmap filtered = Bitmap.createBitmap(sourceImage.getWidth(), sourceImage.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(imageFilter.colorMatrix()));
        new Canvas(filtered).drawBitmap(sourceImage, 0, 0, paint);
        setImageBitmap(filtered);
    }
}
