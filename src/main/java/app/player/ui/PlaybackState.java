/*
 * Process-wide singleton, reached through INSTANCE, that holds the bound VideoService, the current
 * item and folder, the playlists, and playback flags. BasePlayerActivity sets the service on
 * connect. The three methods delegate to the service and return null or -1, or do nothing, while
 * it is unset.
 */
package app.player.ui;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

import java.util.ArrayList;

import app.video.model.FolderItem;
import model.VideoItem;
import k5.f0_2;

public class PlaybackState {

  public static final PlaybackState INSTANCE = new PlaybackState();

  public VideoItem currentItem;
  public FolderItem currentFolder;

  public VideoService service;
  public boolean isReady = false;

  public long position = 0;
  public boolean autoPlay = true;
  public boolean finishOnConnect = false;
  public boolean finishAfterOverlay = false;

  public ArrayList<VideoItem> playlist = new ArrayList<>();
  public ArrayList<VideoItem> shuffledPlaylist = new ArrayList<>();

  public boolean seekPending = false;

  public f0_2 getPlayer() {
    // Reads the player through the service's playerManager, so the result is null until a service
    // is bound.
    return service == null ? null : service.playerManager.player;
  }

  public int getCurrentIndex() {
    if (service == null) {
      return -1;
    }
    return service.findCurrentIndex();
  }

  public void togglePause() {
    if (service == null) {
      return;
    }
    // Pause is toggled by sending this fixed action string to the service's handleCommand.
    service.handleCommand("com.example.d.allformatvideoplayer.togglepause");
  }
}
