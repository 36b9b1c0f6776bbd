/*
 * Builds and shows a details dialog for one video album, picked by position from a list of
 * AlbumItem entries. It lists the album folder once and sums the size and count of files whose
 * extension ends in one of the listed video spellings. It then fills in name, path, formatted
 * size, item count and the folder's last-modified time. The dialog lives in the fragment's dialog
 * field so its close listener can dismiss it, and the dialog that opened it is dismissed last.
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

public class VideoAlbumDetailClickListener implements View.OnClickListener {
    public final VideoAlbumFragment fragment;
    public final ArrayList files;
    public final Integer position;
    public final Dialog dialog;

    public VideoAlbumDetailClickListener(VideoAlbumFragment fragment, ArrayList files, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog = new Dialog(fragment.getActivity(), R.style.ThemeWithCorners1);

        fragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StringUtils.setupWindow(0, fragment.dialog.getWindow());
        fragment.dialog.setContentView(R.layout.hplay_album_detail_dialog);
        fragment.dialog.setTitle("Details");
        fragment.dialog.setCancelable(true);

        int fileCount;
        long size = 0;
        TextView albumName = fragment.dialog.findViewById(R.id.txtAlbumName);
        TextView albumPath = fragment.dialog.findViewById(R.id.txtAlbumPath);
        TextView albumSize = fragment.dialog.findViewById(R.id.txtAlbumSize);
        TextView albumItem = fragment.dialog.findViewById(R.id.txtAlbumItem);
        TextView albumCreatedOn = fragment.dialog.findViewById(R.id.txtAlbumCreatedOn);
        TextView btnCloseDialog = fragment.dialog.findViewById(R.id.btnCloseDialog);

        int noOfFiles = 0;

        File file = new File(((AlbumItem) files.get(position)).path);
        // A null listing, as for a missing folder or a plain file, falls to the else branch and
        // reports 0 files and 0 bytes.
        String[] fileList = file.list();

        if (fileList != null) {
            int fileCount2 = 0;

            for (String fileName : fileList) {
                File imgFile = new File(file + "/" + fileName);

                if (imgFile.exists()) {
                    // The endsWith checks are case-sensitive, so "mp4" and "MP4" count but "Mp4"
                    // does not.
                    String extension = FileUtils.getExtension(imgFile.getPath());
                    // only video files count towards the album's size and item count
                    if (extension.endsWith("mp4")
                            || extension.endsWith("MP4")
                            || extension.endsWith("3gp")
                            || extension.endsWith("3GP")
                            || extension.endsWith("mkv")
                            || extension.endsWith("MKV")) {
                        size += imgFile.length();
                        fileCount2++;
                    }
                }
            }
            // fileCount2 and noOfFiles only feed this one assignment of fileCount.
            fileCount = fileCount2;
        } else {
            fileCount = noOfFiles;
        }

        // A folder that does not exist has lastModified 0, which is shown as the epoch.
        Date lastModifiedDate = new Date(new File(((AlbumItem) files.get(position)).path).lastModified());

        albumName.setText("" + ((AlbumItem) files.get(position)).name);
        albumPath.setText(((AlbumItem) files.get(position)).path);
        albumSize.setText(FileUtils.formatFileSize(fragment.getActivity(), size));
        albumItem.setText(fileCount + " Files.");
        albumCreatedOn.setText("" + lastModifiedDate);

        btnCloseDialog.setOnClickListener(new VideoAlbumDetailDismissListener(fragment));
        // The font is applied to every text view under the content root before the dialog is
        // shown.
        fragment.applyFontToTextViews((ViewGroup) fragment.dialog.findViewById(android.R.id.content));
        fragment.dialog.show();
        dialog.dismiss();
    }
}
