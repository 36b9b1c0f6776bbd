/*
 * Runnable that reposts itself every 500 ms on layoutAllControl. On each tick it hides idle
 * controls and brings the activity's play icon, title, time bar and playlist scroll in line with
 * the shared PlaybackState.
 */
package app.player.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public class PlayerProgressTicker
  implements Runnable
{
  public final HPLAY_SX_PlayVideoActivity activity;
  
  public PlayerProgressTicker(HPLAY_SX_PlayVideoActivity paramHPLAY_SX_PlayVideoActivity)
  {
    activity = paramHPLAY_SX_PlayVideoActivity;
  }
  
  public void run()
  {
    PlaybackState.INSTANCE.service.removePopup();
    // Milliseconds since lastTouchTime. A touch at 10,000 and a tick at 13,200 gives 3,200, which
    // is over the limit, and with ticks 500 ms apart hiding comes up to half a second late.
    long l = System.currentTimeMillis() - activity.lastTouchTime;
    // Hide the controls after three seconds without interaction
    if (l > 3000L)
    {
      // When unlocked, the controls and both regions are hidden. When FullscreenClickListener has
      // locked the screen, only btnEnableAllControl is hidden.
      if (!activity.isLocked)
      {
        PlayerControlView localPlayerControlView = activity.playerControlView;
        if (localPlayerControlView != null) {
          localPlayerControlView.c();
        }
        RelativeLayout localRelativeLayout = activity.regionVolume;
        if (localRelativeLayout != null) {
          localRelativeLayout.setVisibility(View.GONE);
        }
        localRelativeLayout = activity.regionBrightness;
        if (localRelativeLayout != null) {
          localRelativeLayout.setVisibility(View.GONE);
        }
      }
      else
      {
        ImageView localImageView = activity.btnEnableAllControl;
        if (localImageView != null) {
          localImageView.setVisibility(View.GONE);
        }
      }
    }
    // Rescheduled before the player checks, so a null player or current item ends this tick's work
    // but not the loop.
    activity.layoutAllControl.postDelayed(this, 500L);
    if (activity.playerHolder.getPlayer() != null)
    {
      if (activity.playerHolder.currentItem == null) {
        return;
      }
      // The static playing flag caches the last state seen, so the title and drawable change only
      // when k() does.
      if (activity.playerHolder.getPlayer().k() != HPLAY_SX_PlayVideoActivity.playing)
      {
        HPLAY_SX_PlayVideoActivity.playing = activity.playerHolder.getPlayer().k();
        if (activity.G() != null) {
          activity.G().p(activity.playerHolder.currentItem.title);
        }
        if (HPLAY_SX_PlayVideoActivity.playing) {
          activity.playPauseDrawable.showPlaying(false);
        } else {
          activity.playPauseDrawable.showPaused(true);
        }
      }
      if (activity.previewTimeBar != null)
      {
        l = activity.playerHolder.getPlayer().getCurrentPosition();
        // On a new item with L() returning 3, the duration is set and currentVideo recorded, and
        // the position waits for the next tick. Otherwise the position is copied unless
        // seekPending is set.
        if ((activity.currentVideo != activity.playerHolder.currentItem) && (activity.playerHolder.getPlayer().L() == 3))
        {
          if (activity.G() != null) {
            activity.G().p(activity.playerHolder.currentItem.title);
          }
          activity.currentVideo = activity.playerHolder.currentItem;
          l = activity.playerHolder.getPlayer().getDuration();
          activity.previewTimeBar.setDuration(l);
        }
        else if (!activity.playerHolder.seekPending)
        {
          activity.previewTimeBar.setPosition(l);
        }
      }
      if (activity.lastPlaylistIndex != activity.playerHolder.getCurrentIndex())
      {
        // Cached even when out of range, for example -1, so an invalid index does not retrigger on
        // each tick. Only a valid index scrolls the playlist via l0.
        activity.lastPlaylistIndex = activity.playerHolder.getCurrentIndex();
        if ((activity.lastPlaylistIndex >= 0) && (activity.lastPlaylistIndex < activity.playerHolder.playlist.size())) {
          activity.recyclerViewPlaylist.l0(activity.lastPlaylistIndex);
        }
      }
    }
  }
}
