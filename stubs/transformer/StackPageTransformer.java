// Stand-in for the page-transformer library's Stack transform: the coming page slides over the shown one.
package transformer;

import android.view.View;

public class StackPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        if (position > 0) {
            page.setTranslationX(-width * position);
        }
    }
}
