/*
 * FloatingActionButton callback. When a() fires, it moves the button horizontally to the value
 * bar.E returns for the stored offset, then calls o on the button with a nested callback and true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomBarFabListener
  extends FloatingActionButton.a_2
{
  public final BottomAppBar bar;
  
  public final int offset;
  
  public void a(FloatingActionButton paramFloatingActionButton)
  {
    BottomAppBar localBottomAppBar = bar;
    int i = offset;
    int j = BottomAppBar.d0;
    paramFloatingActionButton.setTranslationX(localBottomAppBar.E(i));
    paramFloatingActionButton.o(new FloatingActionButton.a_2()
    {
      // The nested callback's b calls BottomAppBar.w with the same bar, so that call runs from the
      // button's own callback instead of from a().
      public void b(FloatingActionButton paramAnonymousFloatingActionButton)
      {
        BottomAppBar.w(bar);
      }
    }, true);
  }
  
  public BottomBarFabListener(BottomAppBar paramBottomAppBar, int paramInt)
  {
    bar = paramBottomAppBar;
    offset = paramInt;
  }
}
