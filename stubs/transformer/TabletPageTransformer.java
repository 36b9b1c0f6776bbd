// Stand-in for the page-transformer library's Tablet transform: pages tilt as they move.
package transformer;

import android.view.View;

public class TabletPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setRotationY(30 * position);
    }
}
