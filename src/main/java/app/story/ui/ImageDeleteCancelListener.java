/*
 * Dialog button handler that only cancels the dialog. The activity argument is never stored, so no
 * file or list changes.
 */
package app.story.ui;

import android.content.DialogInterface;

import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_SaveImageViewerActivity;

public class ImageDeleteCancelListener implements DialogInterface.OnClickListener {

    public ImageDeleteCancelListener(SVDO_W_SaveImageViewerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
