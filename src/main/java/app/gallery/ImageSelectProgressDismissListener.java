package app.gallery;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

public class ImageSelectProgressDismissListener implements View.OnClickListener {
    public final HPLAY_ImageSelectActivity activity;

    public ImageSelectProgressDismissListener(HPLAY_ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // imageDialog must already be set on the activity, or this click throws.
        activity.imageDialog.dismiss();
    }
}
