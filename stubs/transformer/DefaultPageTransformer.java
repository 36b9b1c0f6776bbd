// Stand-in for the page-transformer library's Default transform: the default slide.
package transformer;

import android.view.View;

public class DefaultPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
    }
}
