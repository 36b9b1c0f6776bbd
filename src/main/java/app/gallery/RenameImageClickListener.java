package app.gallery;

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import app.prefs.FileUtils;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;

import java.io.File;
import java.util.Locale;

/**
 * Renames an image by copying it to the new name, deleting the old file and replacing its
 * MediaStore row.
 */
public class RenameImageClickListener implements View.OnClickListener {
    public final String path;
    public final EditText text;
    public final Dialog dialog;
    public final HPLAY_ImageSelectActivity activity;

    public RenameImageClickListener(HPLAY_ImageSelectActivity activity, EditText text, String path, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.path = path;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // Empty or whitespace-only input does nothing and leaves the dialog open.
        if (text.getText().toString().trim().length() > 0) {
            File oldFile = new File(path);
            String extractPathWithoutName = oldFile.getParent();
            // The extension, dot included, comes from the last dot in the whole path; for example,
            // "/a.b/photo.jpg" gives ".jpg". A path with no dot gives an empty extension.
            String extractExtentionWithDot = oldFile.getAbsolutePath().lastIndexOf(".") >= 0
                    ? oldFile.getAbsolutePath().substring(oldFile.getAbsolutePath().lastIndexOf(".")) : "";
            File newFile = new File(extractPathWithoutName + "/" + text.getText().toString().trim() + extractExtentionWithDot);
            if (newFile.getAbsolutePath().equals(oldFile.getAbsolutePath())) {
                dialog.dismiss();
                return;
            }
            try {
                // The old file and its MediaStore row are removed only when the copy exists
                // afterwards.
                if (FileUtils.copyFile(oldFile, newFile).exists()) {
                    oldFile.delete();
                    // The old row is matched by its _data path. The new row gets the current time
                    // in seconds for the date-added column and in milliseconds for the date-taken column.
                    activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?",
                            new String[]{String.valueOf(oldFile)});
                    ContentValues renameValues = new ContentValues();
                    renameValues.put(MediaStore.MediaColumns.DATA, newFile.getPath());
                    renameValues.put(MediaStore.Video.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            extractExtentionWithDot.replace(".", "").toLowerCase(Locale.ROOT)));
                    renameValues.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                    renameValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, renameValues);

                    activity.clearSelection();
                    activity.loadImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes after any attempt, including a failed copy.
            dialog.dismiss();
        }
    }

}
