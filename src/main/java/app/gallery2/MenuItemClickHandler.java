/*
 * Reacts to a choice from a popup menu on one hidden-video album, picked by position in items.
 * Delete, details and rename each build a fresh dialog in the ThemeWithCorners1 style, wire its
 * buttons to listener classes that receive the fragment and dialog, and show it. The details case
 * also computes size, count and date itself. Any other id does nothing, yet the method still
 * returns true, marking the click as handled.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.prefs.FileUtils;
import model.VideoItem;
import q.p0_2;
import util.StringUtils;

public class MenuItemClickHandler implements p0_2.a_2 {
    public final HideVideoFragment fragment;
    public final ArrayList items;
    public final Integer position;


    /**
     *
     * 팝업메뉴 이벤트 생성자
     * @param items 이벤트 적용 비디오아이템객체
     * @param position 이벤트 적용 비디오아이템객체 위치
     */
    public MenuItemClickHandler(HideVideoFragment fragment, ArrayList items, Integer position) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
       int id = item.getItemId();
        switch (id) {
        // Nothing is deleted here; the dialog's delete button hands items, position and this
        // dialog on to HiddenVideoDeleteClickListener, and cancel hands the dialog to
        // HiddenVideoCancelListener.
        case R.id.menu_delete: {
              Dialog dialog = new Dialog(fragment.k(), R.style.ThemeWithCorners1);
              dialog.requestWindowFeature(1);
              StringUtils.setupTitledDialog(0, dialog.getWindow(), dialog, R.layout.hplay_delete_image_album_dialog, "Delete Video");
              dialog.setCancelable(true);
              ((TextView) dialog.findViewById(R.id.txtTitle)).setTypeface(fragment.robotoTypeface);
              ((TextView) dialog.findViewById(R.id.exithint1)).setTypeface(fragment.robotoTypeface);
              ((Button) dialog.findViewById(R.id.btndeleteimage))
                      .setOnClickListener(new HiddenVideoDeleteClickListener(fragment, items, position, dialog));
              ((RelativeLayout) dialog.findViewById(R.id.btncanceldelete))
                      .setOnClickListener(new HiddenVideoCancelListener(fragment, dialog));
              dialog.show();
             break;
        }

        case R.id.menu_details: {
              Dialog dialog = new Dialog(fragment.k(), R.style.ThemeWithCorners1);
              dialog.requestWindowFeature(1);
              StringUtils.setupTitledDialog(0, dialog.getWindow(), dialog, R.layout.hplay_album_detail_dialog, "Details");
              dialog.setCancelable(true);
              TextView albumName = dialog.findViewById(R.id.txtAlbumName);
              TextView albumPath = dialog.findViewById(R.id.txtAlbumPath);
              TextView albumSize = dialog.findViewById(R.id.txtAlbumSize);
              TextView albumItems = dialog.findViewById(R.id.txtAlbumItem);
              TextView albumCreatedOn = dialog.findViewById(R.id.txtAlbumCreatedOn);
              TextView closeButton = dialog.findViewById(R.id.btnCloseDialog);
              // position is an Integer unboxed by get; items is raw, so each element is cast to
              // VideoItem.
              VideoItem album = (VideoItem) items.get(position);
              File folder = new File(album.folderPath);
              // folder.list returns null when folderPath is missing or not a directory, leaving
              // totalSize at 0; otherwise only direct children are summed, not files inside
              // subfolders.
              String[] names = folder.list();
              // total size of the video files in the album folder
              long totalSize = 0L;
              if (names != null) {
                  for (String name : names) {
                      File child = new File(StringUtils.join(folder, "/", name));
                      if (child.exists()) {
                          String childName = StringUtils.lastPathSegment(child, "/", 1, child.getPath());
                          // Size counts only names ending in one of six video suffixes in
                          // all-lower or all-upper case, while the item count below comes from
                          // albumItems, so the two can cover different files. Example: a.mp4 of 10
                          // MB plus notes.txt sums 10 MB but, if both are in albumItems, shows 2
                          // Files.
                          if (childName.endsWith(".mp4") || childName.endsWith(".MP4") || childName.endsWith(".3gp")
                                  || childName.endsWith(".3GP") || childName.endsWith(".mkv") || childName.endsWith(".MKV")) {
                              totalSize = child.length() + totalSize;
                          }
                      }
                  }
              }
              // "Created on" shows the last-modified time of album.path, not of the folder.
              Date date = new Date(new File(album.path).lastModified());
              // Concatenating with an empty string turns a null name into the text null instead of
              // failing.
              albumName.setText("" + album.name);
              albumPath.setText(album.folderPath);
              albumSize.setText(FileUtils.formatFileSize(fragment.k(), totalSize));
              albumItems.setText(album.albumItems.size() + " Files.");
              // Date.toString formats the time in the device's default time zone.
              albumCreatedOn.setText("" + date);
              closeButton.setOnClickListener(new DismissDialogClickListener(fragment, dialog));
              dialog.show();
             break;
        }

        // Rename uses setupDialog instead of setupTitledDialog and sets no cancelable flag; the
        // field is prefilled with the current name, and Done passes the EditText, items, position
        // and dialog to HiddenFolderRenameClickListener.
        case R.id.menu_rename: {
              Dialog dialog = new Dialog(fragment.k(), R.style.ThemeWithCorners1);
              dialog.requestWindowFeature(1);
              StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_rename_dialog, true);
              ((TextView) dialog.findViewById(R.id.txtTitle)).setTypeface(fragment.robotoTypeface);
              EditText nameInput = dialog.findViewById(R.id.edit1);
              nameInput.setText(((VideoItem) items.get(position)).name);
              nameInput.setTypeface(fragment.robotoTypeface);
              Button doneButton = dialog.findViewById(R.id.btnDoneRename);
              doneButton.setTypeface(fragment.robotoTypeface);
              doneButton.setOnClickListener(new HiddenFolderRenameClickListener(fragment, nameInput, items, position, dialog));
              ((RelativeLayout) dialog.findViewById(R.id.btnCancelRename))
                      .setOnClickListener(new HiddenVideoCloseListener(fragment, dialog));
              dialog.show();
             break;
        }
        }
        return true;
    }
}
