/*
 * Play/pause button handler: it always shows the controls, and when a player exists it also
 * toggles pause through the shared state and updates the button drawable.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class PlayPauseClickListener implements View.OnClickListener {

  public final HPLAY_SX_PlayVideoActivity activity;

  public PlayPauseClickListener(HPLAY_SX_PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showControls();
    if (activity.playerHolder.getPlayer() != null) {
      // The static flag is set to the negation of k() before the toggle command is sent, and that
      // flag alone picks whether the drawable shows playing or paused.
      HPLAY_SX_PlayVideoActivity.shouldAutoPlay = !activity.playerHolder.getPlayer().k();
      activity.playerHolder.togglePause();
      if (HPLAY_SX_PlayVideoActivity.shouldAutoPlay) {
        activity.playPauseDrawable.showPlaying(true);
      } else {
        activity.playPauseDrawable.showPaused(true);
      }
    }
  }
}
