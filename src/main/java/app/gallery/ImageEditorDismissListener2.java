/*
 * Click handler that closes the dialog it holds and has no other effect on the editor or on any
 * other state.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public ImageEditorDismissListener2(HPLAY_ImageEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
