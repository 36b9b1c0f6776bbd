// Stand-in for the page-transformer library's ZoomIn transform: pages grow in from the centre.
package transformer;

import android.view.View;

public class ZoomInPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setScaleX(1 - Math.abs(position));
        page.setScaleY(1 - Math.abs(position));
    }
}
