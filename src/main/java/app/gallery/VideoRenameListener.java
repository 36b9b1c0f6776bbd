/*
 * Renames a video from the select screen to a typed name in the same folder with the same
 * extension. On success the old media store row is deleted, a row for the new path is inserted,
 * the screen's list is reloaded and the dialog closes; a blank name changes nothing.
 */
package app.gallery;

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;

import java.io.File;

public class VideoRenameListener implements View.OnClickListener {

    public final HPLAY_VideoSelectActivity activity;
    public final EditText nameInput;
    public final String path;
    public final Dialog dialog;

    public VideoRenameListener(HPLAY_VideoSelectActivity activity, EditText nameInput,
                               String path, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (nameInput.getText().toString().trim().length() > 0) {
            File from = new File(path);
            String extractpath = from.getParent();
            // The suffix starts at the last dot of the absolute path, so /sd/Movies/clip.mp4 keeps
            // .mp4, while a path with no dot gets no suffix.
            String ext = from.getAbsolutePath().lastIndexOf(".") < 0 ? "" : from.getAbsolutePath().substring(from.getAbsolutePath().lastIndexOf("."));
            File to = new File(new StringBuilder().append(extractpath).append("/").append(nameInput.getText().toString().trim()).append(ext).toString());
            // A false result from renameTo ends the click here, so the file, the media store rows,
            // the list and the dialog all stay unchanged.
            if (!from.renameTo(to)) {
                return;
            }
            activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + "=?",
                    new String[]{from.toString()});
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, to.getPath());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
            // DATE_ADDED is stored in seconds, so the milliseconds are divided by 1000; DATE_TAKEN
            // keeps milliseconds.
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            activity.loadVideos();
            dialog.dismiss();
        }
    }
}
