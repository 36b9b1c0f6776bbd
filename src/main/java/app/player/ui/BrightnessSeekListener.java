/*
 * Seek bar listener that acts only on user drags: it shows the player controls and sets the
 * brightness of the playback activity's own window from the progress value.
 */
package app.player.ui;

import android.view.WindowManager;
import android.widget.SeekBar;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

  public final HPLAY_SX_PlayVideoActivity activity;

  public BrightnessSeekListener(HPLAY_SX_PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      activity.showControls();
      // Keep at least 5% brightness
      setBrightness(progress <= 5 ? 5 : progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) { }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) { }

  /**
   * Progress is divided by 100 into screenBrightness, so 40 gives 0.40 and the clamped minimum of
   * 5 gives 0.05. Only this window changes, not the system setting.
   */
  private void setBrightness(int brightness){
    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
    layoutParams.screenBrightness = brightness / 100f;
    activity.getWindow().setAttributes(layoutParams);
  }
}
