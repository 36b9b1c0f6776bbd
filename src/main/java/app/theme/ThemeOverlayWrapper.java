/*
 * Applies a materialThemeOverlay attribute to a view's context: the overlay becomes a
 * ThemedContext, and the view's own theme attribute is layered on top so it still wins.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import me.zhanghai.android.materialprogressbar.R;

import wrapper.ThemedContext;

public class ThemeOverlayWrapper
{
  public static final int[] THEME_ATTRS=new int[] {android.R.attr.theme,R.attr.theme};
  public static final int[] OVERLAY_ATTRS=new int[] {com.pelnotra.musicmedia.allformatvideoplayer.R.attr.materialThemeOverlay};
  public static Context wrap(Context context,AttributeSet attributeSet,int defStyleAttr,int defStyleRes)
  {
    TypedArray a=context.obtainStyledAttributes(attributeSet,OVERLAY_ATTRS,defStyleAttr,defStyleRes);
    int themeOverlayResId=a.getResourceId(0,0);
    a.recycle();
    boolean isContextThemeWrapper= (context instanceof ThemedContext)&&((ThemedContext)context).themeResource == themeOverlayResId;
    // Nothing to wrap when no overlay is set, and double wrapping is skipped when the context
    // already carries this same overlay.
    if (themeOverlayResId == 0 || isContextThemeWrapper)
      return context;
    Context contextThemeWrapper=new ThemedContext(context, themeOverlayResId);
    // The view's own theme attributes are read from the unwrapped context
    a=context.obtainStyledAttributes(attributeSet,THEME_ATTRS);
    int themeResId=a.getResourceId(0,0);
    int fallbackThemeResId=a.getResourceId(1,0);
    a.recycle();
    // android:theme takes priority; if it is 0 and the library theme attribute names a theme, that
    // fallback is applied with force true.
    int finalThemeResId= (themeResId != 0 ?themeResId:fallbackThemeResId);
    if (finalThemeResId != 0)
      contextThemeWrapper.getTheme().applyStyle(finalThemeResId,true);
    return contextThemeWrapper;
  }
}
