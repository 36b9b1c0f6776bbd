// Stand-in for the page-transformer library's FlipHorizontal transform: pages flip round the vertical axis.
package transformer;

import android.view.View;

public class FlipHorizontalPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setTranslationX(-width * position);
        page.setRotationY(180 * position);
        page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
    }
}
