/*
 * Key listener for a dialog over the video editor that passes the back key to the activity's
 * onBackPressed. Every path returns false, so the dialog still applies its default handling to
 * each key, back included, and the back key's down event does nothing here.
 */
package app.gallery;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

public class VideoEditorBackKeyListener implements DialogInterface.OnKeyListener {

    public final HPLAY_VideoEditorActivity activity;

    public VideoEditorBackKeyListener(HPLAY_VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // backPressCount is set to 1 before onBackPressed runs, on key up only.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    activity.backPressCount = 1;
                    activity.onBackPressed();
                }
                return false;

        }
        return false;
    }
}
