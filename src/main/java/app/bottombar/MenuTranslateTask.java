/*
 * Runnable that sets the menu view's horizontal translation to bar.D(menuView, offset, animate).
 * BottomBarMenuListener either posts it to the menu view's queue or runs it on the spot.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslateTask
  implements Runnable
{
  public final boolean animate;
  
  public final BottomAppBar bar;
  
  public final ActionMenuView menuView;
  
  public final int offset;
  
  public MenuTranslateTask(BottomAppBar paramBottomAppBar, ActionMenuView paramActionMenuView, int paramInt, boolean paramBoolean)
  {
    bar = paramBottomAppBar;
    menuView = paramActionMenuView;
    offset = paramInt;
    animate = paramBoolean;
  }
  
  public void run()
  {
    menuView.setTranslationX(bar.D(menuView, offset, animate));
  }
}
