/*
 * Animator listener that finishes a BottomAppBar menu change once its animation ends without being
 * cancelled. A pending nonzero a0 is consumed first. A MenuTranslateTask then sets the menu view's
 * translation, and it is either posted or run at once.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarMenuListener
  extends AnimatorListenerAdapter
{
  public final boolean animate;
  
  public final BottomAppBar bar;
  
  /**
   * Set by onAnimationCancel and never cleared, so after one cancel this listener skips its end
   * work for good. Android calls onAnimationEnd after a cancel, and this flag guards that call.
   */
  public boolean cancelled;
  
  public final ActionMenuView menuView;
  
  public final int offset;
  
  public BottomBarMenuListener(BottomAppBar paramBottomAppBar, ActionMenuView paramActionMenuView, int paramInt, boolean paramBoolean)
  {
    bar = paramBottomAppBar;
    menuView = paramActionMenuView;
    offset = paramInt;
    animate = paramBoolean;
  }
  
  public void onAnimationCancel(Animator paramAnimator)
  {
    cancelled = true;
  }
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    if (!cancelled)
    {
      // a0 is read once and zeroed before the menu is cleared and n(i) is called, so a pending
      // value is applied a single time. For example, a0 = 5 leads to n(5) and leaves a0 = 0, while
      // a0 = 0 skips the rebuild and runs the task directly.
      int i = bar.a0;
      int j;
      if (i != 0) {
        j = 1;
      } else {
        j = 0;
      }
      if (i != 0)
      {
        bar.a0 = 0;
        bar.getMenu().clear();
        bar.n(i);
      }
      BottomAppBar localBottomAppBar = bar;
      ActionMenuView localActionMenuView = menuView;
      i = offset;
      boolean bool = animate;
      Objects.requireNonNull(localBottomAppBar);
      MenuTranslateTask localTask = new MenuTranslateTask(localBottomAppBar, localActionMenuView, i, bool);
      // A replaced menu is laid out first, so the translation is applied on the next frame
      if (j != 0) {
        menuView.post(localTask);
      } else {
        localTask.run();
      }
    }
  }
}
