/*
 * Click handler that closes the video select activity's image dialog.
 */
package app.gallery;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class VideoDismissListener implements View.OnClickListener {
    public final HPLAY_VideoSelectActivity activity;

    public VideoDismissListener(HPLAY_VideoSelectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // imageDialog is read from the activity when the click arrives, so it must be non-null by
        // then.
        activity.imageDialog.dismiss();
    }
}
