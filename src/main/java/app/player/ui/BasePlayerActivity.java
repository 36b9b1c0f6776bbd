/*
 * Base activity that starts and binds the video service in onCreate, stores the bound service in
 * the shared PlaybackState singleton, and unbinds in onDestroy. Playback goes through
 * startPlayback, which acts only once both serviceIntent and the service exist. On API 23 and up,
 * overlay permission gates playback: either directly in checkOverlayPermission, or later through
 * onActivityResult and the service connection via overlayRequested. The activity also answers
 * runtime permission results for pending requests kept in AppContext and saves which storage
 * permissions are granted.
 */
package app.player.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import app.core.AppContext;
import app.permission.request.PermissionRequest;
import model.VideoItem;
import app.video.ui.FolderListFragment;
import app.video.ui.SelectableFragment;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

import j.j_2;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BasePlayerActivity extends j_2 {

  /**
   * Points at the same process-wide singleton that the static PlaybackState.INSTANCE accesses use,
   * so both names read and write one state.
   */
  public PlaybackState playbackState = PlaybackState.INSTANCE;
  /**
   * Static and replaced by each onCreate; startPlayback treats null as the service not yet having
   * been started.
   */
  public static Intent serviceIntent;

  /**
   * Receives orientation changes in onConfigurationChanged and starts as a folder list.
   */
  public SelectableFragment videoFragment = new FolderListFragment();

  {
    new FolderListFragment();
  }

  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      // The shared state keeps the bound service. The cast requires the binder to be
      // VideoService.VideoBinder.
      PlaybackState.INSTANCE.service = ((VideoService.VideoBinder) binder).service;
      // Covers a grant that came back before the connection: onActivityResult set the flag, but
      // startPlayback returned early because the service was still null.
      if (overlayRequested)
        startPlayback();
      // The flag is cleared first so that a later connection does not run this block again.
      if (playbackState.finishAfterOverlay) {
        playbackState.finishAfterOverlay = false;
        playbackState.service.playVideo(false);
        checkOverlayPermission(BasePlayerActivity.this, true);
        finish();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  };

  /**
   * Used both when opening the overlay settings screen and when matching its result in
   * onActivityResult.
   */
  public int overlayRequestCode = 1;
  /**
   * Set only after an overlay grant and never cleared in this class, so every later service
   * connection also calls startPlayback.
   */
  public boolean overlayRequested = false;
  private boolean serviceBound = false;

  public void startPlayback() {
    // Does nothing until onCreate has built serviceIntent and the service has been delivered.
    if (serviceIntent == null || PlaybackState.INSTANCE.service == null)
      return;
    PlaybackState.INSTANCE.service.playVideo(true);
  }

  public void onQueueUpdated(ArrayList<VideoItem> videoItems) {
  }

  public void onPlaybackChanged() {

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    serviceIntent = new Intent(this, VideoService.class);

    // If the plain start throws, API 26 and up retries as a foreground service; older versions
    // call startService again, and a second failure propagates out of onCreate.
    try {
      startService(serviceIntent);
    } catch (Exception e) {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        startForegroundService(serviceIntent);
      } else {
        startService(serviceIntent);
      }
    }

    // BIND_AUTO_CREATE creates the service if needed. The connection callback arrives
    // asynchronously, so the service can still be null right after this call.
    bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    serviceBound = true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unbinds whenever onCreate made the binding.
    if (serviceBound) {
      serviceBound = false;
      unbindService(serviceConnection);
    }
  }

  @TargetApi(23)
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result for this request code starts playback once overlay permission has been granted.
    if (overlayRequestCode == requestCode && Settings.canDrawOverlays(this)) {
      overlayRequested = true;
      startPlayback();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (videoFragment != null) {
      videoFragment.onOrientationChanged(newConfig.orientation);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The lookup depends on PermissionRequest equality for an object built only from the request
    // code. Codes with no pending match skip straight to the bookkeeping below.
    PermissionRequest test = new PermissionRequest(requestCode);
    if (AppContext.pendingRequests.contains(test)) {

      PermissionRequest pending = AppContext.pendingRequests.get(AppContext.pendingRequests.indexOf(test));
      // allow stays true only if every result is granted: [GRANTED, DENIED] gives false, and an
      // empty array gives true.
      boolean allow = true;
      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          allow = false;
          break;
        }
      }
      // The request is answered once, then the stored grants below are refreshed.
      AppContext.pendingRequests.remove(pending);
      pending.callback.onResult(allow);
    }

    // This check runs after the callback, so a matching callback has already fired by the time it
    // can throw.
    if (AppContext.context == null) {
      throw new RuntimeException("Must call init() earlier");
    }

    // Collects which of the two storage permissions are granted right now. If neither is granted,
    // an empty set is saved and replaces any earlier set.
    ArrayList<String> required = new ArrayList<>();
    ArrayList<String> previousRequired = new ArrayList<>();

    required.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    required.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    for (String permission : required) {
      if (AppContext.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
        previousRequired.add(permission);
      }
    }

    HashSet<String> set = new HashSet<>();
    for (String granted : previousRequired) {
      set.add(granted);
    }

    // apply writes asynchronously, so the stored set may not be on disk when this method returns.
    AppContext.preferences.edit().putStringSet(
        "previous_permissions", set).apply();
  }

  @Override
  public boolean K() {
    finish();
    return true;
  }

  @SuppressLint("NewApi")
  public void checkOverlayPermission(Context context, boolean request) {
    int SDK_INT = Build.VERSION.SDK_INT;
    // API 22 and below grant overlays at install time, so playback starts at once.
    if (SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      startPlayback();
      return;
    }

    if (Settings.canDrawOverlays(context)) {
      startPlayback();
      return;
    }

    // Opens the settings screen for this package; its result returns to onActivityResult under
    // overlayRequestCode.
    if (request)
      startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
          Uri.parse("package:" + context.getPackageName())), overlayRequestCode);
  }
}
