/*
 * Builds and shows a details dialog for one image album, picked by position from a list of
 * AlbumItem entries. It lists the album folder once and sums the byte size and count of files
 * whose names end in one of the listed image extensions. It then fills in name, path, formatted
 * size, item count and the folder's last-modified time. The dialog is stored in the fragment's
 * optionsDialog so the close listener can dismiss it, and the dialog that launched it is dismissed
 * last.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import app.model.AlbumItem;
import util.StringUtils;
import app.prefs.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class AlbumDetailClickListener implements View.OnClickListener {
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;
    public final GalleryImageFragment fragment;

    public AlbumDetailClickListener(GalleryImageFragment fragment, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Replaces whatever optionsDialog held before; the close listener dismisses whichever
        // dialog is in the field when it is clicked.
        fragment.optionsDialog = new Dialog(fragment.activity, R.style.ThemeWithCorners1);
        fragment.optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StringUtils.setupWindow(0, fragment.optionsDialog.getWindow());
        fragment.optionsDialog.setContentView(R.layout.hplay_album_detail_dialog);
        fragment.optionsDialog.setTitle("Details");
        fragment.optionsDialog.setCancelable(true);

        TextView albumName = fragment.optionsDialog.findViewById(R.id.txtAlbumName);
        TextView albumPath = fragment.optionsDialog.findViewById(R.id.txtAlbumPath);
        TextView albumSize = fragment.optionsDialog.findViewById(R.id.txtAlbumSize);
        TextView albumItem = fragment.optionsDialog.findViewById(R.id.txtAlbumItem);
        TextView albumCreatedOn = fragment.optionsDialog.findViewById(R.id.txtAlbumCreatedOn);
        TextView btnCloseDialog = fragment.optionsDialog.findViewById(R.id.btnCloseDialog);

        long size = 0;
        int fileCount = 0;
        File file = new File(((AlbumItem) files.get(position)).path);
        // list() returns null when the path is not a readable directory; size and count then stay
        // at 0.
        String[] fileList = file.list();

        if (fileList != null) {
            for (String fileName : fileList) {
                File imgFile = new File(file + "/" + fileName);

                if (imgFile.exists()) {
                    // The extension test below is case-sensitive against the listed spellings, so
                    // a name such as "a.Jpg" is not counted.
                    String name = StringUtils.lastPathSegment(imgFile, "/", 1, imgFile.getPath());

                    // only image files count towards the album's size and item count
                    if (name.endsWith(".jpg")
                            || name.endsWith(".JPG")
                            || name.endsWith(".jpeg")
                            || name.endsWith(".JPEG")
                            || name.endsWith(".png")
                            || name.endsWith(".PNG")
                            || name.endsWith(".gif")
                            || name.endsWith(".GIF")) {
                        size += imgFile.length();
                        fileCount++;
                    }
                }
            }
        }

        // Uses the last-modified time of the folder itself for the created-on field; a folder that
        // does not exist yields 0, shown as the epoch.
        Date lastModifiedDate = new Date(new File(((AlbumItem) files.get(position)).path).lastModified());

        albumName.setText("" + ((AlbumItem) files.get(position)).name);
        albumPath.setText(((AlbumItem) files.get(position)).path);
        albumSize.setText(FileUtils.formatFileSize(fragment.activity,size));
        albumItem.setText(fileCount + " Files.");
        albumCreatedOn.setText("" + lastModifiedDate);

        btnCloseDialog.setOnClickListener(new AlbumDetailDismissListener(fragment));
        // Applies the fragment's font to the text views under the dialog's content root before it
        // is shown.
        fragment.applyFontToTextViews((ViewGroup) fragment.optionsDialog.findViewById(android.R.id.content));
        fragment.optionsDialog.show();
        dialog.dismiss();
    }
}
