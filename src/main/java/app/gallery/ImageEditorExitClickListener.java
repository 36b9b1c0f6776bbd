/*
 * On click, sets AppState.exitFlag to 1, dismisses the dialog, then finishes the editor and the
 * image-select activity. The steps run in that order, so the flag is set before either activity
 * finishes.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import app.state.AppState;

public class ImageEditorExitClickListener implements View.OnClickListener {
    public final HPLAY_ImageEditorActivity editorActivity;
    public final Dialog dialog;

    public ImageEditorExitClickListener(HPLAY_ImageEditorActivity editorActivity, Dialog dialog) {
        this.editorActivity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppState.exitFlag = 1;
        dialog.dismiss();
        editorActivity.finish();
        // Requires HPLAY_ImageSelectActivity.activityInstance to be non-null, or this throws.
        HPLAY_ImageSelectActivity.activityInstance.finish();
    }
}
