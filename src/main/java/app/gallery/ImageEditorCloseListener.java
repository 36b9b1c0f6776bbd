/*
 * Click handler that only dismisses the dialog stored at construction, so any button given this
 * listener just closes that dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public ImageEditorCloseListener(HPLAY_ImageEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
