/*
 * Click handler that dismisses the dialog it stores; the video select activity passed in is not
 * used for the click.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class VideoSelectCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public VideoSelectCancelListener(HPLAY_VideoSelectActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
