// Stand-in for MaterialIconView: an ImageView; setIcon records the icon name as its content description.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(hc.a_2.b_2 icon) {
        setContentDescription(icon.name());
    }
}
