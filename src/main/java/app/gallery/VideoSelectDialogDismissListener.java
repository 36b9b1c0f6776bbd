/*
 * Click handler for the video select screen that closes the dialog given at construction, with no
 * other effect on the activity.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class VideoSelectDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public VideoSelectDialogDismissListener(HPLAY_VideoSelectActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
