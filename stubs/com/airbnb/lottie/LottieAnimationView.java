// Stand-in for Lottie's LottieAnimationView: an ImageView that keeps whether it plays; f() is playAnimation, e() cancelAnimation.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void f() {
        playing = true;
    }

    public void e() {
        playing = false;
    }
}
