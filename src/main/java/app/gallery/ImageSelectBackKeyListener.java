package app.gallery;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

// Listener for the back key in a dialog; consumes every key event
public class ImageSelectBackKeyListener implements DialogInterface.OnKeyListener {
    public final HPLAY_ImageSelectActivity activity;

    public ImageSelectBackKeyListener(HPLAY_ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // backPressGuard is set to 1 before onBackPressed runs, so that handler already sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.backPressGuard = 1;
            activity.onBackPressed();
        }
        // Returning true for every key stops the dialog's own key handling, including its default
        // back behaviour.
        return true;
    }
}
