/*
 * Time bar listener for the playback activity. Each callback shows the controls; d also marks a
 * seek as pending, and s seeks the player to the released position and moves the preview bar
 * there.
 */
package app.player.ui;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

import k5.f0_2;
import p6.h_2;

public class PlayerEventListener2 implements h_2.a_2 {

  public final HPLAY_SX_PlayVideoActivity activity;

  public PlayerEventListener2(HPLAY_SX_PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(h_2 timeBar, long position) {
    activity.showControls();
  }

  @Override
  public void d(h_2 timeBar, long position) {
    activity.playerHolder.seekPending = true;
    activity.showControls();
  }

  @Override
  public void s(h_2 timeBar, long position, boolean canceled) {
    f0_2 player = activity.playerHolder.getPlayer();
    // The canceled flag is ignored, so a cancelled drag still seeks: the player's w() result and
    // the position go to j().
    player.j(player.w(), position);

    activity.previewTimeBar.setPosition(position);
    activity.showControls();
  }

}
