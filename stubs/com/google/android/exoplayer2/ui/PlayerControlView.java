// Stand-in for ExoPlayer PlayerControlView: n() shows, c() hides, and the visibility listener (c_2) hears of it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import k5.f0_2;

public class PlayerControlView extends FrameLayout {
    public f0_2 player;
    private c_2 visibilityListener;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(f0_2 player) {
        this.player = player;
    }

    public void setVisibilityListener(c_2 listener) {
        visibilityListener = listener;
    }

    /**
     * Shows the controls with no hide timeout, unlike ExoPlayer, which hides them again after the
     * show timeout passes.
     */
    public void n() {
        show(VISIBLE);
    }

    public void c() {
        show(GONE);
    }

    private void show(int visibility) {
        if (getVisibility() == visibility) return;
        setVisibility(visibility);
        if (visibilityListener != null) visibilityListener.a(visibility);
    }

    public interface c_2 {
        void a(int visibility);
    }
}
