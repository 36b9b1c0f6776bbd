package app.gallery.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GallerySharingSelectImageActivity;

import java.io.File;
import java.util.Locale;

import app.prefs.FileUtils;
import util.StringUtils;

public class RenameImageListener implements View.OnClickListener {
    public final HPLAY_GallerySharingSelectImageActivity activity;
    public final EditText nameInput;
    public final String path;
    public final Dialog dialog;

    public RenameImageListener(HPLAY_GallerySharingSelectImageActivity activity,
                               EditText nameInput, String path, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (nameInput.getText().toString().trim().length() > 0) {
            File file = new File(path);
            String fileDir = file.getParent();
            // Takes the extension from the last dot in the full path, dot included, so
            // "/a/cat.jpg" keeps ".jpg". A path with no dot gives an empty extension.
            String fileName = file.getAbsolutePath().lastIndexOf(".") < 0 ? "" : file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
            if (fileName != null) {
                File newFile = new File(StringUtils.concat(fileDir, "/").append(nameInput.getText().toString().trim()).append(fileName).toString());
                try {
                    // The media store is updated only if the path changed and the target exists after
                    // renameFile. The old row is removed by its _data path and a new row is inserted
                    // for the new path before the grid reloads.
                    if (!newFile.getAbsolutePath().equals(file.getAbsolutePath()) && FileUtils.renameFile(file, newFile).exists()) {
                        file.delete();
                        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "_data=?", new String[]{String.valueOf(file)});
                        ContentValues values = new ContentValues();
                        values.put("_data", newFile.getPath());
                        values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.replace(".", "").toLowerCase(Locale.ROOT)));
                        values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                        values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        activity.loadImages();
                        activity.clearSelection();
                    }
                } catch (Exception e) {
                    // Failures are only printed. The dialog still closes below.
                    e.printStackTrace();
                }
            }
            // Closes whether or not the rename worked, but only for non-empty input.
            dialog.dismiss();
        }
    }
}
