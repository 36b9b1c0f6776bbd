/*
 * Unlock button handler: it hides the button, clears isLocked, toggles the controls, and returns
 * orientation control to the sensor.
 */
package app.player.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class UnlockRotationClickListener implements View.OnClickListener {

  public final HPLAY_SX_PlayVideoActivity activity;

  public UnlockRotationClickListener(HPLAY_SX_PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.btnEnableAllControl.setVisibility(View.GONE);
    activity.isLocked = false;
    activity.toggleControls();
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    // Re-reads the requested orientation, so applyScreenOrientation receives the
    // SCREEN_ORIENTATION_FULL_SENSOR value just set.
    activity.applyScreenOrientation(activity.getRequestedOrientation());
  }
}
