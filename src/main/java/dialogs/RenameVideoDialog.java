/*
 * Builds a rename prompt for the video held in the static fields. On confirm it renames the file
 * on disk, updates the matching MediaStore row by its old path, then refreshes the in-memory item
 * and the adapter. video, activity and adapter must all be set before the dialog is created,
 * because every step reads them.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;

import app.videolist.VideoAdapter;
import model.VideoItem;

/**
 * Asks for a new name for one video and renames its file, keeping the extension, and its MediaStore
 * row.
 */
public class RenameVideoDialog extends k1.l_2 {
    public static VideoItem video;
    public static Activity activity;
    public static VideoAdapter adapter;

    @Override
    public Dialog U0(Bundle savedInstanceState) {
        File file = new File(video.path);
        // dot > 0 keeps a leading dot as part of the name: "clip.mp4" shows "clip" and later gets
        // ".mp4" back, while ".hidden" shows whole and gets no extension.
        int dot = file.getName().lastIndexOf('.');
        EditText input = new EditText(activity);
        input.setId(R.id.edit_name);
        input.setText(dot > 0 ? file.getName().substring(0, dot) : file.getName());
        return new AlertDialog.Builder(activity).setTitle("Rename").setView(input)
                .setPositiveButton("Rename", (dialog, which) -> {
                    // An empty name leaves the file as it was.
                    if (!input.getText().toString().trim().isEmpty())
                        rename(file, input.getText().toString().trim() + (dot > 0 ? file.getName().substring(dot) : ""));
                })
                .setNegativeButton(R.string.confirm_cancel, null).create();
    }

    public void rename(File from, String name) {
        // The new file stays in the same folder; only the last path segment changes.
        File to = new File(from.getParent(), name);
        // A failed rename leaves everything as it was.
        if (!from.renameTo(to))
            return;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, to.getPath());
        // Matches rows whose DATA column equals the old path and points them at the new one; if no
        // row matches, nothing is updated.
        activity.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, MediaStore.Video.Media.DATA + "=?", new String[]{from.getPath()});
        video.path = to.getPath();
        video.displayPath = video.path;
        video.title = to.getName();
        // Passes the adapter its own list again after the item was changed in place.
        adapter.setVideos(adapter.videos);
    }
}
