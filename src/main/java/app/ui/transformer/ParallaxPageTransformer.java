/*
 * Cancels each page's horizontal slide and moves it vertically by position times its height, e.g.
 * position 1 puts it one page-height down.
 */
package app.ui.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer
{
  @Override
  public void transformPage(View view,float position)
  {
    view.setTranslationX(view.getWidth() * -position);
    verticalOffset = (position * view.getHeight());
    view.setTranslationY(verticalOffset);
  }
  public float verticalOffset;
}
