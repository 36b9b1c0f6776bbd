/*
 * Every call to colorMatrix builds a new ColorMatrix starting from identity, so NONE and any
 * unmatched case leave colours unchanged.
 */
package editor;

import android.graphics.ColorMatrix;

/** The photo filters, each a colour matrix. */
public enum ImageFilter {
    NONE, GRAY_SCALE, SEPIA, NEGATIVE, BRIGHTNESS, CONTRAST, SATURATE, WARM, COOL;

    public ColorMatrix colorMatrix() {
        ColorMatrix m = new ColorMatrix();
        switch (this) {
            case GRAY_SCALE:
                m.setSaturation(0f);
                break;
            case SEPIA:
                m.setSaturation(0f);
                // Grey first, then tint: postConcat applies the scale after desaturation, so a
                // mid-grey 128 becomes about 128, 122, 105.
                m.postConcat(scale(1f, 0.95f, 0.82f));
                break;
            case NEGATIVE:
                // A row-major 4x5 matrix: each colour channel becomes 255 minus itself, e.g. red
                // 200 turns into 55, and alpha is kept.
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case BRIGHTNESS:
                m.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case CONTRAST:
                // Scales each channel by 1.5 and subtracts 64, so 128 stays 128, 100 drops to 86
                // and 200 rises to 236.
                m.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0});
                break;
            case SATURATE:
                m.setSaturation(1.8f);
                break;
            case WARM:
                m.set(scale(1.1f, 1f, 0.85f));
                break;
            case COOL:
                m.set(scale(0.85f, 1f, 1.1f));
                break;
            default:
                break;
        }
        return m;
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1f);
        return m;
    }
}
