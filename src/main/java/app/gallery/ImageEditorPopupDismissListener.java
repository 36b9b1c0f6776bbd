package app.gallery;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorPopupDismissListener implements View.OnClickListener {

    public final HPLAY_ImageEditorActivity activity;

    public ImageEditorPopupDismissListener(HPLAY_ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // alertDialog is read at click time, so this closes whichever popup the editor holds then.
        activity.alertDialog.dismiss();
    }
}
