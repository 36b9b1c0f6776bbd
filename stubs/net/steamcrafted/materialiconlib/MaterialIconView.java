// Stand-in for MaterialIconView: an ImageView; setIcon records the icon name as its content description,
// and that name (one word a line) is drawn over the image as the icon.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Unlike the library, the icon name also becomes the content description, which screen readers
     * announce.
     */
    public void setIcon(hc.a_2.b_2 icon) {
        setContentDescription(icon.name());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String name = getContentDescription() == null ? "" : getContentDescription().toString();
        if (name.isEmpty()) return;
        String[] lines = (name.charAt(0) + name.substring(1).toLowerCase()).split("_");
        paint.setTextSize(100);
        float widest = 0;
        for (String line : lines) widest = Math.max(widest, paint.measureText(line));
        paint.setTextSize(Math.min(getHeight() * Math.min(0.35f, 0.8f / lines.length), 100 * (getWidth() - 4) / widest));
        float y = (getHeight() - paint.getTextSize() * (lines.length - 1)) / 2 - (paint.ascent() + paint.descent()) / 2;
        for (String line : lines) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize();
        }
    }
}
