// Stand-in for CountAnimationTextView: counts the shown number from one value to another over the set duration.
package com.daasuu.cat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CountAnimationTextView extends TextView {
    private final ValueAnimator animator = new ValueAnimator();
    private DecimalFormat format;

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a set DecimalFormat this stub's updates fail; the library then shows the plain
        // number instead.
        animator.addUpdateListener(a -> setText(format.format(a.getAnimatedValue())));
    }

    public CountAnimationTextView setDecimalFormat(DecimalFormat format) {
        this.format = format;
        return this;
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void countAnimation(int from, int to) {
        animator.setIntValues(from, to);
        animator.start();
    }
}
