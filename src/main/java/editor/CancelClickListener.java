package editor;

import android.content.DialogInterface;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode.HPLAY_EditImageActivity;

/** "Cancel" in the unsaved-edits dialog: stays in the editor. */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(HPLAY_EditImageActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
