// Stand-in for the page-transformer library's ScaleInOut transform: pages shrink towards their far edge.
package transformer;

import android.view.View;

public class ScaleInOutPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setPivotX(position < 0 ? 0 : width);
        page.setScaleX(1 - Math.abs(position));
        page.setScaleY(1 - Math.abs(position));
    }
}
