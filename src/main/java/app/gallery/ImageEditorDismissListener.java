/*
 * Click handler that closes the image editor activity's album image dialog.
 */
package app.gallery;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorDismissListener implements View.OnClickListener {
    public final HPLAY_ImageEditorActivity activity;

    public ImageEditorDismissListener(HPLAY_ImageEditorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // albumImageDialog is read from the activity at click time, so it must be non-null when
        // the click arrives.
        activity.albumImageDialog.dismiss();
    }
}
