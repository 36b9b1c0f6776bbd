// Stand-in for Material's CircularRevealWidget (shrunk); e_2 = RevealInfo (c = radius).
package w8;

import android.graphics.drawable.Drawable;

public interface c_2 {

    class e_2 {
        public float c;
    }

    void setCircularRevealOverlayDrawable(Drawable drawable);

    e_2 getRevealInfo();

    void setRevealInfo(e_2 revealInfo);
}
