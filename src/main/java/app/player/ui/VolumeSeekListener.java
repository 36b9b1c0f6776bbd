/*
 * Volume seek bar listener that, for user drags only, moves the music stream one step toward the
 * new value, then sets it to that exact value and shows the controls. Each call is wrapped
 * separately and any Throwable is swallowed, so a failed step still lets the exact set run.
 */
package app.player.ui;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

  public final HPLAY_SX_PlayVideoActivity activity;

  public VolumeSeekListener(HPLAY_SX_PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (!fromUser) {return;}

    AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    // The step direction compares progress with getMaxVolume: with a value of 15, progress 10
    // lowers and progress 15 raises before the exact set.
    int volPrev = activity.getMaxVolume();

    try {
      // Step the stream in the direction of the change
      if (audio != null) { audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, (progress >= volPrev ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER), 0); }
    }
    catch (Throwable ignored) { }

    try
    {
      // Then set the exact level
      if (audio != null) { audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0); }
    }
    catch (Throwable ignored) { }

    activity.showControls();
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) { }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) { }
}
