/*
 * Maps a media-button broadcast to one of the video service's command strings and delivers it by
 * one of two routes. command holds the only mapping, and it accepts just ACTION_MEDIA_BUTTON
 * intents that carry a key-down KeyEvent, so each physical press yields one command rather than
 * two. onReceive wraps the command in a service-start intent. handleMediaButtonEvent hands it
 * straight to an already running VideoService and reports whether it acted.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.kxUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.videoService.VideoService;

/**
 * Turns headset and Bluetooth media keys into VideoService commands.
 */
public class HPLAY_SX_MediaButtonIntentReceiver extends BroadcastReceiver {

    /**
     * The service command for a media key press, or null for other intents and key-up events.
     */
    public static String command(Intent intent) {
        // The event is read before the action check so that a single condition can reject a wrong
        // action, a missing key event and a key-up together.
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || event == null || event.getAction() != KeyEvent.ACTION_DOWN)
            return null;
        switch (event.getKeyCode()) {
            // The headset's single hook button and the play/pause key share one toggle command.
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                return "com.example.d.allformatvideoplayer.togglepause";
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                return "com.example.d.allformatvideoplayerplay";
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                return "com.example.d.allformatvideoplayerpause";
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                return "com.example.d.allformatvideoplayer.next";
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                return "com.example.d.allformatvideoplayer.previous";
            case KeyEvent.KEYCODE_MEDIA_STOP:
                return "com.example.d.allformatvideoplayer.close";
        }
        // Any other key code, such as volume or record, yields no command.
        return null;
    }

    /**
     * Returns true only when a command was found and passed to the service, so a caller can tell
     * whether the intent was consumed.
     */
    public static boolean handleMediaButtonEvent(VideoService service, Intent intent) {
        String command = command(intent);
        if (command == null)
            return false;
        service.handleCommand(command);
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = command(intent);
        if (command == null)
            return;
        Intent serviceIntent = new Intent(context, VideoService.class);
        // The command travels in the "command" extra under this fixed action, and nothing else
        // about the key event is passed on.
        serviceIntent.setAction("com.example.d.allformatvideoplayer.video_service_blutooth");
        serviceIntent.putExtra("command", command);
        context.startService(serviceIntent);
    }
}
