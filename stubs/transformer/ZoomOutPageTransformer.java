// Stand-in for the page-transformer library's ZoomOut transform: pages grow and fade as they leave.
package transformer;

import android.view.View;

public class ZoomOutPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setScaleX(1 + Math.abs(position));
        page.setScaleY(1 + Math.abs(position));
        page.setAlpha(1 - Math.abs(position));
    }
}
