/*
 * Click handler that only closes its dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class VideoCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The activity argument is not stored; only the dialog is kept.
     */
    public VideoCancelClickListener(HPLAY_VideoSelectActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
