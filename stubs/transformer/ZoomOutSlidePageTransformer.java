// Stand-in for the page-transformer library's ZoomOutSlide transform: pages shrink a little and fade while they slide.
package transformer;

import android.view.View;

public class ZoomOutSlidePageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        float scale = Math.max(0.85f, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.5f + (scale - 0.85f) / 0.3f);
    }
}
