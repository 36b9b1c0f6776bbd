/*
 * Click handler that moves the requested screen orientation through portrait, landscape and free
 * sensor rotation, then applies the result.
 */
package app.player.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

public final class RotateClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public RotateClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HPLAY_SX_PlayVideoActivity activity = this.activity;

        int requestedOrientation = activity.getRequestedOrientation();

        // Portrait requests move to SENSOR_LANDSCAPE, landscape requests to FULL_SENSOR, and
        // SENSOR or FULL_SENSOR to SENSOR_PORTRAIT, so three clicks complete a loop. Any other
        // request, such as unspecified, is left as is.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        // Reads the orientation back after the change, so applyScreenOrientation gets the request
        // now in force, including when it was left unchanged.
        activity.applyScreenOrientation(activity.getRequestedOrientation());
    }
}
