// Stand-in for the page-transformer library's BackgroundToForeground transform: the coming page grows from behind.
package transformer;

import android.view.View;

public class BackgroundToForegroundPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        if (position > 0) {
            page.setTranslationX(-width * position);
            page.setScaleX(1 - position / 2);
            page.setScaleY(1 - position / 2);
            page.setAlpha(1 - position);
        }
    }
}
