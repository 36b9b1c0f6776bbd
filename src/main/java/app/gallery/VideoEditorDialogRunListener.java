package app.gallery;

import android.app.Dialog;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoEditorActivity;

public class VideoEditorDialogRunListener implements View.OnClickListener {

    public final HPLAY_VideoEditorActivity activity;
    public final Dialog dialog;

    public VideoEditorDialogRunListener(HPLAY_VideoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The activity's DeleteVideoTask is started first, and the dialog closes right after it
        // starts.
        activity.new DeleteVideoTask(activity.imagePath).execute();
        dialog.dismiss();
    }
}
