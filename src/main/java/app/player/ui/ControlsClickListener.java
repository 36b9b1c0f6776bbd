/*
 * Click listener that toggles the playback activity's controls on every click of the view it is
 * attached to, with no other effect.
 */
package app.player.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class ControlsClickListener implements View.OnClickListener {

  public final HPLAY_SX_PlayVideoActivity activity;

  public ControlsClickListener(HPLAY_SX_PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.toggleControls();
  }
}
