/*
 * Dismisses the held dialog on click. The activity passed to the constructor is not stored or
 * used.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

public class ImageSelectDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ImageSelectDialogDismissListener(HPLAY_ImageSelectActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
