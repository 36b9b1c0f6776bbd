/*
 * Animator callback that forwards each animated float to q on the behavior's i object, doing
 * nothing while that object is null.
 */
package r8;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j9.g_2;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior a;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast fails.
        float value = (float) animator.getAnimatedValue();
        g_2 shapeAppearanceModel = this.a.i;
        if (shapeAppearanceModel != null) {
            shapeAppearanceModel.q(value);
        }
    }

    public a_2(BottomSheetBehavior behavior) {
        this.a = behavior;
    }

}
