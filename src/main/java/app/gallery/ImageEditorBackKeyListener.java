/*
 * Dialog key listener for the image editor that turns a Back release into the activity's own back
 * handling.
 */
package app.gallery;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

public class ImageEditorBackKeyListener implements DialogInterface.OnKeyListener {
    public final HPLAY_ImageEditorActivity activity;

    public ImageEditorBackKeyListener(HPLAY_ImageEditorActivity activity) {

     this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // backPressCount is set before onBackPressed so that the activity's handler already
            // sees the value 1 when it runs.
            activity.backPressCount = 1;
            activity.onBackPressed();
        }
        // Returning true consumes every key sent to the dialog, including Back's key-down, so the
        // dialog's default key handling never runs.
        return true;

    }
}
