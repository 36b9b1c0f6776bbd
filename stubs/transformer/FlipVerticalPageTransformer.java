// Stand-in for the page-transformer library's FlipVertical transform: pages flip round the horizontal axis.
package transformer;

import android.view.View;

public class FlipVerticalPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setTranslationX(-width * position);
        page.setRotationX(-180 * position);
        page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
    }
}
