package app.gallery;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

public class VideoBackKeyListener implements DialogInterface.OnKeyListener {
    public final HPLAY_VideoSelectActivity activity;

    public VideoBackKeyListener(HPLAY_VideoSelectActivity activity) {
        this.activity = activity;
    }


    /**
     * Only the key-up of Back triggers this. Returning false leaves the
     * key unconsumed, so the dialog's own handling still runs.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.backPressState = 1;
            activity.onBackPressed();
        }
        return false;
    }
}
