// Stand-in for UniversalVideoView's UniversalMediaController: one play/pause button (android.R.id.toggle) at the
// bottom, as the library's controller has; the screen draws its other controls.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    private final Button toggle;
    UniversalVideoView player;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggle = new Button(context);
        toggle.setId(android.R.id.toggle);
        toggle.setOnClickListener(v -> {
            if (player.isPlaying()) player.pause();
            else player.start();
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        update();
    }

    void update() {
        toggle.setText(player != null && player.isPlaying() ? "Pause" : "Play");
    }
}
