/*
 * Click handler that dismisses the dialog given to it; the video editor activity passed to the
 * constructor plays no part in the click.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

public class VideoEditorCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public VideoEditorCancelListener(HPLAY_VideoEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
