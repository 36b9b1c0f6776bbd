// Stand-in for UniversalVideoView, over android.widget.VideoView: c() isPlaying, k() start, f() pause, h(ms) seekTo;
// h is the prepared MediaPlayer, e/f the current/target states; its controller's button follows playing and paused.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public MediaPlayer h;
    public int e, f;
    private MediaPlayer.OnPreparedListener preparedListener;
    private UniversalMediaController controller;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            h = mp;
            if (preparedListener != null) preparedListener.onPrepared(mp);
        });
    }

    /**
     * Keeps the listener for the callback set in the constructor instead of handing it to
     * VideoView, so h is stored before the listener runs.
     */
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.player = this;
        controller.update();
    }

    @Override
    public void start() {
        super.start();
        if (controller != null) controller.update();
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) controller.update();
    }

    public boolean c() {
        return isPlaying();
    }

    public void h(int msec) {
        seekTo(msec);
    }

    public void k() {
        start();
    }

    public void f() {
        pause();
    }
}
