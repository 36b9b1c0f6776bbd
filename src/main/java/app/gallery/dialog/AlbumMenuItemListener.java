/*
 * Handles the popup menu for one album on the photo gallery screen. The chosen item id picks one
 * of three dialogs: delete confirmation, details or rename. The album is the AlbumItem at position
 * in albumList. The delete and rename dialogs pass that list and position to StartLoadTaskListener
 * and RenameConfirmListener, which act when their buttons are clicked. The delete and details
 * dialogs are stored in the activity's dialog and secondDialog fields, replacing any earlier ones,
 * while the rename dialog stays local and is handed to its own listeners.
 */
package app.gallery.dialog;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule.HPLAY_GalleryPhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.prefs.FileUtils;
import app.model.AlbumItem;
import q.p0_2;
import util.StringUtils;

public class AlbumMenuItemListener implements p0_2.a_2 {
    public final HPLAY_GalleryPhotoActivity activity;
    public final ArrayList albumList;
    public final Integer position;

    public AlbumMenuItemListener(HPLAY_GalleryPhotoActivity activity, ArrayList albumList, Integer i) {
        this.activity = activity;
        this.albumList = albumList;
        this.position = i;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        long totalSize;
        switch (menuItem.getItemId()) {
            case R.id.menu_delete:
                activity.dialog = new Dialog(activity.context, R.style.ThemeWithCorners1);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView or the call throws.
                activity.dialog.requestWindowFeature(1);
                StringUtils.setupWindow(0, activity.dialog.getWindow());
                activity.dialog.setContentView(R.layout.hplay_delete_image_album_dialog);
                activity.dialog.setTitle("Delete Image");
                activity.dialog.setCancelable(true);
                ((TextView) activity.dialog.findViewById(R.id.txtTitle)).setTypeface(activity.typeface);
                ((TextView) activity.dialog.findViewById(R.id.exithint1)).setTypeface(activity.typeface);
                Button deleteButton = activity.dialog.findViewById(R.id.btndeleteimage);
                deleteButton.setTypeface(activity.typeface);
                deleteButton.setOnClickListener(new StartLoadTaskListener(activity, albumList, position));
                ((RelativeLayout) activity.dialog.findViewById(R.id.btncanceldelete)).setOnClickListener(new PhotoPopupDismissListener(activity));
                activity.dialog.show();
                return true;
            case R.id.menu_details:
                activity.secondDialog = new Dialog(activity.context, R.style.ThemeWithCorners1);
                activity.secondDialog.requestWindowFeature(1);
                StringUtils.setupWindow(0, activity.secondDialog.getWindow());
                activity.secondDialog.setContentView(R.layout.hplay_album_detail_dialog);
                activity.secondDialog.setTitle("Details");
                activity.secondDialog.setCancelable(true);
                TextView albumName = activity.secondDialog.findViewById(R.id.txtAlbumName);
                TextView albumPath = activity.secondDialog.findViewById(R.id.txtAlbumPath);
                TextView albumSize = activity.secondDialog.findViewById(R.id.txtAlbumSize);
                TextView albumItemCount = activity.secondDialog.findViewById(R.id.txtAlbumItem);
                TextView albumCreateDate = activity.secondDialog.findViewById(R.id.txtAlbumCreatedOn);
                TextView closeButton = activity.secondDialog.findViewById(R.id.btnCloseDialog);
                // Only the folder's direct children are examined, so images in subfolders are
                // neither counted nor sized.
                File file = new File(((AlbumItem) albumList.get(position)).path);
                String[] list = file.list();
                int childCount = 0;
                // list() is null when the path is not a readable directory, and the dialog then
                // shows 0 bytes and 0 files.
                if (list != null) {
                    int length = list.length;
                    totalSize = 0L;
                    int fileCount = 0;
                    while (childCount < length) {
                        File file2 = new File(file + "/" + list[childCount]);
                        if (file2.exists()) {
                            String filePath = StringUtils.lastPathSegment(file2, "/", 1, file2.getPath());
                            // The extension test is case-sensitive per spelling: lower and upper
                            // case of jpg, jpeg, png and gif match, but a mixed form such as
                            // "a.Jpg" is skipped.
                            if (filePath.endsWith(".jpg") || filePath.endsWith(".JPG") || filePath.endsWith(".jpeg") || filePath.endsWith(".JPEG") || filePath.endsWith(".png") || filePath.endsWith(".PNG") || filePath.endsWith(".gif") || filePath.endsWith(".GIF")) {
                                fileCount++;
                                totalSize += file2.length();
                            }
                        }
                        childCount++;
                    }
                    // childCount was the loop index and now holds the image count; for a folder
                    // with a.jpg of 100 bytes, b.PNG of 50 bytes and notes.txt, this gives 2 files
                    // and 150 bytes.
                    childCount = fileCount;
                } else {
                    totalSize = 0L;
                }
                // The date shown is the folder's last-modified time, which changes whenever
                // entries are added to or removed from it.
                Date createdDate = new Date(new File(((AlbumItem) albumList.get(position)).path).lastModified());
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(((AlbumItem) albumList.get(position)).name);
                albumName.setText(sb.toString());
                albumPath.setText(((AlbumItem) albumList.get(position)).path);
                albumSize.setText(FileUtils.formatFileSize(activity.context, totalSize));
                // The label is fixed, so a single image reads "1 Files.".
                albumItemCount.setText(childCount + " Files.");
                albumCreateDate.setText("" + createdDate);
                closeButton.setOnClickListener(new PhotoDialogCancelListener(activity));
                activity.applyFont((ViewGroup) activity.secondDialog.findViewById(android.R.id.content));
                activity.secondDialog.show();
                return true;
            case R.id.menu_rename:
                Dialog renameDialog = new Dialog(activity.context, R.style.ThemeWithCorners1);
                renameDialog.requestWindowFeature(1);
                StringUtils.setupDialog(0, renameDialog.getWindow(), renameDialog, R.layout.hplay_rename_dialog, true);
                ((TextView) renameDialog.findViewById(R.id.txtTitle)).setTypeface(activity.typeface);
                EditText inputEditText = renameDialog.findViewById(R.id.edit1);
                // The field starts with the current album name, so the user edits it rather than
                // retyping it.
                inputEditText.setText(((AlbumItem) albumList.get(position)).name);
                inputEditText.setTypeface(activity.typeface);
                Button doneRenameButton = renameDialog.findViewById(R.id.btnDoneRename);
                doneRenameButton.setTypeface(activity.typeface);
                doneRenameButton.setOnClickListener(new RenameConfirmListener(activity, inputEditText, albumList, position, renameDialog));
                ((RelativeLayout) renameDialog.findViewById(R.id.btnCancelRename)).setOnClickListener(new CancelRenameListener(activity, renameDialog));
                renameDialog.show();
                return true;
        }
        // Ids not handled above are also reported as consumed.
        return true;
    }
}
