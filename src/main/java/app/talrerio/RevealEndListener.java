/*
 * Animator listener that, when an animation ends, sets field c of revealView's reveal info to
 * Float.MAX_VALUE and passes the changed info back through setRevealInfo. The
 * FabTransformationBehavior argument is not stored.
 */
package app.talrerio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealEndListener
  extends AnimatorListenerAdapter
{
  public final w8.c_2 revealView;
  
  public RevealEndListener(FabTransformationBehavior paramFabTransformationBehavior, w8.c_2 paramRevealView)
  {
    revealView = paramRevealView;
  }
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    w8.c_2.e_2 revealInfo = revealView.getRevealInfo();
    revealInfo.c = Float.MAX_VALUE;
    revealView.setRevealInfo(revealInfo);
  }
}
