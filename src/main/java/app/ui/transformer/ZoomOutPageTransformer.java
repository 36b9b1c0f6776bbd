/*
 * Scales pages linearly from 1 at the centre to MIN_SCALE one page away; e.g. position -0.5 gives
 * 0.75 + 0.5 × 0.25 = 0.875. Pages beyond position 1 keep their previous scale.
 */
package app.ui.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer
{
  @Override
  public void transformPage(View page,float position)
  {
    int pageWidth=page.getWidth();
    float scaleFactor=MIN_SCALE+ (1-Math.abs(position)) * (1 - MIN_SCALE);
    if (position < 0)
    {
      page.setScaleX(scaleFactor);
      page.setScaleY(scaleFactor);
    }
    else if (position == 0)
    {
      page.setScaleX(1);
      page.setScaleY(1);
    }
    else if (position <= 1)
    {
      page.setScaleX(scaleFactor);
      page.setScaleY(scaleFactor);
    }
  }
  private static final float MIN_SCALE=0.75f;
}
