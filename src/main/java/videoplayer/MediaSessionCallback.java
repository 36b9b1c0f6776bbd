/*
 * Connects media session callbacks to VideoService. Each override forwards straight to one service
 * method and keeps no state of its own.
 */
package videoplayer;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.kxUtil.HPLAY_SX_MediaButtonIntentReceiver;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final VideoService service;

    public MediaSessionCallback(VideoService service) {
        super();
        this.service = service;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        // The receiver's result is returned as is, so it decides whether the button event counts
        // as handled.
        return HPLAY_SX_MediaButtonIntentReceiver.handleMediaButtonEvent(service, mediaButtonEvent);
    }

    @Override
    public void c() {
        service.pause();
    }

    @Override
    public void d() {
        service.play();
    }

    @Override
    public void e() {
        service.playNext();
    }

    @Override
    public void f() {
        service.playPrevious();
    }

    @Override
    public void g() {
        // This override releases the service's player view instead of pausing it.
        service.releasePlayerView();
    }
}
