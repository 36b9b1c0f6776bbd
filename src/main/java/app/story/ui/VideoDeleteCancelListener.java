package app.story.ui;

import android.content.DialogInterface;

import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_VideoViewerActivity;

public class VideoDeleteCancelListener implements DialogInterface.OnClickListener {
    public VideoDeleteCancelListener(SVDO_W_VideoViewerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling only closes the dialog. The video file and bannerAdLoader stay unchanged.
        dialog.cancel();
    }
}
