// Stand-in for the page-transformer library's RotateUp transform: pages swing round a point above them.
package transformer;

import android.view.View;

public class RotateUpPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setPivotY(0);
        page.setRotation(15 * position);
    }
}
