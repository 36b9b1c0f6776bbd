/*
 * Click handler that switches to the popup player, first sending the user to the system overlay
 * permission screen when that permission is missing.
 */
package app.player.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;

import java.util.Objects;

import util.StringUtils;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final HPLAY_SX_PlayVideoActivity activity;

    public OverlayPermissionClickListener(HPLAY_SX_PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HPLAY_SX_PlayVideoActivity activity = this.activity;
        Objects.requireNonNull(activity);

        // API 22 and below grant overlay drawing without a runtime check and lack
        // Settings.canDrawOverlays, so those versions switch at once.
        if (Build.VERSION.SDK_INT <= 22)
            activity.switchToPopupPlayer();
        else if (Settings.canDrawOverlays(activity)) {
            activity.switchToPopupPlayer();
        } else {
            // The data URI names this app, for example package:app.x, and the result returns under
            // activityRequestCode. This click does not switch itself on this path.
            activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(StringUtils.newBuilder("package:").append(activity.getPackageName()).toString())), activity.activityRequestCode);
        }
    }
}
