// Stand-in for the page-transformer library's RotateDown transform: pages swing round a point below them.
package transformer;

import android.view.View;

public class RotateDownPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setPivotY(height);
        page.setRotation(-15 * position);
    }
}
