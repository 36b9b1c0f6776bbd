/*
 * Animator listener that attaches the stored overlay drawable to revealView as its circular reveal
 * overlay.
 */
package app.talrerio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

public class DrawableRevealListener
  extends AnimatorListenerAdapter
{
  public final w8.c_2 revealView;
  
  public final Drawable overlay;
  
  public DrawableRevealListener(FabTransformationBehavior paramFabTransformationBehavior, w8.c_2 paramRevealView, Drawable paramDrawable)
  {
    revealView = paramRevealView;
    overlay = paramDrawable;
  }
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    revealView.setCircularRevealOverlayDrawable(null);
  }
  
  /**
   * Set on start and cleared with null on end, so the overlay shows only while the animation runs.
   * The FabTransformationBehavior argument is not stored.
   */
  public void onAnimationStart(Animator paramAnimator)
  {
    revealView.setCircularRevealOverlayDrawable(overlay);
  }
}
