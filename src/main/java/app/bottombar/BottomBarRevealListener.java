/*
 * Same start and end pattern as BottomBarFabHideListener on the bar's W field and BottomAppBar.w,
 * except that the end step clears the bar's R field instead of S.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarRevealListener
  extends AnimatorListenerAdapter
{
  public final BottomAppBar bar;
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    BottomAppBar.w(bar);
    bar.R = null;
  }
  
  public void onAnimationStart(Animator paramAnimator)
  {
    bar.W += 1;
  }
  
  public BottomBarRevealListener(BottomAppBar paramBottomAppBar)
  {
    bar = paramBottomAppBar;
  }
}
