/*
 * Update listener that invalidates the stored view on every animator frame, so it redraws each
 * time the animated value changes. The behavior argument is not kept.
 */
package app.talrerio;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class InvalidateOnUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final View view;
  
  public InvalidateOnUpdateListener(FabTransformationBehavior paramFabTransformationBehavior, View paramView)
  {
    view = paramView;
  }
  
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    view.invalidate();
  }
}
