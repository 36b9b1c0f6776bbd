// Stand-in for the page-transformer library's Accordion transform: folds the page towards its far edge.
package transformer;

import android.view.View;

public class AccordionPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        page.setPivotX(position < 0 ? 0 : width);
        page.setScaleX(1 - Math.abs(position));
    }
}
