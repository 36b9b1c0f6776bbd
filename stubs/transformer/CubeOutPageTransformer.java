// Stand-in for the page-transformer library's CubeOut transform: pages turn as the outside of a cube.
package transformer;

import android.view.View;

public class CubeOutPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setPivotX(position < 0 ? width : 0);
        page.setRotationY(90 * position);
    }
}
