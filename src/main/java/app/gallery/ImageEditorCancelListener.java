/*
 * Click handler that closes the dialog it was built with.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The activity argument is not stored; only the dialog is kept.
     */
    public ImageEditorCancelListener(HPLAY_ImageEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
