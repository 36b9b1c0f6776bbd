/*
 * Shows the images of one MediaStore bucket in a grid and lets the user select some and act on
 * them: delete, rename, share, move or copy to another album, move into a vault folder, edit, or
 * return them to the caller. The bucket id arrives as an intent extra. loadImages queries that
 * bucket into the static allImages list, reapplies the saved sort through SortingDialog and binds
 * a VideoSelectAdapter, while sorted results come back through ImagesLoadedHandler into
 * displayImages. Selection lives in each item's selected flag together with selectedCount,
 * selectionMode and allSelected, and the bottom action bar is visible only while getSelectedImages
 * finds at least one item. File work runs in three AsyncTasks whose onPostExecute reloads the
 * grid, and when the bucket ends up empty they broadcast a refresh event and finish the activity.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode.HPLAY_EditImageActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import files.FileExtensions;
import app.prefs.FileUtils;
import app.gallery.BaseActivity;
import app.gallery.ImageDialogOkListener;
import app.gallery.ImageLoadCallback;
import app.gallery.ImageRefreshClickListener;
import app.gallery.ImageSelectBackKeyListener;
import app.gallery.ImageSelectCancelListener;
import app.gallery.ImageSelectDialogDismissListener;
import app.gallery.ImageSelectDismissListener;
import app.gallery.ImageSelectItemClickListener;
import app.gallery.ImageSelectOpenListener;
import app.gallery.ImageSelectProgressDismissListener;
import app.gallery.ImageSubmitClickListener;
import app.gallery.RenameImageClickListener;

import app.gallery.adapter.AlbumGridAdapter2;
import app.gallery.adapter.ImageSelectAdapter2;
import app.gallery.adapter.VideoSelectAdapter;

import callback.AlbumActionListener;
import callback.ListLoadCallback;

import model.AlbumInfo;
import model.VideoItem;

import app.gallery.state.PlayerConstants;

import app.state.AppState;
import prefs.PrefsHelper;

import common.AppUtils;

import compat.ColorUtils;
import util.StringUtils;

import sorting.SortingDialog;

/**
 * The activity is its own click listener: every toolbar and bottom-bar button wired in onCreate
 * goes to onClick, which dispatches on the view id.
 */
@SuppressLint("WrongConstant")
public class HPLAY_ImageSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sorted list currently bound to the main grid, set by ImagesLoadedHandler.onListSorted and
     * replaced again on each item tap or long tap; clickedPosition indexes into it when
     * reloadReceiver opens the viewer. Being static, it outlives this instance.
     */
    public static ArrayList<VideoItem> displayImages;
    public VideoSelectAdapter mainAdapter;
    /**
     * Images of the album picked in the move/copy dialog, filled by the album click handler and
     * rebuilt by ImageCopyTask.onPostExecute.
     */
    public static ArrayList<VideoItem> albumImages = new ArrayList<>();
    public static ArrayList<VideoItem> openImageList = new ArrayList<>();
    /**
     * Toolbar background index read from the "pos" key of the "position" preferences in onCreate
     * and onResume; applyToolbarTheme maps 0 to 11 onto twelve backgrounds.
     */
    public static int themeIndex;
    /**
     * Every image of the current bucket with its selection flag. loadImages refills it in place,
     * getSelectedImages and clearSelection read it, and onDestroy sets it to null so a later
     * instance starts without carried-over selection.
     */
    public static ArrayList<VideoItem> allImages;
    /**
     * Title and MediaStore BUCKET_ID of the album, read from the "album" and "bucketid" extras;
     * bucketId is the selection argument of every query for the main grid.
     */
    public String albumName;
    public String bucketId;
    public GridView imageGrid;
    public Typeface typeface;
    public AlbumGridAdapter2 albumAdapter;
    public GridView albumImageGrid;
    public TextView toolbarTitle;
    public ImageView backButton, lockButton, selectAllButton, sortButton;
    /**
     * Callback passed to SortingDialog; assigned in onCreate only after the first loadImages call
     * has run.
     */
    public ListLoadCallback imagesLoadedListener;
    public ImageSelectAdapter2 albumImagesAdapter;
    public ProgressBar loader;
    public LinearLayout bottomBar;
    public ImageView editButton;
    public ImageView deleteButton;
    public ImageView renameButton;
    public ImageView shareButton;
    public ImageView moveButton;
    public ImageView copyButton;
    public Button doneButton;
    public Toolbar toolbar;
    public PrefsHelper preferences;
    /**
     * The image dialog of a picked album is stacked over the album list dialog; onBackPressed
     * dismisses the upper one first, and ImageCopyTask dismisses both when it ends.
     */
    public Dialog imageDialog;
    public Dialog albumDialog;
    public GridView albumGrid;
    /**
     * Latest created instance, which the tasks use to finish the activity once its bucket is
     * empty.
     */
    public static HPLAY_ImageSelectActivity activityInstance;
    /**
     * Serves the three actions registered in onCreate. Every flag is read with a default of true,
     * so a broadcast without "adsinnerimgact" takes the open-viewer branch, and a reload request
     * has to set both that extra and "act_scroll" to false. For example adsinnerimgact=false,
     * act_scroll=false, act_image_reload=true and scroll_pos=5 clears the selection, reloads and
     * scrolls to item 5.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("adsinnerimgact", true)) {
                Log.e("broadcast2", "receive");
                AdManager.getInstance(HPLAY_ImageSelectActivity.this)
                        .showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ImageSelectActivity.this, new AdCallback() {
                            @Override
                            public void onComplete() {
                                // Opens the viewer on the last tapped item: clickedPosition
                                // indexes the static displayImages, which must still hold that
                                // item, and the extras carry the list size, the position, the
                                // bucket id and "open" as arrayType.
                                Intent intent = new Intent(HPLAY_ImageSelectActivity.this, HPLAY_ImageEditorActivity.class);
                                intent.putExtra("imagePath", displayImages.get(clickedPosition).path);
                                intent.putExtra("totalimage", displayImages.size());
                                intent.putExtra("currenrtPosition", clickedPosition);
                                intent.putExtra("arrayType", "open");
                                intent.putExtra("activityname", "InnerImageSelectActivity");
                                intent.putExtra("bucketid", bucketId);
                                HPLAY_ImageSelectActivity.this.startActivity(intent);
                            }
                        }, "", AdManager.forwardAdMode);
            } else {
                if (intent.getBooleanExtra("act_scroll", true)) {
                    Log.e("ImageSelectActivity", "onReceive: " + intent.getIntExtra("scroll_pos", 0));

                    // A scroll request only moves the grid and returns, so act_image_reload is not
                    // examined while act_scroll is true.
                    imageGrid.smoothScrollToPosition(intent.getIntExtra("scroll_pos", 0));

                    return;
                }
                if (intent.getBooleanExtra("act_image_reload", true)) {
                    Log.e("ImageSelectActivity", "onReceive: " + intent.getIntExtra("scroll_pos", 0));
                    // Clearing first leaves no flags set, so loadImages, which carries over the
                    // ids still selected, rebuilds with nothing selected.
                    clearSelection();
                    loadImages();
                    imageGrid.smoothScrollToPosition(intent.getIntExtra("scroll_pos", 0));

                }
            }
        }
    };
    /**
     * Registered only by the edit button. It unregisters itself on its first broadcast, so it acts
     * at most once per registration, and opens the editor only while PlayerConstants.currentPath
     * still reads "EditImageActivity"; the editor launch then resets that marker to empty.
     */
    public BroadcastReceiver editReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(editReceiver);
            if (PlayerConstants.currentPath.equals("EditImageActivity")) {
                AdManager.getInstance(HPLAY_ImageSelectActivity.this)
                        .showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ImageSelectActivity.this, new AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(HPLAY_ImageSelectActivity.this, HPLAY_EditImageActivity.class);
                                // The first selected image is read when the ad closes, so the
                                // selection must still contain it at that moment.
                                intent.putExtra("imagepath", "" + getSelectedImages().get(0).path);
                                startActivity(intent);
                                PlayerConstants.currentPath = "";
                            }
                        }, "", AdManager.forwardAdMode);
            }
        }
    };
    /**
     * Kept by toggleSelection and set to the full list size by select all; when it drops to 0 or
     * below, selection mode ends.
     */
    public int selectedCount = 0;
    /**
     * Set back to 0 by the album dialog's key listener; while it is 0 the Back key is routed to
     * onBackPressed.
     */
    public int backPressGuard = 0;
    /**
     * allSelected switches the select-all button between flagging every item and clearing;
     * selectionMode decides whether a tap toggles an item or opens it.
     */
    public boolean allSelected = false;
    public boolean selectionMode = false;
    /**
     * Position of the last plain tap in displayImages, read when reloadReceiver opens the viewer.
     */
    public int clickedPosition = 0;
    public SearchView searchView = null;
    /**
     * Column order matters: the code reads the id, name and path through projection[0], [1] and
     * [2], so inserting a column before DATA changes what each index reads.
     */
    public final String[] projection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
    };

    /**
     * Wraps the files as FileProvider content URIs under the authority packageName + ".provider"
     * so the receiver of the result can read them. The MIME type of each URI goes into the
     * description, and the URIs follow in list order. The list must hold at least one item,
     * because paths.get(0) builds the first entry.
     */
    public final ClipData buildClipData(ArrayList<VideoItem> paths) {

        ClipData.Item item;
        String[] PATHS = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {

            Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() +
                    ".provider", new File(paths.get(i).path));
            // One MIME type per file, in the same order as the items added below.
            PATHS[i] = getContentResolver().getType(imageUri);
        }

        // ClipData is constructed with its first item, so the loop that follows starts at index 1
        // to avoid adding that one twice.
        ClipData tag = new ClipData("Images", PATHS, new ClipData.Item(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(paths.get(0).path))));
        for (int i = 1; i < paths.size(); i++) {

            item = new ClipData.Item(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(paths.get(i).path)));
            tag.addItem(item);

        }

        return tag;
    }

    /**
     * Builds a full-screen dialog listing every image album in MediaStore so a destination can be
     * picked, with moveMode true for move and false for copy. Tapping an album opens a second
     * dialog with that album's images, whose paste button gets an ImageSubmitClickListener
     * carrying the folder, the mode and the bucket id. Both dialogs use setCancelable(false), so
     * Back reaches each one through its key listener.
     */
    @SuppressLint("ResourceType")
    public void showAlbumPicker(final boolean moveMode) {
        albumDialog = new Dialog(this, R.style.MyDialog);

        // Feature 1 is Window.FEATURE_NO_TITLE.
        albumDialog.requestWindowFeature(1);
        albumDialog.setCancelable(false);
        albumDialog.setContentView(R.layout.hplay_album_dialog);
        ImageView backbutton = albumDialog.findViewById(R.id.btnBack);
        TextView toolbarTitle = albumDialog.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Select Image Album");
        toolbarTitle.setVisibility(View.VISIBLE);
        albumGrid = albumDialog.findViewById(R.id.albumGridView);

        // No selection and no sort order: every image row comes back, and albums appear in the
        // order their first image is returned.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA}, null, null, null);

        ArrayList<AlbumInfo> albums = new ArrayList<>();
        // Bucket ids already turned into an AlbumInfo; later rows of the same bucket are skipped.
        // For rows in buckets A, B, A the result holds two albums, A then B, with A's cover and
        // folder taken from its first row.
        ArrayList<String> bucketIds = new ArrayList<>();
        Log.e("array size", "" + bucketIds.size() + "===" + cursor.getCount());
        while (cursor.moveToNext()) {
            AlbumInfo albumInfo = new AlbumInfo();
            albumInfo.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            if (!bucketIds.contains(albumInfo.bucketId)) {
                albumInfo.name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                albumInfo.cover = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // folderPath is the parent directory of the first file seen in the bucket, which
                // later becomes the move or copy destination.
                albumInfo.folderPath = new File(data).getAbsoluteFile().getParent();
                String imageId = cursor.getString(cursor.getColumnIndex("_id"));


                /* Get all images that belong to the current album's bucket id */
                String selectedBucketId = "" + albumInfo.bucketId;
                // One more query per new bucket gathers all of its paths for the adapter, so
                // building the picker costs one query per album on top of the full scan.
                Cursor cursorData = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{selectedBucketId}, null);
                ArrayList<String> imageList = new ArrayList<>();

                    /* fetching all data of images one by one */
                if (cursorData.moveToFirst()) {
                    int columnIndex = cursorData.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    int columnIndex1 = cursorData.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    do {
                        String path = cursorData.getString(columnIndex);

                        Log.e("data", path + "==" + cursorData.getString(columnIndex1));
                        imageList.add(path);

                    } while (cursorData.moveToNext());
                }
                cursorData.close();

                // The album is recorded only after its images are gathered, and its id is added
                // right after, so albums and bucketIds stay in step.
                albumInfo.images = imageList;
                albums.add(albumInfo);
                bucketIds.add(albumInfo.bucketId);
            }
        }
        cursor.close();

        albumAdapter = new AlbumGridAdapter2(this, albums);
        albumGrid.setAdapter(albumAdapter);

        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT: portrait gives 2 columns and cells
        // of half the screen width, landscape gives 4 columns and a quarter; a 1080-pixel-wide
        // portrait screen gives 540-pixel cells.
        int orientation = getResources().getConfiguration().orientation;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);

        if (albumAdapter != null) {
            if (orientation == 1) {
                albumAdapter.imageSize = displaymetrics.widthPixels / 2;
            } else {
                albumAdapter.imageSize = displaymetrics.widthPixels / 4;
            }
        }
        GridView gridView = albumGrid;
        int i = 4;
        if (orientation == 1) {
            i = 2;
        }
        gridView.setNumColumns(i);
        albumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the image dialog for the tapped album. Its grid lists only files that
                // still exist on disk, ordered by DATE_ADDED ascending, and the same list becomes
                // the static albumImages.
                if (albums != null && !albums.isEmpty()) {

                    File pickedFolder = new File(albums.get(position).folderPath);
                    String pickedBucketId = albums.get(position).bucketId;
                    String bucketName = albums.get(position).name;
                    Log.e("ImageSelectActivity", "onItemClick: " + pickedFolder);
                    imageDialog = new Dialog(HPLAY_ImageSelectActivity.this, R.style.MyDialog);
                    imageDialog.requestWindowFeature(1);
                    imageDialog.setCancelable(false);
                    imageDialog.setContentView(R.layout.hplay_dialog_album_image);
                    ImageView backbutton = imageDialog.findViewById(R.id.btnBack);
                    TextView toolbarTitle = imageDialog.findViewById(R.id.toolbarTitle);
                    toolbarTitle.setText(bucketName);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    albumImageGrid = imageDialog.findViewById(R.id.albumGridView);

                    ArrayList<VideoItem> images;
                    // This cursor shadows the outer one, which is already closed by the time a tap
                    // arrives.
                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + " =?", new String[]{pickedBucketId}, MediaStore.Images.Media.DATE_ADDED);
                    images = new ArrayList<>(cursor.getCount());
                    if (cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                            File file = new File(path);
                            if (file.exists()) {
                                VideoItem i = new VideoItem();
                                i.path = path;
                                images.add(i);
                            }
                        } while (cursor.moveToNext());
                    }

                    cursor.close();
                    albumImages = images;

                    albumImagesAdapter = new ImageSelectAdapter2(HPLAY_ImageSelectActivity.this, images);
                    albumImageGrid.setAdapter(albumImagesAdapter);
                    updateAlbumColumns(getResources().getConfiguration().orientation);
                    albumImagesAdapter.notifyDataSetChanged();

                    // Taps on images and the Back key inside this dialog go to helper listeners
                    // that receive this activity.
                    albumImageGrid.setOnItemClickListener(new ImageSelectItemClickListener(HPLAY_ImageSelectActivity.this));

                    imageDialog.setOnKeyListener(new ImageSelectBackKeyListener(HPLAY_ImageSelectActivity.this));

                    backbutton.setOnClickListener(new ImageSelectProgressDismissListener(HPLAY_ImageSelectActivity.this));

                    LinearLayout doneButton_album = imageDialog.findViewById(R.id.btnPaste);
                    // When the layout already shows the paste button, taps on the album's images
                    // are switched off so the dialog serves only as a destination.
                    if (doneButton_album.getVisibility() == View.VISIBLE) {
                        albumImageGrid.setOnItemClickListener(null);
                    }
                    // The listener gets everything the operation needs: the destination folder,
                    // the mode, the bucket id to refresh afterwards and the button itself.
                    doneButton_album.setOnClickListener(new ImageSubmitClickListener(HPLAY_ImageSelectActivity.this, pickedFolder, moveMode, pickedBucketId, doneButton_album));
                    applyFont((ViewGroup) imageDialog.findViewById(android.R.id.content));
                    imageDialog.show();
                }
            }
        });

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumDialog.dismiss();
            }
        });
        // Called for each key event on the album dialog. Any other key resets backPressGuard; Back
        // with the guard at 0 is consumed and passed to onBackPressed, which dismisses the image
        // dialog if it is showing and otherwise this dialog.
        albumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    backPressGuard = 0;
                    return false;
                }
                if (backPressGuard == 0) {
                    onBackPressed();
                    return true;
                }
                backPressGuard = 0;
                return false;
            }
        });
        applyFont((ViewGroup) albumDialog.findViewById(android.R.id.content));
        albumDialog.show();
    }

    /**
     * Rebuilds the main grid from MediaStore for bucketId while keeping the selection: ids of
     * flagged items whose files still exist are collected first, and each reloaded row is marked
     * selected when its id is in that set. Rows whose file is missing on disk are dropped. It
     * needs imageGrid and loader, which onCreate assigns just before the first call.
     */
    public final void loadImages() {
        HashSet<Long> selectedImages = new HashSet<>();

        // allImages is null on first use and after onDestroy, so no selection is carried over
        // then.
        if (allImages != null) {
            int n = allImages.size();
            for (int i = 0; i < n; i++) {
                VideoItem IT = allImages.get(i);
                File file = new File(IT.path);
                if (file.exists() && IT.selected) {
                    selectedImages.add(IT.id);
                }
            }
        }

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.BUCKET_ID + " =?",
                new String[]{bucketId},
                MediaStore.Images.Media.DATE_ADDED);

        // Rows arrive in DATE_ADDED ascending order; the saved sort further down reorders them.
        ArrayList<VideoItem> temp = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                boolean selected = selectedImages.contains(id);
                File file = new File(path);
                if (file.exists()) {
                    // The two string arguments in the positions where LockImagesTask passes a
                    // vault path and folder hold the text "null" here.
                    VideoItem item = new VideoItem(id, name, path, "null", "null", selected);
                    temp.add(item);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        if (allImages == null) {
            allImages = new ArrayList<>();
        }
        // The list is cleared and refilled rather than replaced, so any holder of this same list
        // object sees the new contents.
        allImages.clear();
        allImages.addAll(temp);
        // Reapplies the sort name and type stored under "NameofSorting" and "TypeofSorting".
        // During onCreate imagesLoadedListener is still null when this runs, since it is assigned
        // after the first loadImages.
        SortingDialog ds = new SortingDialog(this, allImages, imagesLoadedListener);
        ds.applySort(FileUtils.getString(getApplicationContext(), "NameofSorting"),
                FileUtils.getString(getApplicationContext(), "TypeofSorting"));

        // Whichever adapter is set last is the one shown: this one wraps allImages with
        // ImageLoadCallback as item listener, while ImagesLoadedHandler.onListSorted installs one
        // over its sorted list with its own listener.
        mainAdapter = new VideoSelectAdapter(this, getApplicationContext(), allImages);
        imageGrid.setAdapter(mainAdapter);
        loader.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
        updateGridColumns(getResources().getConfiguration().orientation);

        mainAdapter.itemListener = new ImageLoadCallback(this);
    }

    /**
     * paramInt is a Configuration orientation: 1 (portrait) gives 3 columns with cells a third of
     * the width, so 1080 px gives 360 px, and any other value gives 4 columns at a quarter. Cell
     * size is set only when an adapter exists, but the column count is always set, so imageGrid
     * must already be found.
     */
    public final void updateGridColumns(int paramInt) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(
                "window")).getDefaultDisplay().getMetrics(displaymetrics);

        if (mainAdapter != null) {
            if (paramInt == 1) {
                mainAdapter.imageSize = displaymetrics.widthPixels / 3;
            } else {
                mainAdapter.imageSize = displaymetrics.widthPixels / 4;
            }
        }
        imageGrid.setNumColumns(paramInt == 1 ? 3 : 4);
    }

    /**
     * Same rule for the album image dialog, with 2 columns in portrait and 4 otherwise;
     * albumImageGrid must exist, so this runs only after that dialog's grid is looked up.
     * onConfigurationChanged does not call it.
     */
    public final void updateAlbumColumns(int paramInt) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(
                "window")).getDefaultDisplay().getMetrics(displaymetrics);

        if (albumImagesAdapter != null) {
            if (paramInt == 1) {
                albumImagesAdapter.imageSize = displaymetrics.widthPixels / 2;
            } else {
                albumImagesAdapter.imageSize = displaymetrics.widthPixels / 4;
            }
        }
        albumImageGrid.setNumColumns(paramInt == 1 ? 2 : 4);

    }

    /**
     * The nested chain of id checks works as a switch: done, edit, delete, rename, share, move,
     * copy, back, select all, lock and sort each reach their own branch, and any other id returns.
     * Actions on the selection check getSelectedImages first and show a toast when the count does
     * not fit: rename and edit need exactly one image, the others at least one.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i != R.id.btn_done) {
            Dialog copy_dialog;
            if (i != R.id.edit_ic) {
                if (i != R.id.delete_ic) {
                    if (i != R.id.rename_ic) {
                        if (i != R.id.share_ic) {
                            if (i != R.id.move_ic) {
                                if (i != R.id.copy_ic) {
                                    if (i != R.id.btnBack) {
                                        if (i != R.id.btnSelectAll) {
                                            if (i != R.id.btnLockImage) {
                                                if (i != R.id.btnSortImage) {
                                                    return;
                                                }
                                                // Sorting needs at least one image; the dialog works
                                                // on allImages and reports to imagesLoadedListener.
                                                if (allImages.size() >= 1) {
                                                    SortingDialog gp = new SortingDialog(this, allImages, imagesLoadedListener);
                                                    gp.showDialog();
                                                } else {
                                                    Toast.makeText(this, "No Image.", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                // While "isLockStatus" reads 0, the lock button
                                                // opens the security lock setup dialog and locks
                                                // nothing; once it holds another value, the selected
                                                // images go to LockImagesTask.
                                                if (preferences.preferences.getInt("isLockStatus", 0) == 0) {
                                                    Dialog lockDialog = new Dialog(this, R.style.ThemeWithCorners1);
                                                    lockDialog.requestWindowFeature(1);
                                                    StringUtils.setupDialog(0, lockDialog.getWindow(), lockDialog, R.layout.hplay_set_security_lock_dialog, true);
                                                    TextView txtLockedFolder = lockDialog.findViewById(R.id.txtTitle);
                                                    TextView pinMessage = lockDialog.findViewById(R.id.exithint1);
                                                    Button btnCreatePin = lockDialog.findViewById(R.id.btnsetlockimage);
                                                    txtLockedFolder.setTypeface(typeface);
                                                    pinMessage.setTypeface(typeface);
                                                    btnCreatePin.setTypeface(typeface);

                                                    btnCreatePin.setOnClickListener(new ImageDialogOkListener(this, lockDialog));
                                                    RelativeLayout btnCancel = lockDialog.findViewById(R.id.btncanceldelete);
                                                    btnCancel.setOnClickListener(new ImageSelectCancelListener(this, lockDialog));

                                                    lockDialog.show();
                                                } else {
                                                    if (getSelectedImages().size() >= 1) {
                                                        if (getSelectedImages().size() > 0) {
                                                            // Locking only starts when AppUtils.hasReadWritePermission()
                                                            // allows it. Otherwise a toast is shown and nothing
                                                            // is changed.
                                                            if (AppUtils.hasReadWritePermission()) {
                                                                LockImagesTask lockImagesTask = new LockImagesTask(getSelectedImages());
                                                                lockImagesTask.execute();
                                                                return;
                                                            } else {
                                                                Toast.makeText(this, "not Read Write", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(this, "Select at least one image.", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                }
                                            }
                                        } else if (allSelected) {
                                            clearSelection();
                                            selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
                                        } else {
                                            int n = allImages.size();
                                            for (int j = 0; j < n; j++) {
                                                allImages.get(j).selected = true;
                                            }
                                            bottomBar.setVisibility(getSelectedImages().size() >= 1 ? View.VISIBLE : View.GONE);
                                            selectedCount = allImages.size();
                                            allSelected = true;
                                            selectionMode = true;
                                            mainAdapter.notifyDataSetChanged();
                                            selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_selected));
                                        }

                                    } else {
                                        onBackPressed();
                                    }
                                } else if (getSelectedImages().size() >= 1) {
                                    // Copy and move share the album picker; the flag passed is
                                    // carried to the paste listener of the destination dialog.
                                    showAlbumPicker(false);

                                } else {
                                    Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                                }
                            } else if (getSelectedImages().size() >= 1) {
                                showAlbumPicker(true);
                            } else {
                                Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                            }
                        } else if (getSelectedImages().size() >= 1) {
                            shareImages(getSelectedImages());
                        } else {
                            Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (getSelectedImages().size() == 1) {
                        // The edit box starts with the name returned by
                        // FileExtensions.getBaseName; the rename listener receives the text box,
                        // the old path and the dialog.
                        final String imgPath = getSelectedImages().get(0).path;
                        final Dialog renameDailog = new Dialog(this, R.style.ThemeWithCorners1);
                        renameDailog.requestWindowFeature(1);
                        StringUtils.setupDialog(0, renameDailog.getWindow(), renameDailog, R.layout.hplay_rename_dialog, true);
                        TextView txtVideoRename = renameDailog.findViewById(R.id.txtTitle);
                        txtVideoRename.setTypeface(typeface);
                        final EditText edtName = renameDailog.findViewById(R.id.edit1);
                        edtName.setText(FileExtensions.getBaseName(imgPath));
                        edtName.setTypeface(typeface);
                        Button btnRenameImage = renameDailog.findViewById(R.id.btnDoneRename);
                        btnRenameImage.setTypeface(typeface);
                        btnRenameImage.setOnClickListener(new RenameImageClickListener(this, edtName, imgPath, renameDailog));
                        RelativeLayout btnRenameCancel = renameDailog.findViewById(R.id.btnCancelRename);
                        btnRenameCancel.setOnClickListener(new ImageSelectDialogDismissListener(this, renameDailog));
                        renameDailog.show();
                    } else {
                        Toast.makeText(this, "Select only one image", Toast.LENGTH_SHORT).show();
                    }
                } else if (getSelectedImages().size() >= 1) {
                    // Delete asks for confirmation first: the confirm button gets an
                    // ImageRefreshClickListener with the dialog, and cancel goes to
                    // ImageSelectDismissListener.
                    copy_dialog = new Dialog(this, R.style.ThemeWithCorners1);
                    copy_dialog.requestWindowFeature(1);
                    StringUtils.setupTitledDialog(0, copy_dialog.getWindow(), copy_dialog, R.layout.hplay_delete_image_dialog, "Delete Image");
                    copy_dialog.setCancelable(true);
                    TextView txtLockedFolder = copy_dialog.findViewById(R.id.txtTitle);
                    TextView pinMessage = copy_dialog.findViewById(R.id.exithint1);
                    Button btnCreatePin = copy_dialog.findViewById(R.id.btndeleteimage);
                    txtLockedFolder.setTypeface(typeface);
                    pinMessage.setTypeface(typeface);
                    btnCreatePin.setTypeface(typeface);
                    btnCreatePin.setOnClickListener(new ImageRefreshClickListener(this, copy_dialog));
                    RelativeLayout btncancel = copy_dialog.findViewById(R.id.btncanceldelete);
                    btncancel.setOnClickListener(new ImageSelectDismissListener(this, copy_dialog));
                    copy_dialog.show();
                } else {
                    Toast.makeText(this, "Select Image.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activityInstance, "edit", Toast.LENGTH_SHORT).show();
                if (getSelectedImages().size() == 1) {
                    // The filter action is the literal "EditImageActivity", the same text stored
                    // in PlayerConstants.currentPath, which editReceiver checks.
                    registerReceiver(editReceiver, new IntentFilter("EditImageActivity"));
                    PlayerConstants.currentPath = "EditImageActivity";
                    if ("EditImageActivity".equals("EditImageActivity")) {
                        // The ad callback opens the editor with the single selected path and then
                        // clears currentPath, so a later broadcast to editReceiver no longer opens
                        // it a second time.
                        AdManager.getInstance(this)
                                .showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                                    @Override
                                    public void onComplete() {
                                        Intent intent = new Intent(HPLAY_ImageSelectActivity.this, HPLAY_EditImageActivity.class);
                                        intent.putExtra("imagepath", "" + getSelectedImages().get(0).path);
                                        startActivity(intent);
                                        PlayerConstants.currentPath = "";
                                    }
                                }, "", AdManager.forwardAdMode);
                    }
                } else {
                    Toast.makeText(this, "Select single Image.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Returns the selection to the caller: the ClipData is set on the intent that started
            // this activity, read access to its content URIs is granted with
            // FLAG_GRANT_READ_URI_PERMISSION, and the result is RESULT_OK. The ClipData is built a
            // second time only for the log line.
            Intent intent = getIntent();
            intent.setClipData(buildClipData(getSelectedImages()));
            Log.e("ImageSelectActivity", "onClick: " + buildClipData(getSelectedImages()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Deletes the given images: files first, then their MediaStore rows, then the grid is rebuilt.
     * A blocking spinner stays up from onPreExecute to onPostExecute so the list cannot be changed
     * meanwhile.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<VideoItem> images = new ArrayList<>();
        /**
         * Created together with the task object and shown in onPreExecute; setCancelable(false)
         * keeps Back from closing it.
         */
        public android.app.ProgressDialog progreess = new android.app.ProgressDialog(HPLAY_ImageSelectActivity.this);

        public ImageLoadTask(ArrayList<VideoItem> paths) {
            this.images = paths;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progreess.setMessage("Please wait a while...");
            progreess.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
            progreess.setIndeterminate(false);
            progreess.setCancelable(false);
            progreess.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            File file;
            for (int i = 0; i < images.size(); i++) {
                try {
                    // File.delete signals failure by returning false, which is not checked; only
                    // exceptions are caught, per item, and the loop goes on with the next one.
                    new File(images.get(i).path).delete();
                    Log.e("ImageSelectActivity", "Delete File Count: " + i);

                    // MediaStore rows are removed in one pass once the loop reaches the last
                    // index, each matched by its "_data" path; with three images, files 0, 1 and 2
                    // are deleted and then all three rows.
                    if (images.size() - 1 == i) {

                        for (int j = 0; j < images.size(); j++) {
                            file = new File(images.get(j).path);
                            HPLAY_ImageSelectActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                            Log.e("ImageSelectActivity", "Delete Media Store Count: " + j);

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // clearSelection runs before the reload, so no flag survives into loadImages.
            clearSelection();

            progreess.dismiss();
            HPLAY_ImageSelectActivity.this.loadImages();
            Log.e("images.size", "" + allImages.size());


            // An emptied bucket sends "<package>.fragphoto_refresh_event" through
            // BaseActivity.currentActivity with fragphoto_refresh true and adsphotofrag false,
            // then finishes this screen.
            if (allImages.size() == 0) {

                Intent localIntent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragphoto_refresh_event");
                localIntent.putExtra("adsphotofrag", false);
                localIntent.putExtra("fragphoto_refresh", true);
                BaseActivity.currentActivity.sendBroadcast(localIntent);
                activityInstance.finish();
            }
            // The success toast is shown regardless of what happened to individual files.
            Toast.makeText(HPLAY_ImageSelectActivity.this, "Files are deleted successfully.", Toast.LENGTH_LONG).show();


        }
    }

    /**
     * Moves the selected images into the folder AppState.vaultPath: each file is copied there and
     * its original path appended to the "oldPath" list kept by PrefsHelper; after the last copy
     * the files at the collected items' paths and their MediaStore rows are deleted and the list
     * is saved.
     */
    public class LockImagesTask extends AsyncTask<Void, Void, Void> {

        public ArrayList<VideoItem> images = new ArrayList<>();
        public android.app.ProgressDialog progreess = new android.app.ProgressDialog(HPLAY_ImageSelectActivity.this);

        public LockImagesTask(ArrayList<VideoItem> paths) {
            this.images = paths;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progreess.setMessage("Please wait a while...");
            progreess.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
            progreess.setIndeterminate(false);
            progreess.setCancelable(false);
            progreess.show();
        }

        @Override
        public Void doInBackground(Void... voids) {

            ArrayList<VideoItem> images_list = new ArrayList<>();
            ArrayList<String> saveOldPath;
            saveOldPath = new ArrayList<>();
            // The stored list is extended, not replaced, so paths from earlier batches are kept.
            saveOldPath = preferences.getList("oldPath");
            // mkdirs creates the vault folder and any missing parents; an existing folder is left
            // unchanged.
            new File(AppState.vaultPath).mkdirs();
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i).path);
                // vaultPath is joined to the file name without a separator, so it has to end
                // with one.
                File file_new = new File(AppState.vaultPath + file.getName());
                Log.e("new path", "" + file_new.getAbsolutePath());
                String parentA = file_new.getParent();
                try {
                    // A copy that throws IOException skips the rest of this item, so it is neither
                    // recorded in oldPath nor added to images_list, and its original is not
                    // deleted.
                    FileUtils.copyFile(file, file_new);
                    long id = images.get(i).id;
                    String displayName = images.get(i).name;
                    String Actual = images.get(i).path.toString();
                    saveOldPath.add(Actual);
                    String newpath = file_new.getPath().toString();
                    // The original path goes in the position loadImages uses for the path, and the
                    // vault copy and its folder in the two string slots after it.
                    images_list.add(new VideoItem(id, displayName, Actual, newpath, parentA, false));
                    Log.e("ImageSelectActivity", "Lock Image Count: " + i);
                    // The cleanup sits inside the same try as the copy, so it runs only when the
                    // final item's copy succeeds; if that copy throws, nothing from the batch is
                    // deleted and "oldPath" is not saved.
                    if (images.size() - 1 == i) {


                        for (int j = 0; j < images_list.size(); j++) {

                            // path here is the value passed as the original location when the item
                            // was built above.
                            File fdelete = new File(images_list.get(j).path);
                            fdelete.delete();

                            getContentResolver().delete(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "_data=?", new String[]{fdelete.getPath()});
                            Log.e("ImageSelectActivity", "Remove TO MediaStore Count: " + j);
                        }
                        preferences.putList("oldPath", saveOldPath);
                        Log.e("ImageSelectActivity", "OldPath Size: " + saveOldPath.size());
                    }

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }
            return null;
        }


        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);

            // The selection state is reset field by field rather than through clearSelection, and
            // the bottom bar is hidden before the reload.
            selectionMode = false;
            selectedCount = 0;
            allSelected = false;
            progreess.dismiss();

            bottomBar.setVisibility(View.GONE);
            loadImages();
            if (allImages.size() == 0) {

                Intent localIntent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragphoto_refresh_event");
                localIntent.putExtra("adsphotofrag", false);
                localIntent.putExtra("fragphoto_refresh", true);
                BaseActivity.currentActivity.sendBroadcast(localIntent);
                activityInstance.finish();
            }


            Toast.makeText(HPLAY_ImageSelectActivity.this, "files moved to vault successfully.", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Copies or moves images into destinationFolder and registers the new files with MediaStore,
     * then refreshes the album dialog from bucketId, the destination album's bucket. operationType
     * records the branch taken, 0 for move and 1 for copy, and selects the messages in
     * onPostExecute.
     */
    public class ImageCopyTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<VideoItem> images = new ArrayList<>();
        public boolean moveMode;
        public File destinationFolder;
        public String bucketId;
        public int operationType = 0;
        public ProgressDialog progreess = new ProgressDialog(HPLAY_ImageSelectActivity.this);

        public ImageCopyTask(ArrayList<VideoItem> paths, File destinationFolder, boolean moveMode, String bucketId) {
            this.images = paths;
            this.destinationFolder = destinationFolder;
            this.moveMode = moveMode;
            this.bucketId = bucketId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progreess.setMessage("Please wait a while...");
            progreess.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
            progreess.setIndeterminate(false);
            progreess.setCancelable(false);
            progreess.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            File file;
            File file_new;
            if (moveMode) {
                operationType = 0;
                for (int i = 0; i < images.size(); i++) {
                    file = new File(images.get(i).path);

                    file_new = new File(destinationFolder + "/" + file.getName());
                    // A source already inside the destination resolves to the same absolute path
                    // and is skipped, so moving into the current album changes nothing.
                    if (file_new.getAbsolutePath().equals(file.getAbsolutePath())) {
                        continue;
                    } else if (file_new.exists()) {
                        file_new = new File(destinationFolder + "/" + System.currentTimeMillis() + file.getName());
                    }
                    try {
                        FileUtils.copyFile(file, file_new);
                        // In move mode the source and its MediaStore row are removed right after
                        // its own copy, and a row for each new path is inserted per item.
                        file.delete();
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, file_new.getPath());
                        // The MIME type comes from the text after the last dot, lower-cased:
                        // "IMG_1.JPG" gives "jpg" and then "image/jpeg"; a name without a dot uses
                        // the whole name, because lastIndexOf returns -1 and substring starts at
                        // 0.
                        values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                file_new.getName().substring(file_new.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                        // DATE_ADDED is written in seconds and DATE_TAKEN in milliseconds, the
                        // units MediaStore uses for these columns.
                        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        ContentResolver contentResolver = HPLAY_ImageSelectActivity.this.getContentResolver();
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        contentResolver.insert(uri, values);
                        Log.e("ImageSelectActivity", "Move Image Count: " + i);

                    } catch (IOException e) {
                        Log.e("ImageSelectActivity", "Move Image IOException: " + e);
                        e.printStackTrace();
                    }
                }
            } else {
                operationType = 1;
                for (int i = 0; i < images.size(); i++) {
                    file = new File(images.get(i).path);

                    // Copies get the current time in milliseconds as a name prefix, e.g.
                    // "<millis>photo.jpg", so a same-named file already in the folder is not
                    // overwritten. Moves keep the bare name unless it is already taken.
                    file_new = new File(destinationFolder + "/" + System.currentTimeMillis() + file.getName());
                    // Only the copy branch creates the destination folder before copying.
                    destinationFolder.mkdirs();
                    try {
                        FileUtils.copyFile(file, file_new);
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, file_new.getName());
                        values.put(MediaStore.Images.Media.DESCRIPTION, "Gallery");
                        values.put(MediaStore.Images.Media.DATA, file_new.getPath());
                        values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                file_new.getName().substring(file_new.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        // BUCKET_ID is set to the String hashCode of the parent folder path
                        // lower-cased with Locale.US, and BUCKET_DISPLAY_NAME to that folder's
                        // name.
                        values.put(MediaStore.Images.Media.BUCKET_ID, file_new.getParentFile().getPath().toLowerCase(Locale.US).hashCode());
                        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file_new.getParentFile().getName());
                        values.put("_data", file_new.getPath());
                        ContentResolver contentResolver = HPLAY_ImageSelectActivity.this.getContentResolver();
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        contentResolver.insert(uri, values);
                        Log.e("ImageSelectActivity", "Copy Image Count: " + i);

                    } catch (IOException e) {
                        Log.e("ImageSelectActivity", "Copy Image IOException: " + e);
                        e.printStackTrace();
                    }

                }

            }
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            ArrayList<VideoItem> images;

            // Re-reads the destination bucket so the open album dialog shows the new files; only
            // paths that exist on disk are listed.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + " =?", new String[]{bucketId}, MediaStore.Images.Media.DATE_ADDED);
            images = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                    File file = new File(path);
                    if (file.exists()) {
                        VideoItem i = new VideoItem();
                        i.path = path;
                        images.add(i);
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
            // A new list and a new adapter replace the ones set when the album was picked.
            albumImages = new ArrayList<>();
            albumImages.addAll(images);
            albumImagesAdapter = new ImageSelectAdapter2(HPLAY_ImageSelectActivity.this, albumImages);
            albumImageGrid.setAdapter(albumImagesAdapter);
            updateAlbumColumns(getResources().getConfiguration().orientation);
            albumImagesAdapter.notifyDataSetChanged();

            progreess.dismiss();

            // the message depends on how many images were processed, not on the destination album
            if (this.images.size() == 1) {

                // Only a move changes the current bucket, so only moves reload the main grid; if
                // it is left empty the refresh event is sent and the activity finishes before the
                // dialogs are dismissed.
                if (operationType == 0) {
                    Toast.makeText(HPLAY_ImageSelectActivity.this, "File moved successfully.", Toast.LENGTH_LONG).show();
                    Log.e("images.size", "" + allImages.size());
                    loadImages();
                    if (allImages.size() == 0) {

                        Intent localIntent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragphoto_refresh_event");
                        localIntent.putExtra("adsphotofrag", false);
                        localIntent.putExtra("fragphoto_refresh", true);
                        BaseActivity.currentActivity.sendBroadcast(localIntent);
                        activityInstance.finish();
                        imageDialog.dismiss();
                        albumDialog.dismiss();

                    } else {
                        imageDialog.dismiss();
                        albumDialog.dismiss();
                    }

                } else if (operationType == 1) {

                    Toast.makeText(HPLAY_ImageSelectActivity.this, "File copied successfully.", Toast.LENGTH_LONG).show();
                    imageDialog.dismiss();
                    albumDialog.dismiss();
                }
            } else {
                if (operationType == 0) {
                    Toast.makeText(HPLAY_ImageSelectActivity.this, "Files moved successfully.", Toast.LENGTH_LONG).show();
                    loadImages();
                    if (allImages.size() == 0) {

                        Intent localIntent = new Intent(BaseActivity.currentActivity.getPackageName() + ".fragphoto_refresh_event");
                        localIntent.putExtra("adsphotofrag", false);
                        localIntent.putExtra("fragphoto_refresh", true);
                        BaseActivity.currentActivity.sendBroadcast(localIntent);
                        activityInstance.finish();
                        imageDialog.dismiss();
                        albumDialog.dismiss();

                    } else {
                        imageDialog.dismiss();
                        albumDialog.dismiss();
                    }
                } else if (operationType == 1) {
                    Toast.makeText(HPLAY_ImageSelectActivity.this, "Files copied successfully.", Toast.LENGTH_LONG).show();
                    imageDialog.dismiss();
                    albumDialog.dismiss();


                }

            }

        }
    }

    /**
     * Unflags every item in allImages, so the check after the loop always finds nothing and hides
     * the bottom bar; counters, both modes and the select-all icon are reset and the adapter
     * redrawn. Needs allImages, bottomBar, selectAllButton and mainAdapter to be set.
     */
    public final void clearSelection() {
        int size = allImages.size();
        for (int i = 0; i < size; i++) {
            allImages.get(i).selected = false;
        }

        if (getSelectedImages().size() >= 1) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }

        selectedCount = 0;
        allSelected = false;
        selectionMode = false;
        selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list of the flagged items in allImages order on every call, so callers that
     * call it several times in a row rescan the whole list each time.
     */
    public final ArrayList<VideoItem> getSelectedImages() {
        ArrayList<VideoItem> images = new ArrayList<>();
        int size = allImages.size();
        for (int i = 0; i < size; i++) {
            if (allImages.get(i).selected) {

                images.add(allImages.get(i));
            }
        }
        return images;
    }

    /**
     * Flips the flag of the item at position in the list the adapter passed and moves
     * selectedCount by one. Tapping two items gives 2, untapping both brings it to 0, which ends
     * selection mode and resets the select-all icon. The bottom bar follows getSelectedImages,
     * which reads allImages rather than the given list.
     */
    public void toggleSelection(ArrayList<VideoItem> selectedImages, int position) {
        selectionMode = true;
        selectedImages.get(position).selected = !selectedImages.get(position).selected;
        selectedCount = selectedImages.get(position).selected ? selectedCount + 1 : selectedCount - 1;

        if (selectedCount <= 0) {
            selectionMode = false;
            allSelected = false;
            selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
        }
        bottomBar.setVisibility(getSelectedImages().size() >= 1 ? View.VISIBLE : View.GONE);

        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the full-screen layout, registers reloadReceiver, reads the album name and bucket
     * id, wires every button to onClick and loads the grid. The order matters: loader and
     * imageGrid are found before loadImages, while bottomBar, the bottom buttons and
     * imagesLoadedListener are assigned after it.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.hplay_inner_image_select_activity);

        AdManager.getInstance(this)
                .showNativeAd((ViewGroup) findViewById(R.id.native_container),
                        "EFEBEB", "2", AdManager.nativeIds[2], "");
        // This same object is what the tasks later reach as BaseActivity.currentActivity to send
        // the refresh broadcast.
        currentActivity = this;
        activityInstance = this;
        // One receiver instance serves all three package-prefixed actions, and onDestroy
        // unregisters that one instance.
        registerReceiver(reloadReceiver, new IntentFilter(getPackageName() + ".innerimgsimple_event"));
        registerReceiver(reloadReceiver, new IntentFilter(getPackageName() + ".act_scroll"));
        registerReceiver(reloadReceiver, new IntentFilter(getPackageName() + ".act_image_reload"));
        Intent receivedIntent = getIntent();
        if (receivedIntent == null) {
            finish();
        }

        boolean isMultiple = getIntent().getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        albumName = receivedIntent.getStringExtra("album");
        bucketId = receivedIntent.getStringExtra("bucketid");

        preferences = new PrefsHelper(getApplicationContext());
        toolbar = findViewById(R.id.my_toolbar);
        backButton = toolbar.findViewById(R.id.btnBack);
        selectAllButton = toolbar.findViewById(R.id.btnSelectAll);
        lockButton = toolbar.findViewById(R.id.btnLockImage);
        sortButton = toolbar.findViewById(R.id.btnSortImage);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(albumName);
        toolbarTitle.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        setSupportActionBar(toolbar);
        TextView textView = findViewById(R.id.text_view_error);
        textView.setVisibility(View.INVISIBLE);
        loader = findViewById(R.id.loader);

        imageGrid = findViewById(R.id.grid_view_image_select);
        loadImages();


        bottomBar = findViewById(R.id.linearLayout6);
        editButton = findViewById(R.id.edit_ic);
        deleteButton = findViewById(R.id.delete_ic);
        renameButton = findViewById(R.id.rename_ic);
        shareButton = findViewById(R.id.share_ic);
        moveButton = findViewById(R.id.move_ic);
        copyButton = findViewById(R.id.copy_ic);
        doneButton = findViewById(R.id.btn_done);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        editButton.setVisibility(View.GONE);

        applyFont((ViewGroup) findViewById(android.R.id.content));

        imagesLoadedListener = new ImagesLoadedHandler();

        // With nothing stored the index is 0, the first background.
        themeIndex = getSharedPreferences("position", MODE_PRIVATE).getInt("pos", 0);


        applyToolbarTheme();

    }

    /**
     * Receives the sorted list from SortingDialog, publishes it as displayImages and rebuilds the
     * adapter over it. In its item listener a tap in selection mode toggles the item; otherwise it
     * stores the position, marks PlayerConstants.currentPath and shows an interstitial whose
     * ImageSelectOpenListener gets the position. A long tap always toggles, which also turns
     * selection mode on.
     */
    public class ImagesLoadedHandler implements ListLoadCallback {
        @Override
        public void onListSorted(ArrayList<VideoItem> is) {

            HPLAY_ImageSelectActivity.displayImages = new ArrayList<>();
            HPLAY_ImageSelectActivity.displayImages = is;

            mainAdapter = new VideoSelectAdapter(HPLAY_ImageSelectActivity.this, getApplicationContext(), HPLAY_ImageSelectActivity.displayImages);
            imageGrid.setAdapter(mainAdapter);
            loader.setVisibility(View.GONE);
            imageGrid.setVisibility(View.VISIBLE);
            updateGridColumns(getResources().getConfiguration().orientation);
            mainAdapter.itemListener = new AlbumActionListener() {
                @Override
                public void onItemClick(Object object, Object integer) {
                    // The adapter hands over its current list and index as Object, so they are
                    // cast back; that list replaces displayImages so clickedPosition indexes the
                    // list the user actually saw.
                    ArrayList<VideoItem> Temp = (ArrayList<VideoItem>) object;
                    int position = (Integer) integer;
                    HPLAY_ImageSelectActivity.displayImages = new ArrayList<>();
                    HPLAY_ImageSelectActivity.displayImages = Temp;

                    if (selectionMode) {
                        toggleSelection(Temp, position);
                    } else {
                        clickedPosition = position;

                        PlayerConstants.currentPath = "ImageSelectActivity";
                        AdManager.getInstance(HPLAY_ImageSelectActivity.this)
                                .showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_ImageSelectActivity.this, new ImageSelectOpenListener(HPLAY_ImageSelectActivity.this, position), "", AdManager.forwardAdMode);
                    }
                }

                @Override
                public void onMoreClick(Object object, Object integer, Object view) {
                    ArrayList<VideoItem> is = (ArrayList<VideoItem>) object;
                    int i = (Integer) integer;
                    View view1 = (View) view;
                }

                @Override
                public void onItemLongClick(Object object, Object integer) {
                    ArrayList<VideoItem> Temp = (ArrayList<VideoItem>) object;
                    int position = (Integer) integer;
                    HPLAY_ImageSelectActivity.displayImages = new ArrayList<>();
                    HPLAY_ImageSelectActivity.displayImages = Temp;
                    toggleSelection(Temp, position);
                }

            };
        }
    }

    /**
     * editReceiver may never have been registered or may have unregistered itself, and
     * unregisterReceiver then throws IllegalArgumentException, which is ignored. The static
     * allImages is set to null so the next instance does not start from this bucket's items, and
     * the adapter's list and context are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.reloadReceiver);
        try {
            unregisterReceiver(editReceiver);
        } catch (IllegalArgumentException ignored) {
        }

        allImages = null;
        if (mainAdapter != null) {
            mainAdapter.items = null;
            mainAdapter.context = null;
        }
        imageGrid.setOnItemClickListener(null);
    }

    /**
     * Indices 0 to 11 select bg_theme1 to bg_theme12; any other value leaves the current
     * background in place.
     */
    public void applyToolbarTheme() {
        if (themeIndex == 0) {
            toolbar.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themeIndex == 1) {
            toolbar.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themeIndex == 2) {
            toolbar.setBackgroundResource(R.drawable.bg_theme3);
        }
        if (themeIndex == 3) {
            toolbar.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themeIndex == 4) {
            toolbar.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themeIndex == 5) {
            toolbar.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themeIndex == 6) {
            toolbar.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themeIndex == 7) {
            toolbar.setBackgroundResource(R.drawable.bg_theme8);
        }
        if (themeIndex == 8) {
            toolbar.setBackgroundResource(R.drawable.bg_theme9);
        }
        if (themeIndex == 9) {
            toolbar.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themeIndex == 10) {
            toolbar.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themeIndex == 11) {
            toolbar.setBackgroundResource(R.drawable.bg_theme12);
        }

    }

    /**
     * Back closes one level at a time: the album image dialog, then the album list, and only then
     * the screen, which finishes after AdManager2's back interstitial completes.
     */
    @Override
    public void onBackPressed() {
        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
        } else if (albumDialog != null && albumDialog.isShowing()) {
            albumDialog.dismiss();
        } else {
            AdManager2.getInstance(this)
                    .showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            finish();
                        }
                    }, "", AdManager.backAdMode);
        }
    }

    /**
     * Only the main grid is laid out again for the new orientation; the album dialogs keep the
     * columns set when they were built.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridColumns(newConfig.orientation);
    }

    /**
     * Turns the search action into a SearchView with white text and a hint made of a search icon
     * followed by "enter name"; each text change and each submit is passed to the main adapter's
     * filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        if (search != null) {
            searchView = (SearchView) search.getActionView();
            EditText searchPlate = searchView.findViewById(R.id.search_src_text);
            ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
            searchPlate.setHintTextColor(getResources().getColor(R.color.uvv_light_gray));
            searchPlate.setTextColor(Color.WHITE);
            Drawable icon = getResources().getDrawable(R.drawable.ic_search);
            // The icon is 1.5 times the text size, so 42-pixel text gives a 63-pixel icon, and the
            // ImageSpan replaces the first of the two leading spaces.
            int iconSize = (int) (((double) searchPlate.getTextSize()) * 1.5D);
            icon.setBounds(0, 0, iconSize, iconSize);
            SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
            ssb.append("enter name");
            ssb.setSpan(new ImageSpan(icon), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchPlate.setHint(ssb);

            if (searchClose != null) {
                ImageView imgClose = searchView.findViewById(R.id.search_close_btn);
                imgClose.setImageResource(R.drawable.search_close);
                searchClose.setColorFilter(ColorUtils.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            }

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit filters the current mainAdapter and then clears focus from the search
                    // view.
                    mainAdapter.getFilter().filter(query);
                    searchView.clearFocus();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    mainAdapter.getFilter().filter(newText);
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home button is handled, through the same back logic; every other item returns
        // false.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        // The theme is read again so a change made on another screen shows on return. Both
        // interstitials are loaded ahead: AdManager with interstitialIds[1], and AdManager2, the
        // instance onBackPressed uses, with interstitialIds[2].
        super.onResume();
        themeIndex = getSharedPreferences("position", MODE_PRIVATE).getInt("pos", 0);
        applyToolbarTheme();
        AdManager.getInstance(this)
                .loadInterstitial(this, AdManager.interstitialIds[1], "");

        AdManager2.getInstance(this)
                .loadInterstitial(this, AdManager.interstitialIds[2], "");
    }
}
