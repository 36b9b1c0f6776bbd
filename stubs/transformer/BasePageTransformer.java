// Stand-in for the page-transformer library's base transformer: resets a page, then lets the subclass move it.
package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setTranslationX(0f);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        onTransform(page, position, page.getWidth(), page.getHeight());
    }

    /** position: 0 shown, -1 one page to the left, 1 one page to the right. */
    protected abstract void onTransform(View page, float position, int width, int height);
}
