/*
 * Click handler that dismisses the activity's albumImageDialog; the field is read at click time,
 * so it closes whichever dialog the field holds then.
 */
package app.gallery;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

public class VideoEditorDialogDismissListener implements View.OnClickListener {

    public final HPLAY_VideoEditorActivity activity;

    public VideoEditorDialogDismissListener(HPLAY_VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.albumImageDialog.dismiss();
    }
}
