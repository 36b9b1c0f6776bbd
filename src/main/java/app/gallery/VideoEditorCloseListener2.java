/*
 * Dismisses the held dialog on click. The editor activity passed to the constructor is neither
 * stored nor used.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

public class VideoEditorCloseListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public VideoEditorCloseListener2(HPLAY_VideoEditorActivity editorActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
