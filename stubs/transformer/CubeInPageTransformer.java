// Stand-in for the page-transformer library's CubeIn transform: pages turn as the inside of a cube.
package transformer;

import android.view.View;

public class CubeInPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setPivotX(position > 0 ? 0 : width);
        page.setRotationY(-90 * position);
    }
}
