// Stand-in for the page-transformer library's Drawer transform: the leaving page slides at half speed, like a drawer.
package transformer;

import android.view.View;

public class DrawerPageTransformer extends BasePageTransformer {
    @Override
    protected void onTransform(View page, float position, int width, int height) {
        if (position < 0) {
            page.setTranslationX(-width * position / 2);
        }
    }
}
