// Stand-in for the page-transformer library's DepthPage transform: the coming page rises from below the shown one.
package transformer;

import android.view.View;

public class DepthPagePageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        if (position > 0) {
            float scale = 0.75f + 0.25f * (1 - position);
            page.setTranslationX(-width * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1 - position);
        }
    }
}
