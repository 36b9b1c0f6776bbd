/*
 * Animator listener bound to one BottomAppBar. Each start adds one to the bar's W field, and each
 * end calls BottomAppBar.w with the bar and then sets its S field to null, in that order.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarFabHideListener
  extends AnimatorListenerAdapter
{
  public final BottomAppBar bar;
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    BottomAppBar.w(bar);
    BottomAppBar localBottomAppBar = bar;
    Objects.requireNonNull(localBottomAppBar);
    localBottomAppBar.S = null;
  }
  
  public void onAnimationStart(Animator paramAnimator)
  {
    bar.W += 1;
  }
  
  public BottomBarFabHideListener(BottomAppBar paramBottomAppBar)
  {
    bar = paramBottomAppBar;
  }
}
