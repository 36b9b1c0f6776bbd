/*
 * Click handler that only closes its dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

public class ImageSelectCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The activity argument is not stored.
     */
    public ImageSelectCancelListener(HPLAY_ImageSelectActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
