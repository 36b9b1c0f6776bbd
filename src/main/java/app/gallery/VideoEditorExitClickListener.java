/*
 * On click, sets AppState.exitFlag to 1, dismisses the dialog, then finishes the video editor and
 * the video-select activity. The flag is set before either activity finishes.
 */
package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

import app.state.AppState;

public class VideoEditorExitClickListener implements View.OnClickListener {
    public final HPLAY_VideoEditorActivity editorActivity;
    public final Dialog dialog;

    public VideoEditorExitClickListener(HPLAY_VideoEditorActivity editorActivity, Dialog dialog) {
        this.editorActivity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppState.exitFlag = 1;
        dialog.dismiss();
        editorActivity.finish();
        // Requires HPLAY_VideoSelectActivity.instance to be non-null, or this throws.
        HPLAY_VideoSelectActivity.instance.finish();
    }
}
