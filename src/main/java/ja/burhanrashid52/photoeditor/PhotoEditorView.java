package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import editor.BrushDrawingView;
import editor.FilterEffectConfig;
import editor.GLFilterView;
import editor.ImageFilter;
import editor.PhotoEditorAttrs;
import editor.PhotoImageView;
import editor.ViewTouchListener;

/**
 * RelativeLayout that stacks three children: the photo image, a GL filter view and a brush drawing
 * view. The constructor builds and positions all three and wires a ViewTouchListener onto the
 * photo. The filter and brush layers start hidden. The setFilterEffect methods show the filter
 * layer and render it from the photo's current image.
 */
public class PhotoEditorView extends RelativeLayout {

    public BrushDrawingView brushView;
    public PhotoImageView photoImage;
    public GLFilterView filterView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);


        photoImage = new PhotoImageView(getContext());
        // The ids 1, 2 and 3 let the ALIGN_TOP and ALIGN_BOTTOM rules below refer to the photo
        // image. They must differ from one another within this layout.
        photoImage.setId(1);
        photoImage.setAdjustViewBounds(true);
        LayoutParams photoImageParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        photoImageParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        if (attrs != null) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, PhotoEditorAttrs.photoEditorView);
            // Index 0 is the first attribute in the PhotoEditorAttrs.photoEditorView array. If the
            // XML sets no drawable, the image is left empty.
            Drawable drawable = a.getDrawable(0);
            if (drawable != null) {
                photoImage.setImageDrawable(drawable);
            }
            // The TypedArray is recycled once the drawable has been read, as the framework
            // requires.
            a.recycle();
        }


        brushView = new BrushDrawingView(getContext());
        brushView.setVisibility(GONE);
        brushView.setId(2);
        LayoutParams brushImageParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        brushImageParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Aligning top and bottom to the photo makes the brush layer cover exactly the image's
        // height, not the whole layout.
        brushImageParam.addRule(RelativeLayout.ALIGN_TOP, photoImage.getId());
        brushImageParam.addRule(RelativeLayout.ALIGN_BOTTOM, photoImage.getId());

        filterView = new GLFilterView(getContext());
        filterView.setId(3);
        filterView.setVisibility(GONE);
        LayoutParams glFilterParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        glFilterParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        glFilterParam.addRule(RelativeLayout.ALIGN_TOP, photoImage.getId());
        glFilterParam.addRule(RelativeLayout.ALIGN_BOTTOM, photoImage.getId());

        // The touch listener receives this whole view, not only the photo image.
        photoImage.viewTouchListener = new ViewTouchListener(this);

        // Children added later are drawn on top, so the brush sits above the filter layer and the
        // filter above the photo.
        this.addView(photoImage, photoImageParam);
        this.addView(filterView, glFilterParam);
        this.addView(brushView, brushImageParam);
    }

    /**
     * The config argument is not used. The filter layer is shown and re-rendered from the current
     * image, and filterView.imageFilter is left as it was.
     */
    public void setFilterEffect(final FilterEffectConfig config) {
        filterView.setVisibility(VISIBLE);
        filterView.setSourceImage(photoImage.getImage());
        filterView.requestRender();
    }

    /**
     * The source image is set before the filter and the render request, so the render uses the
     * photo's current image.
     */
    public void setFilterEffect(ImageFilter imageFilter) {
        filterView.setVisibility(VISIBLE);
        filterView.setSourceImage(photoImage.getImage());
        filterView.imageFilter = imageFilter;
        filterView.requestRender();
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushView;
    }

    public ImageView getSource() {
        return photoImage;
    }


}
