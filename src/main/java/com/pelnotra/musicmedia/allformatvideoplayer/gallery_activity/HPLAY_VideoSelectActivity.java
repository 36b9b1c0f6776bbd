/*
 * Shows the videos of one MediaStore bucket, named by the "bucketid" extra, in a grid. From there
 * the user can open a video in the editor, or select several and copy, move, delete, rename, share
 * or move them into a vault. loadVideos fills the static allVideos list, reapplies the saved sort,
 * and puts a fresh adapter on the grid. VideoListLoadListener does the same for any sorted list it
 * is handed and routes taps either to selection or to the editor. Selection lives in each
 * VideoItem's selected flag and is mirrored by selectedCount, allSelected and selectionMode. The
 * AsyncTask classes do the file and MediaStore work, then reload the grid and finish the screen
 * when the bucket becomes empty.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AdCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import app.gallery.BaseActivity;
import app.gallery.PermissionAwareActivity;
import app.gallery.VideoCancelClickListener;
import app.gallery.VideoItemClickListener;
import app.gallery.VideoBackKeyListener;
import app.gallery.VideoDismissListener;
import app.gallery.VideoSubmitClickListener;
import app.gallery.VideoLoadCallback;
import app.gallery.VideoRefreshClickListener;
import app.gallery.VideoSelectDialogDismissListener;
import app.gallery.VideoRenameListener;
import app.gallery.VideoSelectCancelListener;
import app.gallery.VideoSelectExitListener;

import app.gallery.adapter.VideoAlbumAdapter2;
import app.gallery.adapter.VideoSelectAdapter;
import app.gallery.adapter.AlbumListAdapter;

import callback.ListLoadCallback;
import callback.AlbumActionListener;

import model.AlbumInfo;
import model.VideoItem;

import app.gallery.state.PlayerConstants;

import app.state.AppState;
import prefs.PrefsHelper;

import app.prefs.FileUtils;
import files.FileExtensions;

import common.AppUtils;

import util.StringUtils;
import compat.ColorUtils;

import sorting.SortingDialog;

/**
 * Implements View.OnClickListener so that one onClick handles, by view id, every toolbar button
 * and every action button registered in onCreate.
 */
@SuppressLint("WrongConstant")
public class HPLAY_VideoSelectActivity extends PermissionAwareActivity implements View.OnClickListener {
    /**
     * Static, so the list outlives this activity and is shared by every instance. loadVideos
     * clears and refills this same object rather than replacing it, so any adapter or dialog
     * holding a reference sees the new contents.
     */
    public static ArrayList<VideoItem> allVideos;
    /**
     * Contents of the copy or move target bucket, refilled by FileTransferTask.onPostExecute for
     * the album dialog's video grid.
     */
    public static ArrayList<VideoItem> albumVideos;
    /**
     * The list most recently passed to VideoListLoadListener or to its click callbacks. The editor
     * intent's path and size are read from it.
     */
    public static ArrayList<VideoItem> currentVideos;
    /**
     * Set in onCreate. The AsyncTasks finish the activity through it when the bucket ends up
     * empty.
     */
    public static HPLAY_VideoSelectActivity instance;
    /**
     * Read from the "position" preferences under key "pos" with default 0. applyThemeBackground
     * maps values 0 to 11 to a toolbar background.
     */
    public static int themeIndex;

    /**
     * Built on a plain item tap but started only later, when the ".innervideosimple_event"
     * broadcast reaches actionReceiver.
     */
    public Intent editorIntent;
    public VideoAlbumAdapter2 albumImageAdapter;
    public AlbumListAdapter albumAdapter;
    public GridView videoGridView;
    public VideoSelectAdapter videoAdapter;
    public Dialog imageDialog;
    public ImageView backButton, copyButton, deleteButton, editButton, lockButton, moveButton, renameButton, selectAllButton, shareButton, sortButton;
    public LinearLayout actionLayout;
    public ProgressBar progressBar;
    public PrefsHelper prefsHelper;
    public ListLoadCallback listLoadListener;
    public Toolbar toolbar;
    public TextView titleView;
    public Typeface typeface;
    public SearchView searchView = null;

    public String albumName;
    public Dialog albumDialog;
    public GridView albumGridView, albumVideoGridView;
    public String bucketId;
    /**
     * One receiver serves three actions and tells them apart only by boolean extras, each read
     * with a default of true. An intent without "adsinnervideoact" always takes the first branch.
     * The scroll branch needs that extra set to false, and the reload branch needs both
     * "adsinnervideoact" and "act_scroll1" set to false.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("adsinnervideoact", true)) {
                Log.e("broadcast3", "receive");
                startActivity(editorIntent);
            } else if (intent.getBooleanExtra("act_scroll1", true)) {
                Log.e("VideoSelectActivity", "onReceive: " + intent.getIntExtra("scroll_pos", 0));
                // A missing "scroll_pos" defaults to 0, so the grid scrolls to the top.
                videoGridView.smoothScrollToPosition(intent.getIntExtra("scroll_pos", 0));
            } else if (intent.getBooleanExtra("act_video_reload", true)) {
                Log.e("VideoSelectActivity", "onReceive: " + intent.getIntExtra("scroll_pos", 0));
                // Reloading first lets loadVideos restore the flags of selected files that still
                // exist. clearSelection then drops them, and only after that does the grid scroll.
                loadVideos();
                clearSelection();
                videoGridView.smoothScrollToPosition(intent.getIntExtra("scroll_pos", 0));
            }
        }
    };
    /**
     * Running count kept by toggleSelection and select-all. When toggleSelection brings it to 0 or
     * below, selection mode ends.
     */
    public int selectedCount = 0;
    /**
     * Only ever assigned 0 in this class. While it is 0, the album dialog hands the back key to
     * onBackPressed.
     */
    public int backPressState = 0;
    public boolean allSelected = false;
    public boolean selectionMode = false;
    /**
     * Column order matters: loadVideos reads index 0 as the id, 1 as the display name and 2 as the
     * file path.
     */
    public final String[] videoProjection = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA
    };

    /**
     * First step of copy (k false) or move (k true). It shows a grid with one entry per video
     * bucket on the device, and tapping an entry opens showFolderImageDialog for that bucket with
     * k passed through unchanged.
     */
    public void showAlbumDialog(boolean k) {
        albumDialog = new Dialog(HPLAY_VideoSelectActivity.this, R.style.MyDialog);
        albumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        albumDialog.setCancelable(false);
        albumDialog.setContentView(R.layout.hplay_album_dialog);

        TextView txtTitle = albumDialog.findViewById(R.id.toolbarTitle);
        txtTitle.setText("Select Video Album");
        txtTitle.setVisibility(View.VISIBLE);
        albumGridView = albumDialog.findViewById(R.id.albumGridView);
        ImageView imgBack = albumDialog.findViewById(R.id.btnBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                albumDialog.dismiss();
            }
        });


        // Back is consumed and sent to onBackPressed, which dismisses whichever dialog is on top:
        // the bucket contents dialog first, then this one. Other keys reset backPressState and are
        // not consumed.
        albumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (backPressState == 0) {
                        onBackPressed();
                        return true;
                    }
                }
                backPressState = 0;
                return false;
            }
        });
        String[] projection = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA};
        String[] selectionArgs = null;
        String sortOrder = null;
        // With no selection and no sort order, every external video row is read in the provider's
        // default order. The first row met for a bucket supplies its name, cover and folder.
        Cursor cur = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null,
                selectionArgs, sortOrder);
        ArrayList<AlbumInfo> videoList = new ArrayList<AlbumInfo>();
        ArrayList<String> mBucketIDList = new ArrayList<>();


        // One entry per bucket, each with the paths of all its videos
        if (cur != null) {
            while (cur.moveToNext()) {
                AlbumInfo app = new AlbumInfo();

                app.bucketId = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                // mBucketIDList keeps one entry per bucket, and later rows of a bucket already
                // seen are skipped. Example: rows in buckets A, B, A yield two entries, A then B.
                if (!mBucketIDList.contains(app.bucketId)) {
                    app.name = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    app.cover = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String strFolder = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    File file = new File(strFolder);
                    // The folder is the parent of that first video's path; for example,
                    // /sdcard/Movies/a.mp4 gives /sdcard/Movies. This folder later becomes the
                    // copy or move target passed to showFolderImageDialog.
                    app.folderPath = file.getAbsoluteFile().getParent();
                    cur.getString(cur.getColumnIndex(MediaStore.Video.Media._ID));

                    String bucketId = "" + app.bucketId;
                    ArrayList<String> mVideoPaths = new ArrayList<>();
                    String[] mediaColumns = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME };

                    String selection = MediaStore.Video.Media.BUCKET_ID + " = ?";
                    // A second query per new bucket gathers the paths of all its videos into
                    // app.images, so n buckets cost n+1 queries in total.
                    Cursor c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            mediaColumns,
                            selection,
                            new String[]{bucketId},
                            null);

                    // moveToFirst is false on an empty result, which leaves mVideoPaths empty but
                    // still adds the bucket.
                    if (c.moveToFirst()) {
                        String mPath = "";
                        int columnIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        do {
                            mPath = c.getString(columnIndex);
                            mVideoPaths.add(mPath);
                        }
                        while (c.moveToNext());
                    }
                    c.close();
                    app.images = mVideoPaths;

                    videoList.add(app);
                    mBucketIDList.add(app.bucketId);
                }
            }
            cur.close();
        }
        albumAdapter = new AlbumListAdapter(HPLAY_VideoSelectActivity.this, videoList);
        albumGridView.setAdapter(albumAdapter);


        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which gets three columns, each a
        // third of the screen width; any other value gets six columns at a sixth. Example: 1080 px
        // wide in portrait gives 360 px cells, and 2400 px in landscape gives 400 px.
        int orientation = this.getResources().getConfiguration().orientation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        if (albumAdapter != null) {
            albumAdapter.imageSize = orientation == 1 ? (displayMetrics.widthPixels / 3) : (displayMetrics.widthPixels / 6);
        }

        albumGridView.setNumColumns(orientation == 1 ? 3 : 6);
        albumAdapter.notifyDataSetChanged();

        albumGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes videoList, the same list albumAdapter was built from.
                if (videoList != null && !videoList.isEmpty()) {
                    File file = new File(videoList.get(position).folderPath);
                    Log.e("VideoSelectActivity", "onItemClick: " + file);
                    showFolderImageDialog(k, videoList.get(position).bucketId, videoList.get(position).name, file);
                }
            }
        });

        albumDialog.show();
    }

    /**
     * Second step of copy or move: lists the videos already in the chosen bucket, oldest
     * DATE_ADDED first. The paste button's listener receives the target folder, the move flag and
     * the bucket id.
     */
    private void showFolderImageDialog(boolean k, String bucketId, String albumName, File file) {

        imageDialog = new Dialog(HPLAY_VideoSelectActivity.this, R.style.MyDialog);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setCancelable(false);

        imageDialog.setContentView(R.layout.hplay_dialog_album_image);

        ImageView imageView = imageDialog.findViewById(R.id.btnBack);
        TextView txtTitle = imageDialog.findViewById(R.id.toolbarTitle);
        txtTitle.setText(albumName);
        txtTitle.setVisibility(View.VISIBLE);
        albumVideoGridView = imageDialog.findViewById(R.id.albumGridView);

        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED
        };
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bucketId}, MediaStore.Video.Media.DATE_ADDED);
        ArrayList<VideoItem> medias = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                // Only rows whose file still exists on disk are added, so entries left behind by
                // deleted files do not show.
                String picturePath = cursor.getString(cursor.getColumnIndex(projection[2]));

                try {
                    File file1 = new File(picturePath);
                    if (file1 != null && file1.exists()) {
                        VideoItem galleryDataModel = new VideoItem();
                        galleryDataModel.path = picturePath;
                        medias.add(galleryDataModel);
                    }
                } catch (Exception e) {
                    Log.e("Exception : ", e.toString());
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        albumImageAdapter = new VideoAlbumAdapter2(HPLAY_VideoSelectActivity.this, medias);
        albumVideoGridView.setAdapter(albumImageAdapter);

        int orientation = this.getResources().getConfiguration().orientation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        if (albumImageAdapter != null) {
            albumImageAdapter.imageSize = orientation == 1 ? (displayMetrics.widthPixels / 3) : (displayMetrics.widthPixels / 6);
        }

        albumVideoGridView.setNumColumns(orientation == 1 ? 3 : 6);
        albumImageAdapter.notifyDataSetChanged();

        albumVideoGridView.setOnItemClickListener(new VideoItemClickListener(this));


        imageDialog.setOnKeyListener(new VideoBackKeyListener(this));

        imageView.setOnClickListener(new VideoDismissListener(this));

        LinearLayout pasteBtn = imageDialog.findViewById(R.id.btnPaste);

        // If the paste button starts out visible, the item click listener set above is removed
        // again, so tapping a video in this dialog does nothing.
        if ((pasteBtn.getVisibility() == View.VISIBLE)) {
            albumVideoGridView.setOnItemClickListener(null);
        }
        pasteBtn.setOnClickListener(new VideoSubmitClickListener(this, file, k, bucketId, pasteBtn));

        // The font is applied to the dialog's own content view, which the activity-wide call in
        // onCreate does not reach.
        applyFont((ViewGroup) imageDialog.findViewById(android.R.id.content));
        imageDialog.show();
    }

    /**
     * Rebuilds allVideos from the current bucket, keeps selection across the reload by matching
     * MediaStore ids, reapplies the saved sort and puts a fresh adapter on the main grid. Called
     * from onCreate, from the reload broadcast and after each file task.
     */
    public final void loadVideos() {

        // Remember which videos were selected so the selection survives a reload
        HashSet<Long> oldVideosId = new HashSet<>();
        try {
            if (HPLAY_VideoSelectActivity.allVideos != null) {
                for (int i = 0, size = HPLAY_VideoSelectActivity.allVideos.size(); i < size; i++) {
                    VideoItem videoItem = HPLAY_VideoSelectActivity.allVideos.get(i);
                    // Only selected items whose file still exists are remembered, so moved or
                    // deleted videos cannot come back selected.
                    if (new File(videoItem.path).exists() && videoItem.selected) {

                        oldVideosId.add(videoItem.id);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows are ordered by DATE_ADDED ascending here; the saved sort applied below can reorder
        // them afterwards.
        Cursor c = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoProjection,
                MediaStore.Video.Media.BUCKET_ID + " =?",
                new String[]{bucketId},
                MediaStore.Video.Media.DATE_ADDED);
        ArrayList<VideoItem> result = new ArrayList<>(c.getCount());
        if (c.moveToFirst()) {
            do {


                long id = c.getLong(c.getColumnIndex(videoProjection[0]));
                String name = c.getString(c.getColumnIndex(videoProjection[1]));
                String path = c.getString(c.getColumnIndex(videoProjection[2]));
                boolean selected = false;
                // Ids are MediaStore row ids, so a file that keeps its row keeps its selection
                // even if its position in the list changes.
                if (oldVideosId.contains(id)) {
                    selected = true;
                }
                File file = new File(path);
                // The size is read before the existence check. Rows whose file is missing are
                // skipped and never reach the list.
                long size = FileUtils.getFileSize(file.getPath());
                if (file.exists()) {
                    // Two string fields are set to the literal text "null", not to a null
                    // reference.
                    VideoItem videoItem = new VideoItem(id, name, path, size, "null", "null", selected);
                    result.add(videoItem);
                }

            } while (c.moveToNext());
        }
        c.close();

        if (HPLAY_VideoSelectActivity.allVideos == null) {
            HPLAY_VideoSelectActivity.allVideos = new ArrayList<>();
        }

        // The list is cleared and refilled in place, so every earlier holder of the list object
        // sees the reloaded items.
        HPLAY_VideoSelectActivity.allVideos.clear();
        HPLAY_VideoSelectActivity.allVideos.addAll(result);


        SortingDialog sortingDialog = new SortingDialog(HPLAY_VideoSelectActivity.this, allVideos, listLoadListener);
        // Sort name and type come from the "NameofSorting" and "TypeofSorting" values read through
        // FileUtils, so the user's last choice is reapplied after every reload.
        sortingDialog.applySort(FileUtils.getString(this.getApplicationContext(), "NameofSorting"),
                FileUtils.getString(this.getApplicationContext(), "TypeofSorting"));
        // The adapter is built over allVideos itself, so the items it shows are the same objects
        // getSelectedVideos and clearSelection scan.
        videoAdapter = new VideoSelectAdapter(HPLAY_VideoSelectActivity.this, this.getApplicationContext(), HPLAY_VideoSelectActivity.allVideos);
        videoGridView.setAdapter(videoAdapter);
        progressBar.setVisibility(View.GONE);
        videoGridView.setVisibility(View.VISIBLE);

        int orientation = this.getResources().getConfiguration().orientation;
        updateVideoGridColumns(orientation);

        // The click callback is attached after setAdapter, on this newly created adapter.
        videoAdapter.itemListener = new VideoLoadCallback(this);
    }

    /**
     * Portrait (1) gives 3 columns of width/3; any other value gives 6 columns of width/6. The
     * cell size is written only when an adapter exists, but the grid must already be set.
     */
    public final void updateVideoGridColumns(int orientation) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        if (videoAdapter != null) {
            videoAdapter.imageSize = orientation == 1 ? (displayMetrics.widthPixels / 3) : (displayMetrics.widthPixels / 6);
        }

        videoGridView.setNumColumns(orientation == 1 ? 3 : 6);
    }

    /**
     * Same sizing rule for the bucket contents dialog. albumVideoGridView must already have been
     * found by showFolderImageDialog, because it is used without a check.
     */
    public final void updateAlbumGridColumns(int orientation) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        if (albumImageAdapter != null) {
            albumImageAdapter.imageSize = orientation == 1 ? (displayMetrics.widthPixels / 3) : (displayMetrics.widthPixels / 6);
        }
        albumVideoGridView.setNumColumns(orientation == 1 ? 3 : 6);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:

                onBackPressed();
                return;

            case R.id.btnLockImage:
                // A stored isLockStatus of 0 sends the user to the set-lock dialog instead of the
                // vault. Any other value lets selected videos move to the vault.
                int locked = prefsHelper.preferences.getInt("isLockStatus", 0);

                if (locked == 0) {
                    Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
                    dialog.requestWindowFeature(1);
                    StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_set_security_lock_dialog1, true);
                    TextView textView = dialog.findViewById(R.id.txtTitle);
                    textView.setTypeface(this.typeface);
                    TextView textView2 = dialog.findViewById(R.id.exithint1);
                    textView2.setTypeface(this.typeface);
                    Button button = dialog.findViewById(R.id.btnsetlockimage);
                    button.setTypeface(this.typeface);
                    button.setOnClickListener(new VideoSelectExitListener(this, dialog));
                    dialog.findViewById(R.id.btncanceldelete).setOnClickListener(new VideoCancelClickListener(this, dialog));
                    dialog.show();

                } else if (getSelectedVideos().size() >= 1) {
                    if (getSelectedVideos().size() > 0) {
                        // new Void[0] satisfies the varargs of execute. The task receives a fresh
                        // list holding the selected items.
                        new VaultMoveTask(getSelectedVideos()).execute(new Void[0]);

                    } else {
                        Toast.makeText(this, "Select Video.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Select at least one image.", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.btnSelectAll:
                // Select-all is a toggle: when everything is selected it clears; otherwise it
                // marks every item in allVideos.
                if (allSelected) {
                    clearSelection();


                    selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));

                } else {
                    for (int i = 0, size = allVideos.size(); i < size; i++) {
                        allVideos.get(i).selected = true;
                    }
                    // Shown whenever at least one item is selected. After marking all, it hides
                    // only if allVideos is empty.
                    actionLayout.setVisibility(getSelectedVideos().size() >= 1 ? View.VISIBLE : View.GONE);

                    // The count is set to the full list size, so a later toggleSelection that
                    // unselects one item counts down from there.
                    selectedCount = allVideos.size();
                    allSelected = true;
                    selectionMode = true;
                    videoAdapter.notifyDataSetChanged();
                    selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_selected));

                }
                return;

            case R.id.btnSortImage:
                // The sort dialog opens only when there is at least one video.
                if (allVideos.size() >= 1) {
                    SortingDialog sortingDialog = new SortingDialog(HPLAY_VideoSelectActivity.this, allVideos, listLoadListener);
                    sortingDialog.showDialog();
                }
                return;



            case R.id.copy_ic:
                if (getSelectedVideos().size() >= 1) {
                    // false selects copy in the two album dialogs; the move button below passes
                    // true.
                    showAlbumDialog(false);
                } else {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, "Select Video.", Toast.LENGTH_SHORT).show();
                }

                return;

            case R.id.delete_ic:
                // Deleting asks first. The dialog's confirm and cancel buttons get their own
                // listeners, which receive this activity and the dialog.
                if (getSelectedVideos().size() >= 1) {
                    Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
                    dialog.requestWindowFeature(1);
                    StringUtils.setupTitledDialog(0, dialog.getWindow(), dialog, (int) R.layout.hplay_delete_video_dialog,  "Delete Video");
                    dialog.setCancelable(true);
                    TextView textView = dialog.findViewById(R.id.txtTitle);
                    textView.setTypeface(this.typeface);
                    TextView textView2 = dialog.findViewById(R.id.exithint1);
                    textView2.setTypeface(this.typeface);
                    Button button = dialog.findViewById(R.id.btndeleteimage);
                    button.setTypeface(this.typeface);
                    button.setOnClickListener(new VideoRefreshClickListener(this, dialog));
                    dialog.findViewById(R.id.btncanceldelete).setOnClickListener(new VideoSelectDialogDismissListener(this, dialog));
                    dialog.show();

                } else {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, "Select Video.", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.edit_ic:
                // With exactly one video selected this only logs; any other count shows a toast.
                if (getSelectedVideos().size() == 1) {
                    Log.e("VideoSelectActivity", "onClick: ");

                } else {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, "Select single Image.", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.move_ic:
                if (getSelectedVideos().size() >= 1) {
                    showAlbumDialog(true);
                } else {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, "Select Video.", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.rename_ic:
                // Rename needs exactly one selection. The edit box is prefilled with the base name
                // of that video's path.
                if (getSelectedVideos().size() == 1) {
                    String path = getSelectedVideos().get(0).path;
                    Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
                    dialog.requestWindowFeature(1);
                    StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_rename_dialog, true);
                    TextView textView = dialog.findViewById(R.id.txtTitle);
                    textView.setTypeface(typeface);
                    EditText editText = dialog.findViewById(R.id.edit1);
                    editText.setText(FileExtensions.getBaseName(path));
                    editText.setTypeface(this.typeface);
                    Button button = dialog.findViewById(R.id.btnDoneRename);
                    button.setTypeface(this.typeface);
                    button.setOnClickListener(new VideoRenameListener(this, editText, path, dialog));
                    dialog.findViewById(R.id.btnCancelRename).setOnClickListener(new VideoSelectCancelListener(this, dialog));
                    dialog.show();

                } else {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, "Select at only video", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.share_ic:
                if (getSelectedVideos().size() >= 1) {

                    ArrayList<VideoItem> selectedVideos = getSelectedVideos();
                    ArrayList<Uri> files = new ArrayList<>();
                    int i = 0;


                    while (i < selectedVideos.size()) {
                        File file = new File(selectedVideos.get(i).path);

                        // Each path is turned into a content URI through the FileProvider whose
                        // authority is the package name plus ".provider", so receiving apps get
                        // URIs rather than raw paths.
                        Uri photoURI = FileProvider.getUriForFile(BaseActivity.currentActivity, BaseActivity.currentActivity.getApplicationContext().getPackageName() + ".provider", file);
                        files.add(photoURI);
                        i++;

                    }

                    try {
                        // The ACTION_SEND action is replaced by ACTION_SEND_MULTIPLE before the
                        // chooser opens, so even a single video is shared as a one-element
                        // EXTRA_STREAM list.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                        startActivity(Intent.createChooser(intent, "Share Video"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, "Select Video.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
    }

    @SuppressLint({"ResourceType", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hplay_inner_video_select_activity);
        // Loads a native ad into the layout's native_container before the rest of the screen is
        // wired up.
        AdManager.getInstance(this).showNativeAd((ViewGroup)findViewById(R.id.native_container),
                "EFEBEB", "2", AdManager.nativeIds[2], "");
        this.setView(this.findViewById(R.id.layout_image_select));
        // currentActivity is set before the receivers are registered, because their action strings
        // are built from its package name.
        BaseActivity.currentActivity = this;
        instance = this;
        PlayerConstants.playerTag = "InnerVideoSelectActivity";
        // The same receiver is registered for three package-scoped actions and is not exported, so
        // only broadcasts from this app reach it.
        ContextCompat.registerReceiver(this, actionReceiver, new IntentFilter(BaseActivity.currentActivity.getPackageName() + ".innervideosimple_event"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, actionReceiver, new IntentFilter(BaseActivity.currentActivity.getPackageName() + ".act_scroll1"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, actionReceiver, new IntentFilter(BaseActivity.currentActivity.getPackageName() + ".act_video_reload"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // The extras "album" and "bucketid" give the title and the bucket to list. The bucket id
        // is also stored in HPLAY_VideoEditorActivity's static field.
        Intent inn = getIntent();
        if (inn == null) {
            finish();
        }

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        albumName = inn.getStringExtra("album");
        bucketId = inn.getStringExtra("bucketid");
        HPLAY_VideoEditorActivity.bucketId = bucketId;

        prefsHelper = new PrefsHelper(getApplicationContext());
        toolbar = findViewById(R.id.my_toolbar);

        backButton = toolbar.findViewById(R.id.btnBack);
        selectAllButton = toolbar.findViewById(R.id.btnSelectAll);
        lockButton = toolbar.findViewById(R.id.btnLockImage);
        sortButton = toolbar.findViewById(R.id.btnSortImage);

        titleView = toolbar.findViewById(R.id.toolbarTitle);
        titleView.setText(albumName);
        titleView.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);

        setupToolbar(toolbar);
        actionLayout =findViewById(R.id.linearLayout6);


        editButton = findViewById(R.id.edit_ic);
        deleteButton = findViewById(R.id.delete_ic);
        renameButton = findViewById(R.id.rename_ic);
        shareButton = findViewById(R.id.share_ic);
        moveButton = findViewById(R.id.move_ic);
        copyButton = findViewById(R.id.copy_ic);


        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);

        TextView errorText = findViewById(R.id.text_view_error);
        errorText.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.loader);

        // videoGridView and progressBar must be assigned before loadVideos, which uses both.
        videoGridView = findViewById(R.id.grid_view_image_select);
        loadVideos();


        listLoadListener = new VideoListLoadListener();
        applyFont((ViewGroup) findViewById(android.R.id.content));

        // The theme index is read here for the first paint; onResume reads it again on every
        // return.
        SharedPreferences sharedPreferences = getSharedPreferences("position", 0);
        themeIndex = sharedPreferences.getInt("pos", 0);
        applyThemeBackground();
    }

    /**
     * Takes a sorted list and makes it the shown one. It builds a new adapter over it, sizes the
     * grid, and attaches a callback that either toggles selection or opens the editor.
     */
    public class VideoListLoadListener implements ListLoadCallback {
        @Override
        public void onListSorted(ArrayList<VideoItem> filterList) {
            currentVideos = new ArrayList<VideoItem>();
            // The ArrayList created on the line above is replaced at once, so currentVideos ends
            // up as the very list passed in.
            currentVideos = filterList;

            videoAdapter = new VideoSelectAdapter(HPLAY_VideoSelectActivity.this, getApplicationContext(), currentVideos);
            videoGridView.setAdapter(videoAdapter);
            progressBar.setVisibility(View.GONE);
            videoGridView.setVisibility(View.VISIBLE);
            int orientation = HPLAY_VideoSelectActivity.this.getResources().getConfiguration().orientation;
            HPLAY_VideoSelectActivity.this.updateVideoGridColumns(orientation);
            videoAdapter.notifyDataSetChanged();
            videoAdapter.itemListener = new AlbumActionListener() {

                @Override
                public void onMoreClick(Object arrayList2, Object right, Object config) {
                    // The more button's arguments are only cast, so that press has no effect on
                    // this screen.
                    ArrayList<VideoItem> arrayList = (ArrayList<VideoItem>) arrayList2;
                    Integer position = (Integer) right;
                    View view = (View) config;
                }


                @Override
                public void onItemLongClick(Object arrayList2, Object configChange) {
                    ArrayList<VideoItem> arrayList = (ArrayList<VideoItem>) arrayList2;
                    // A long press always toggles the item, and toggleSelection enters selection
                    // mode.
                    int position = (Integer) configChange;
                    currentVideos = new ArrayList<VideoItem>();
                    currentVideos = arrayList;
                    toggleSelection(arrayList, position);

                }

                @Override
                public void onItemClick(Object arrayList2, Object intent) {
                    ArrayList<VideoItem> arrayList = (ArrayList<VideoItem>) arrayList2;
                    int position = (Integer) intent;
                    currentVideos = new ArrayList<VideoItem>();
                    currentVideos = arrayList;
                    // In selection mode a tap toggles the item. Otherwise the editor intent is
                    // prepared and a broadcast is sent.
                    if (selectionMode) {
                        toggleSelection(arrayList, position);
                    } else {
                        // The editor is started when the ad broadcast arrives
                        PlayerConstants.currentPath = "VideoSelectActivity";
                        editorIntent = new Intent(HPLAY_VideoSelectActivity.this, HPLAY_VideoEditorActivity.class);
                        // Extras carry the tapped path, the list size and the tapped position;
                        // their key spellings must match what the editor reads.
                        editorIntent.putExtra("imagePath", currentVideos.get(position).path);
                        editorIntent.putExtra("totalimage", currentVideos.size());
                        editorIntent.putExtra("currenrtPosition", position);
                        editorIntent.putExtra("arrayType", "open");
                        editorIntent.putExtra("activityname", "InnerVideoSelectActivity");
                        // This broadcast has no extras, so actionReceiver takes its first branch
                        // and starts editorIntent.
                        sendBroadcast(new Intent(getPackageName() + ".innervideosimple_event"));

                    }
                }
            };

        }

    }

    /**
     * Unmarks every item in allVideos and resets the three selection fields. The action bar hides
     * because getSelectedVideos then returns an empty list.
     */
    public final void clearSelection() {
        for (int i = 0, size = allVideos.size(); i < size; i++) {
            allVideos.get(i).selected = false;
        }
        actionLayout.setVisibility(getSelectedVideos().size() >= 1 ? View.VISIBLE : View.GONE);
        selectedCount = 0;
        allSelected = false;
        selectionMode = false;
        videoAdapter.notifyDataSetChanged();


    }

    /**
     * Scans allVideos, not currentVideos, and returns a new list on each call, which is empty when
     * nothing is selected.
     */
    public final ArrayList<VideoItem> getSelectedVideos() {
        ArrayList<VideoItem> result = new ArrayList<>();
        for (int i = 0, size = allVideos.size(); i < size; i++) {
            if (allVideos.get(i).selected) result.add(allVideos.get(i));
        }
        return result;
    }

    /**
     * Moves the given videos into AppState.vaultPath. It copies each file, deletes the originals,
     * drops their MediaStore rows, and appends the original paths to the "oldPath" list in
     * preferences.
     */
    public class VaultMoveTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<VideoItem> imageList;
        public boolean copyFailed = false;
        public ProgressDialog pDialog;

        public VaultMoveTask(ArrayList<VideoItem> arrayList) {
            this.pDialog = new ProgressDialog(HPLAY_VideoSelectActivity.this);
            this.imageList = new ArrayList<>();
            // The list passed in replaces the empty one, so the task works on the caller's list
            // object.
            this.imageList = arrayList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            this.pDialog.setMessage("Please wait a while...");
            this.pDialog.setProgressStyle(0);
            this.pDialog.setIndeterminate(false);
            this.pDialog.setCancelable(false);
            this.pDialog.show();
        }

        // Copies every video into the vault; after the last copy the originals are deleted
        // and their old paths are stored
        @Override
        public Void doInBackground(Void... voidArr) {
            ArrayList<VideoItem> arrayList = new ArrayList<>();
            ArrayList<VideoItem> copiedList = new ArrayList<>();
            // Saved paths are read first and appended to, so entries from earlier vault moves are
            // kept.
            ArrayList<String> imgPath = prefsHelper.getList("oldPath");
            new File(AppState.vaultPath).mkdirs();
            for (int i = 0; i < this.imageList.size(); i++) {



                File file = new File(imageList.get(i).path);
                // vaultPath is joined to the file name with no separator added, so it must end
                // with one.
                File file2 = new File(AppState.vaultPath + file.getName());
                String str = file2.getParent();
                try {
                    FileUtils.copyFile(file, file2);
                    // Only items whose copy succeeded are recorded, so a failed copy leaves its
                    // original file and row in place.
                    copiedList.add(imageList.get(i));

                    imgPath.add(imageList.get(i).path);
                    arrayList.add(new VideoItem(imageList.get(i).id, imageList.get(i).name, imageList.get(i).path, file2.getPath(), str, false));
                    Log.e("VideoSelectActivity", "Lock Image Count: " + i);


                    // This pass runs only inside the last iteration's try, after the last copy
                    // succeeded. If that copy throws, no original is deleted and "oldPath" is not
                    // saved, although earlier copies stay in the vault.
                    if (this.imageList.size() - 1 == i) {
                        for (int i2 = 0; i2 < copiedList.size(); i2++) {
                            File file3 = new File(copiedList.get(i2).path);
                            file3.delete();
                            // The MediaStore row is matched by its _data path column.
                            getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file3.getPath()});
                            Log.e("VideoSelectActivity", "Remove TO MediaStore Count: " + i2);
                        }
                        prefsHelper.putList("oldPath", imgPath);

                    }
                } catch (IOException e) {
                    copyFailed = true;
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // The selection fields reset here, but the item flags do not. loadVideos then restores
            // flags only for selected files that still exist, and the moved ones are gone.
            selectionMode = false;
            selectedCount = 0;
            allSelected = false;
            pDialog.dismiss();
            loadVideos();
            // When the bucket is emptied, the video fragment is told to refresh through
            // ".fragvideo_refresh_event" and this screen closes.
            if (allVideos.size() == 0) {
                Intent intent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragvideo_refresh_event");
                intent.putExtra("adsvideofrag", false);
                intent.putExtra("fragvideo_refresh", true);
                BaseActivity.currentActivity.sendBroadcast(intent);
                HPLAY_VideoSelectActivity.instance.finish();
            }
            // Any failed copy sets copyFailed, so one failure is enough to switch to the
            // partial-failure message.
            Toast.makeText(HPLAY_VideoSelectActivity.this, copyFailed ? "Some files could not be moved to vault." : "files moved to vault successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes the given videos from disk, removes the MediaStore rows of those now missing, then
     * clears selection and reloads.
     */
    public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog pDialog;
        public ArrayList<VideoItem> videoList;
        public boolean deleteFailed = false;

        public DeleteFilesTask(ArrayList<VideoItem> arrayList) {
            this.pDialog = new ProgressDialog(HPLAY_VideoSelectActivity.this);
            this.videoList = new ArrayList<VideoItem>();
            this.videoList = arrayList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            this.pDialog.setMessage("Please wait a while...");
            this.pDialog.setProgressStyle(0);
            this.pDialog.setIndeterminate(false);
            this.pDialog.setCancelable(false);
            this.pDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // File.delete reports failure by returning false, which is recorded. MediaStore
            // rows for every deleted item are removed in one pass at the last index.
            for (int i = 0; i < videoList.size(); i++) {
                try {
                    if (!new File(videoList.get(i).path).delete()) deleteFailed = true;
                    Log.e("VideoSelectActivity", "Delete File Count: " + i);
                    if (videoList.size() - 1 == i) {
                        for (int i2 = 0; i2 < videoList.size(); i2++) {
                            File file = new File(videoList.get(i2).path);
                            // The exists check keeps the row of any file whose delete failed, so
                            // that file still shows after the reload.
                            if (!file.exists()) getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                            Log.e("VideoSelectActivity", "Delete Media Store Count: " + i2);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // clearSelection runs before loadVideos, so the reload finds no selected ids to
            // restore.
            clearSelection();
            pDialog.dismiss();
            loadVideos();
            if (allVideos.size() == 0) {
                Intent intent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragvideo_refresh_event");
                intent.putExtra("adsvideofrag", false);
                intent.putExtra("fragvideo_refresh", true);
                BaseActivity.currentActivity.sendBroadcast(intent);
                HPLAY_VideoSelectActivity.instance.finish();
            }
            // One failed delete is enough to show the partial-failure message.
            Toast.makeText(HPLAY_VideoSelectActivity.this, deleteFailed ? "Some files could not be deleted." : "Files are deleted successfully.", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Copies or moves the given videos into the folder newImgPath and keeps MediaStore in step. It
     * then refreshes the bucket contents dialog and, after a move, the main grid.
     */
    public class FileTransferTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<VideoItem> videoList = new ArrayList<VideoItem>();
        public boolean isMove;
        public File newImgPath;
        public String bucketId;
        public int operationType = 0; //0: Move, 1: Copy
        public boolean transferFailed = false;
        public ProgressDialog pDialog;

        public FileTransferTask(ArrayList<VideoItem> imageList, File path, boolean move, String bucketId) {
            this.pDialog = new ProgressDialog(HPLAY_VideoSelectActivity.this);
            this.videoList = imageList;
            this.newImgPath = path;
            this.isMove = move;
            this.bucketId = bucketId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            this.pDialog.setMessage("Please wait a while...");
            this.pDialog.setProgressStyle(0);
            this.pDialog.setIndeterminate(false);
            this.pDialog.setCancelable(false);
            this.pDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            if (isMove) {
                operationType = 0;
                for (int i = 0; i < videoList.size(); i++) {


                    File file = new File(videoList.get(i).path);
                    File file2 = new File(newImgPath + "/" + file.getName());

                    try {
                        // A video already in the target folder is skipped. If it is the last item,
                        // the MediaStore cleanup pass below does not run for this batch.
                        if (file2.getCanonicalPath().equals(file.getCanonicalPath())) continue;
                        // On a name clash the current millisecond count is prefixed; for example,
                        // clip.mp4 becomes that number followed by clip.mp4.
                        if (file2.exists()) file2 = new File(newImgPath + "/" + System.currentTimeMillis() + file.getName());
                        FileUtils.copyFile(file, file2);

                        // At the last index the MediaStore rows of this source and of sources no
                        // longer on disk are removed. This happens before that last source file is
                        // deleted below.
                        if (videoList.size() - 1 == i) {
                            for (int i2 = 0; i2 < videoList.size(); i2++) {

                                // Sources of earlier items were already removed by file.delete in
                                // their own iterations, so the exists test catches their rows. A
                                // source whose delete failed keeps its row.
                                if (i2 == i || !new File(videoList.get(i2).path).exists())
                                    getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{videoList.get(i2).path});
                                Log.e("VideoSelectActivity", "Remove MediaStore: Video " + i2);

                            }

                        }
                        // The result of delete is not checked, so a failed delete leaves the
                        // source in place alongside the new copy.
                        file.delete();
                        Log.e("VideoSelectActivity", "Move Video : " + i);
                        // The new row describes the moved file: title, path, video/mp4 as the MIME
                        // type, the current time as datetaken, and a bucket matching the target
                        // folder, so bucket queries find it.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("title", file2.getName());
                        contentValues.put("description", "Name");
                        contentValues.put("_data", file2.getPath());
                        contentValues.put("mime_type", "video/mp4");
                        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                        // The bucket id is the hash of the lowercased folder path, and the
                        // display name is the folder name.
                        contentValues.put("bucket_id", Integer.valueOf(file2.getParent().toLowerCase(Locale.US).hashCode()));
                        contentValues.put("bucket_display_name", file2.getParentFile().getName());
                        contentValues.put("_data", file2.getPath());
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);


                    } catch (IOException e) {
                        transferFailed = true;
                        e.printStackTrace();
                    }
                }
            } else

            {
                // A copy always gets the millisecond prefix, so it never overwrites its source,
                // even inside the same folder.
                operationType = 1;
                for (int i = 0; i < videoList.size(); i++) {
                    File file = new File(videoList.get(i).path);
                    File file2 = new File(newImgPath + "/" + System.currentTimeMillis() + file.getName());
                    try {
                        FileUtils.copyFile(file, file2);
                        ContentValues contentValues = new ContentValues();
                        // Only the path column is set for copies.
                        contentValues.put("_data", file2.getPath());
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Log.e("VideoSelectActivity", "Copy Video: copy Sucsess " + i);


                    } catch (IOException e) {
                        transferFailed = true;
                        e.printStackTrace();
                    }
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);


            // Reload the target album shown in the dialog
            String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED};
            // bucketId here is the task's own field, the target bucket, which shadows the
            // activity's field of the same name.
            Cursor cursor = HPLAY_VideoSelectActivity.this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bucketId}, MediaStore.Video.Media.DATE_ADDED);
            ArrayList<VideoItem> medias = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    String picturePath = cursor.getString(cursor.getColumnIndex(projection[2]));

                    try {
                        File file1 = new File(picturePath);
                        if (file1 != null && file1.exists()) {
                            VideoItem galleryDataModel = new VideoItem();
                            galleryDataModel.path = picturePath;
                            medias.add(galleryDataModel);
                        }
                    } catch (Exception e) {
                        Log.e("Exception : ", e.toString());
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();

            // A new list is assigned to the static albumVideos rather than refilling the old one.
            albumVideos = new ArrayList<>();
            albumVideos.addAll(medias);
            albumImageAdapter = new VideoAlbumAdapter2(HPLAY_VideoSelectActivity.this, albumVideos);
            albumVideoGridView.setAdapter(albumImageAdapter);

            int orientation = HPLAY_VideoSelectActivity.this.getResources().getConfiguration().orientation;
            HPLAY_VideoSelectActivity.this.updateAlbumGridColumns(orientation);
            albumImageAdapter.notifyDataSetChanged();

            pDialog.dismiss();
            // The message is singular or plural by list size. A copy leaves the current bucket
            // unchanged, so only a move reloads the main grid.
            if (videoList.size() == 1) {

                if (operationType == 0) {

                    loadVideos();
                    if (allVideos.size() == 0) {
                        Intent intent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragvideo_refresh_event");
                        intent.putExtra("adsvideofrag", false);
                        intent.putExtra("fragvideo_refresh", true);
                        BaseActivity.currentActivity.sendBroadcast(intent);
                        HPLAY_VideoSelectActivity.instance.finish();
                    }
                    Toast.makeText(HPLAY_VideoSelectActivity.this, transferFailed ? "File could not be moved." : "File moved successfully.", Toast.LENGTH_LONG).show();

                } else if (operationType == 1) {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, transferFailed ? "File could not be copied." : "File copied successfully.", Toast.LENGTH_LONG).show();
                }
            } else {
                if (operationType == 0) {

                    loadVideos();
                    if (allVideos.size() == 0) {
                        Intent intent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragvideo_refresh_event");
                        intent.putExtra("adsvideofrag", false);
                        intent.putExtra("fragvideo_refresh", true);
                        BaseActivity.currentActivity.sendBroadcast(intent);
                        HPLAY_VideoSelectActivity.instance.finish();
                    }
                    Toast.makeText(HPLAY_VideoSelectActivity.this, transferFailed ? "Some files could not be moved." : "Files moved successfully.", Toast.LENGTH_LONG).show();
                } else if (operationType == 1) {
                    Toast.makeText(HPLAY_VideoSelectActivity.this, transferFailed ? "Some files could not be copied." : "Files copied successfully.", Toast.LENGTH_LONG).show();
                }

            }
            // Both dialogs are closed last, after the bucket contents grid was refreshed.
            imageDialog.dismiss();
            albumDialog.dismiss();


        }
    }

    /**
     * Back closes the top dialog first: the bucket contents dialog, then the bucket list. Only
     * with neither showing does it go through the back interstitial, and the activity finishes in
     * the ad's completion callback.
     */
    @Override
    public void onBackPressed() {
        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
        } else if (albumDialog != null && albumDialog.isShowing()) {
            albumDialog.dismiss();
        } else {
            AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                @Override
                public void onComplete() {
                    HPLAY_VideoSelectActivity.this.finish();
                }
            }, "", AdManager.backAdMode);
        }
    }

    /**
     * Flips one item and adjusts the count. Example: count 2 with one item unselected gives 1;
     * count 1 with one item unselected gives 0, which ends selection mode and resets the
     * select-all icon.
     */
    public void toggleSelection(ArrayList<VideoItem> imageList, int position) {
        selectionMode = true;
        imageList.get(position).selected = !imageList.get(position).selected;
        selectedCount = imageList.get(position).selected ? ++selectedCount : --selectedCount;
        if (selectedCount <= 0) {
            selectionMode = false;
            allSelected = false;
            selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
        }
        // Visibility follows the actual flags in allVideos rather than selectedCount.
        actionLayout.setVisibility(getSelectedVideos().size() >= 1 ? View.VISIBLE : View.GONE);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Values outside 0 to 11 leave the toolbar background unchanged.
     */
    public void applyThemeBackground() {
        if (themeIndex == 0)
            toolbar.setBackgroundResource(R.drawable.bg_theme1);
        if (themeIndex == 1)
            toolbar.setBackgroundResource(R.drawable.bg_theme2);
        if (themeIndex == 2)
            toolbar.setBackgroundResource(R.drawable.bg_theme3);
        if (themeIndex == 3)
            toolbar.setBackgroundResource(R.drawable.bg_theme4);
        if (themeIndex == 4)
            toolbar.setBackgroundResource(R.drawable.bg_theme5);
        if (themeIndex == 5)
            toolbar.setBackgroundResource(R.drawable.bg_theme6);

        if (themeIndex == 6)
            toolbar.setBackgroundResource(R.drawable.bg_theme7);
        if (themeIndex == 7)
            toolbar.setBackgroundResource(R.drawable.bg_theme8);
        if (themeIndex == 8)
            toolbar.setBackgroundResource(R.drawable.bg_theme9);
        if (themeIndex == 9)
            toolbar.setBackgroundResource(R.drawable.bg_theme10);
        if (themeIndex == 10)
            toolbar.setBackgroundResource(R.drawable.bg_theme11);
        if (themeIndex == 11)
            toolbar.setBackgroundResource(R.drawable.bg_theme12);

    }

    /**
     * Only the main grid is resized; the two album dialogs keep the sizes they were given when
     * opened.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientaion = configuration.orientation;
        updateVideoGridColumns(orientaion);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            EditText editText = searchView.findViewById(R.id.search_src_text);
            ImageView searchCloseIcon = searchView.findViewById(R.id.search_close_btn);
            editText.setHintTextColor(this.getResources().getColor(R.color.uvv_light_gray));
            editText.setTextColor(Color.WHITE);
            Drawable searchIcon = this.getResources().getDrawable(R.drawable.ic_search);
            // The icon is drawn at 1.5 times the text size; a 40 px text size gives a 60 px
            // square.
            int textSize = (int) (editText.getTextSize() * 1.5);
            searchIcon.setBounds(0, 0, textSize, textSize);
            // Hint text preceded by the search icon
            SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
            ssb.append("enter name");
            ImageSpan imageSpan = new ImageSpan(searchIcon);
            // The span covers index 0 to 1, the first of the two spaces, so the icon replaces it
            // and one space separates it from "enter name".
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(ssb);

            if (searchCloseIcon != null) {
                ImageView iv = searchView.findViewById(R.id.search_close_btn);
                iv.setImageResource(R.drawable.search_close);
                int cl = ColorUtils.getColor(this, R.color.white);
                searchCloseIcon.setColorFilter(cl, PorterDuff.Mode.SRC_IN);

            }
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            SearchView.OnQueryTextListener textListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String s) {
                    // Every keystroke refilters through the current adapter's Filter.
                    videoAdapter.getFilter().filter(s);

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    videoAdapter.getFilter().filter(query);

                    // After a submit the search box loses focus.
                    searchView.clearFocus();
                    return true;
                }
            };
            searchView.setOnQueryTextListener(textListener);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // One call removes the receiver from all three filters it was registered with in onCreate.
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar home button takes the same path as the hardware back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onResume() {

        // The theme is read again on each return, so a theme chosen on another screen shows here.
        SharedPreferences sharedPreferences = getSharedPreferences("position", 0);
        themeIndex = sharedPreferences.getInt("pos", 0);
        applyThemeBackground();
        super.onResume();
        // Both interstitials are requested after super.onResume.
        AdManager.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[1], "");
        AdManager2.getInstance(this).loadInterstitial(this, AdManager.interstitialIds[2], "");
    }
}
