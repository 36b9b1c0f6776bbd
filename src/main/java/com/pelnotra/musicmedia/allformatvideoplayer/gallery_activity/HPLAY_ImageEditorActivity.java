/*
 * Shows a list of images full screen in a ViewPager and lets the user share, delete, rename, copy
 * or move to another album, hide into a vault, restore, set as wallpaper, view details, pick a
 * page effect or run a slideshow. onCreate uses the "activityname" extra to choose which static
 * list to page through, wires every button to the single onClick switch, and keeps
 * currentPosition, imagePath and the page counter in step with the visible page. onClick either
 * acts at once or opens a dialog whose buttons get listener objects that hold this activity. The
 * inner AsyncTasks change files and MediaStore rows in doInBackground. Then, on the UI thread,
 * they rebuild allImages or remove an item from it, set a new ImagePagerAdapter and page, and send
 * a broadcast built by StringUtils.buildAction that carries the position.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode.HPLAY_EditImageActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;
import app.gallery.BaseActivity;
import app.gallery.ImageEditorBackKeyListener;
import app.gallery.ImageEditorCancelListener;
import app.gallery.ImageEditorCancelListener2;
import app.gallery.ImageEditorCloseListener;
import app.gallery.ImageEditorDeleteListener;
import app.gallery.ImageEditorDialogCloseListener;
import app.gallery.ImageEditorDialogRunListener;
import app.gallery.ImageEditorDismissListener;
import app.gallery.ImageEditorDismissListener2;
import app.gallery.ImageEditorExitClickListener;
import app.gallery.ImageEditorHideListener;
import app.gallery.ImageEditorItemClickListener;
import app.gallery.ImageEditorOperationListener;
import app.gallery.ImageEditorPopupDismissListener;
import app.gallery.ImageEditorSaveListener;
import app.gallery.ImagePagerAdapter;
import app.gallery.ImageRenameListener;
import app.gallery.SlideDelayClickListener;
import app.gallery.adapter.AlbumGridAdapter2;
import app.gallery.adapter.ImageSelectAdapter2;
import app.gallery.adapter.StringListAdapter;
import app.gallery.state.PlayerConstants;
import app.gallery2.HiddenImageFragment;

import j.g_2;

import files.FileExtensions;
import app.prefs.FileUtils;

import common.AppUtils;

import listener.ImageClickListener;

import model.AlbumInfo;
import model.VideoItem;

import transformer.AccordionPageTransformer;
import transformer.BackgroundToForegroundPageTransformer;
import transformer.CubeInPageTransformer;
import transformer.CubeOutPageTransformer;
import transformer.DefaultPageTransformer;
import transformer.DepthPagePageTransformer;
import transformer.DrawerPageTransformer;
import transformer.FlipHorizontalPageTransformer;
import transformer.FlipVerticalPageTransformer;
import transformer.ForegroundToBackgroundPageTransformer;
import transformer.RotateDownPageTransformer;
import transformer.RotateUpPageTransformer;
import transformer.ScaleInOutPageTransformer;
import transformer.StackPageTransformer;
import transformer.TabletPageTransformer;
import transformer.ZoomInPageTransformer;
import transformer.ZoomOutPageTransformer;
import transformer.ZoomOutSlidePageTransformer;

import util.StringUtils;

import app.state.AppState;

/**
 * Implements View.OnClickListener, so one onClick switch on the view id handles every toolbar,
 * bottom-bar and options-menu view that onCreate registers with this as listener.
 */
@SuppressLint("WrongConstant")
public class HPLAY_ImageEditorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The list the pager shows. onCreate assigns it the static list of the screen that opened the
     * viewer, as a reference and not a copy. So the removals done by the delete and restore tasks,
     * and the clear and addAll done by reloads, also change that screen's list.
     */
    public static ArrayList<VideoItem> allImages;
    /**
     * Replaced by MoveCopyImageTask after a copy or move with the destination album's images; it
     * then backs the album image grid.
     */
    public static ArrayList<VideoItem> bucketImages = new ArrayList<>();
    /**
     * Filled once by the static block below; each entry holds a ViewPager.PageTransformer class
     * and its simple name.
     */
    public static final ArrayList<PageTransformerEntry> pageClasses = new ArrayList<>();
    public ClipboardManager clipboardManager;
    /**
     * Each task that rebuilds the list sets this to a new instance and hands it to viewPager,
     * instead of updating the old one.
     */
    public ImagePagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public AlbumGridAdapter2 albumAdapter;
    public ImageSelectAdapter2 imageGridAdapter;
    public String imagePath;
    public Handler handler;
    /**
     * The second-level picker dialog that lists the images of a chosen album. onBackPressed
     * dismisses it before albumDialog, and MoveCopyImageTask dismisses both when it ends, so both
     * must exist by then.
     */
    public Dialog albumImageDialog;
    public ImageView shareButton, deleteButton, editButton, effectButton, wallpaperButton, slideShowButton, detailsButton, moreOptionButton,
            brightnessIcon, brightnessSelectedIcon;
    public RadioGroup radioGroup;
    public LinearLayout bottomLayout, moreLayout, brightnessRow;
    public RelativeLayout optionsLayout;
    public VideoView videoView;
    public Typeface typeface;
    public GridView albumGridView, albumImageGridView;
    public Dialog albumDialog;
    public ViewPager viewPager;
    public TextView pageCounter, copyToOption, moveToOption, secureOption, unsecureOption, renameOption, setWallpaperOption, shareOption,
            detailOption, deleteOption, editOption, copyPathOption;
    /**
     * Request code for both wallpaper choosers. onActivityResult shows the success toast only when
     * this code comes back with RESULT_OK.
     */
    public int requestCode = 111;
    /**
     * Set from the "activityname" extra. It chooses which static list allImages points at, which
     * option rows are visible and which scroll broadcast onPageSelected sends. "HidePhotoFragment"
     * also blocks renaming and routes delete to the hidden-image dialog.
     */
    public String activityName = "null";
    /**
     * Set to the effect dialog each time the effect button is pressed; it stays null until then.
     */
    public g_2 alertDialog = null;
    /**
     * One-shot receiver: it unregisters itself on the first broadcast it gets. It opens
     * HPLAY_EditImageActivity for imagePath only while PlayerConstants.currentPath still holds
     * "EditImageActivity", and clears that flag after starting it.
     */
    public BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Because it unregisters first, each registration made in onClick handles exactly one
            // broadcast, and each press of edit registers again.
            HPLAY_ImageEditorActivity.this.unregisterReceiver(HPLAY_ImageEditorActivity.this.unlockReceiver);

            if (PlayerConstants.currentPath.equals("EditImageActivity")) {
                Intent in = new Intent(HPLAY_ImageEditorActivity.this, HPLAY_EditImageActivity.class);
                // Concatenating with "" turns a null imagePath into the text "null" instead of
                // passing a null extra.
                in.putExtra("imagepath", "" + HPLAY_ImageEditorActivity.this.imagePath);
                HPLAY_ImageEditorActivity.this.startActivity(in);
                PlayerConstants.currentPath = "";
            }
        }
    };
    /**
     * MediaStore bucket id of the album being viewed, from the "bucketid" extra. The reload
     * queries in reloadImagesIntoPager and RenameImageTask list only this bucket.
     */
    public String bucketId = "null";
    /**
     * Page index that SlideShowRunnable advances; it is kept apart from currentPosition.
     */
    public int slideIndex = 0;
    /**
     * currentPosition is the 0-based index of the visible image. deletedPosition is written by the
     * delete and vault tasks; when it is nonzero, later reloads mark surviving items as hidden.
     * backPressCount is read and reset by the album dialog's key listener.
     */
    public int currentPosition = 1, deletedPosition = 0, backPressCount = 0;
    /**
     * Column order matters: index 0 is the id, 1 the display name, 2 the file path and 3 the date
     * added. The reload loops look columns up by these indices.
     */
    public final String[] imageProjection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED};
    /**
     * currentPage mirrors the selected page and is where RenameImageTask returns the pager.
     * slideDelayMillis starts at 1000 ms.
     */
    public int currentPage = 0, slideDelayMillis = 1000;
    /**
     * The timer and flag are set while a slideshow runs. A tap on a page or a touch on the pager
     * stops it by cancelling, purging and nulling the timer and showing the controls again.
     */
    public Timer slideShowTimer;
    public boolean slideShowRunning = false;
    /**
     * Count from the "totalimage" extra. It is used only for the first counter text; later counter
     * texts use allImages.size().
     */
    public int totalImages = 0;

    // Same order as the effect names shown in the effect dialog
    static {
        pageClasses.add(new PageTransformerEntry(DefaultPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(AccordionPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(BackgroundToForegroundPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(CubeInPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(CubeOutPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(DepthPagePageTransformer.class));
        pageClasses.add(new PageTransformerEntry(FlipHorizontalPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(FlipVerticalPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(ForegroundToBackgroundPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(RotateDownPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(RotateUpPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(ScaleInOutPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(StackPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(TabletPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(ZoomInPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(ZoomOutSlidePageTransformer.class));
        pageClasses.add(new PageTransformerEntry(ZoomOutPageTransformer.class));
        pageClasses.add(new PageTransformerEntry(DrawerPageTransformer.class));
    }

    /**
     * Rebuilds the shared allImages from MediaStore for the activity's bucketId and puts the pager
     * back at currentPosition. The move and vault tasks call it after they change files. The first
     * pass remembers the ids of items whose files still exist, but only while deletedPosition is
     * nonzero; those ids become the isHide flag of the rebuilt items.
     */
    public static void reloadImagesIntoPager(HPLAY_ImageEditorActivity activity) {
        Set<Long> hideIds = new HashSet<>();
        // Errors while scanning the old list are only logged, and the reload goes on with whatever
        // ids were gathered.
        try {
            if (HPLAY_ImageEditorActivity.allImages != null) {
                for (int i1 = 0; i1 < HPLAY_ImageEditorActivity.allImages.size(); i1++) {
                    File onlyFile = new File(HPLAY_ImageEditorActivity.allImages.get(i1).path);
                    if (onlyFile.exists()) {
                        VideoItem item = HPLAY_ImageEditorActivity.allImages.get(i1);
                        if (activity.deletedPosition != 0) {
                            hideIds.add(item.id);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ImageEditorActivity", "run: " + e);
        }


        // Rows are sorted by DATE_ADDED with no direction given, which SQL treats as ascending, so
        // the pages run from oldest to newest added.
        Cursor imageListCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                activity.imageProjection, MediaStore.Images.ImageColumns.BUCKET_ID + " =?", new String[]{activity.bucketId},

                MediaStore.Images.ImageColumns.DATE_ADDED);


        // getCount only sizes the list up front; rows whose file is gone are skipped, so the list
        // can end up shorter than the cursor.
        final List<VideoItem> list = new ArrayList<>(imageListCursor.getCount());

        // For an empty bucket moveToFirst returns false and the list stays empty; with
        // currentPosition 0 the counter then reads "1/0".
        if (imageListCursor.moveToFirst()) {
            int idColumn = imageListCursor.getColumnIndex(activity.imageProjection[0]);
            int nameColumn = imageListCursor.getColumnIndex(activity.imageProjection[1]);
            int pathColumn = imageListCursor.getColumnIndex(activity.imageProjection[2]);
            do {

                long id = imageListCursor.getLong(idColumn);
                String name = imageListCursor.getString(nameColumn);
                String path = imageListCursor.getString(pathColumn);
                boolean isHide = hideIds.contains(id);


                File onlyFile = new File(path);
                // MediaStore rows can outlive their files, so each path is checked on disk before
                // it becomes a page.
                if (onlyFile.exists()) {
                    // The fourth and fifth constructor arguments, which MoveToVaultTask fills with
                    // the vault copy's path and folder, are the string "null" here.
                    list.add(new VideoItem(id, name, path, "null", "null", isHide));
                }

            } while (imageListCursor.moveToNext());
        }
        imageListCursor.close();


        if (HPLAY_ImageEditorActivity.allImages == null) {
            HPLAY_ImageEditorActivity.allImages = new ArrayList<>();
        }

        // Clearing and refilling, rather than reassigning, keeps the list object onCreate took
        // from the opening screen (unless it was null above), so that screen sees the new contents
        // too.
        HPLAY_ImageEditorActivity.allImages.clear();
        HPLAY_ImageEditorActivity.allImages.addAll(list);

        // A new adapter is built instead of notifying the old one. setAdapter starts the pager
        // over, so setCurrentItem has to come after it.
        activity.pagerAdapter = new ImagePagerAdapter(activity, HPLAY_ImageEditorActivity.allImages);

        activity.viewPager = activity.findViewById(R.id.container);
        activity.viewPager.setAdapter(activity.pagerAdapter);

        activity.viewPager.setCurrentItem(activity.currentPosition);

        // For example, with currentPosition 2 and seven images left, the counter reads "3/7".
        activity.pageCounter.setText((activity.currentPosition + 1) + "/" + HPLAY_ImageEditorActivity.allImages.size());
    }

    /**
     * Lets the user pick a destination album for the current image. isMove is true from the "Move
     * to" option and false from "Copy to", and it is only passed on to ImageEditorSaveListener
     * together with the chosen folder and bucket id. The first dialog is an album grid; choosing
     * an album opens a second dialog with that album's images and a paste button.
     */
    @SuppressLint("ResourceType")
    public void showAlbumPicker(boolean isMove) {
        albumDialog = new Dialog(this, R.style.MyDialog);
        albumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        albumDialog.setCancelable(false);
        albumDialog.setContentView(R.layout.hplay_album_dialog);
        ImageView btnBack = albumDialog.findViewById(R.id.btnBack);
        TextView toolbarTitle = albumDialog.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Select Image Album");
        toolbarTitle.setVisibility(View.VISIBLE);
        albumGridView = albumDialog.findViewById(R.id.albumGridView);
        Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};

        // All images are queried with no filter or order. One AlbumInfo is made per distinct
        // bucket, and the first row met in each bucket supplies its name, cover path and folder.
        Cursor cursor = getContentResolver().query(IMAGE_URI, projection, null, null, null);
        ArrayList<AlbumInfo> list = new ArrayList<>();
        ArrayList<String> bucketIdList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                AlbumInfo album = new AlbumInfo();
                album.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                // A bucket that is already in bucketIdList is skipped, so later rows of a known
                // bucket add nothing.
                if (!bucketIdList.contains(album.bucketId)) {
                    album.name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    album.cover = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    File file = new File(absolutePath).getAbsoluteFile();
                    album.folderPath = file.getParent();
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String bucketIdArg = "" + album.bucketId;
                    ArrayList<String> paths = new ArrayList<>();
                    // For each new bucket, a second query collects every image path in it into
                    // album.images, which goes to the grid adapter with the album.
                    Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                            MediaStore.Images.Media.BUCKET_ID + " = ?", new String[]{bucketIdArg}, null);
                    if (c.moveToFirst()) {
                        int pathColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        int name = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        do {
                            String imgPath = c.getString(pathColumn);
                            Log.e("data", imgPath + "==" + c.getString(name));
                            paths.add(imgPath);
                        } while (c.moveToNext());
                    }
                    c.close();
                    album.images = paths;
                    list.add(album);
                    bucketIdList.add(album.bucketId);
                }
            }
            cursor.close();
        }
        albumAdapter = new AlbumGridAdapter2(this, list);
        albumGridView.setAdapter(albumAdapter);
        // Portrait gives 2 columns and other orientations 4, and each cell gets the screen width
        // divided by that count. For example, a 1080-pixel-wide portrait screen gives 540-pixel
        // cells.
        int orientation = getResources().getConfiguration().orientation;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Update the columns for the adapter
        int numColumns = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 2 : 4;
        albumAdapter.imageSize = (orientation == Configuration.ORIENTATION_PORTRAIT) ? displayMetrics.widthPixels / 2 : displayMetrics.widthPixels / 4;
        albumGridView.setNumColumns(numColumns);

        albumGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returns without opening the image dialog when no album was found.
                if (list == null || list.isEmpty()) return;
                // The album's folder, bucket id and name are captured here for the image dialog
                // title and for the paste listener.
                File files1 = new File(list.get(i).folderPath);
                String bucketId = list.get(i).bucketId;
                String name = list.get(i).name;
                Log.e("ImageEditorActivity", "onItemClick: " + files1);
                albumImageDialog = new Dialog(HPLAY_ImageEditorActivity.this, R.style.MyDialog);
                albumImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                albumImageDialog.setCancelable(false);
                albumImageDialog.setContentView(R.layout.hplay_dialog_album_image);
                ImageView imageBackButton = albumImageDialog.findViewById(R.id.btnBack);
                TextView imageDialogTitle = albumImageDialog.findViewById(R.id.toolbarTitle);
                imageDialogTitle.setText(name);
                imageDialogTitle.setVisibility(View.VISIBLE);
                albumImageGridView = albumImageDialog.findViewById(R.id.albumGridView);
                // Same bucket query and existence check as reloadImagesIntoPager, but only the
                // paths are kept, in items built with the no-argument VideoItem constructor.
                final Cursor imageListCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageProjection, MediaStore.Images.ImageColumns.BUCKET_ID + " =?", new String[]{bucketId},

                        MediaStore.Images.ImageColumns.DATE_ADDED);


                final ArrayList<VideoItem> imageList = new ArrayList<>(imageListCursor.getCount());

                if (imageListCursor.moveToFirst()) {
                    do {
                        String path = imageListCursor.getString(imageListCursor.getColumnIndex(imageProjection[2]));
                        File onlyFile = new File(path);
                        if (onlyFile.exists()) {
                            VideoItem item1 = new VideoItem();
                            item1.path = path;
                            imageList.add(item1);
                        }
                    } while (imageListCursor.moveToNext());
                }
                imageListCursor.close();
                imageGridAdapter = new ImageSelectAdapter2(HPLAY_ImageEditorActivity.this, imageList);
                albumImageGridView.setAdapter(imageGridAdapter);
                // updateGridColumns writes to albumImageGridView, so it has to run after that
                // field is set just above.
                updateGridColumns(getResources().getConfiguration().orientation);
                imageGridAdapter.notifyDataSetChanged();
                albumImageDialog.setOnKeyListener(new ImageEditorBackKeyListener(HPLAY_ImageEditorActivity.this));
                imageBackButton.setOnClickListener(new ImageEditorDismissListener(HPLAY_ImageEditorActivity.this));
                LinearLayout btnPaste = albumImageDialog.findViewById(R.id.btnPaste);
                // When the layout shows the paste button, thumbnail clicks are switched off and
                // the paste button becomes the only action in this dialog.
                if (btnPaste.getVisibility() == View.VISIBLE) {
                    albumImageGridView.setOnItemClickListener(null);
                }
                btnPaste.setOnClickListener(new ImageEditorSaveListener(HPLAY_ImageEditorActivity.this, files1, isMove, bucketId, btnPaste));
                applyFont((ViewGroup) albumImageDialog.findViewById(android.R.id.content));
                albumImageDialog.show();
            }
        });
        // Both picker dialogs are not cancelable, so this back button and the key listener below
        // are the ways to close them.
        btnBack.setOnClickListener(view -> albumDialog.dismiss());

        // Back with backPressCount at 0 calls the activity's onBackPressed, which dismisses the
        // open picker dialog instead of leaving the viewer, and consumes the key. Any other key,
        // or back with a nonzero count, resets the count and leaves the event to the dialog.
        albumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (backPressCount == 0) {
                        onBackPressed();
                        return true;
                    }
                }
                backPressCount = 0;
                return false;
            }
        });
        applyFont((ViewGroup) albumDialog.findViewById(android.R.id.content));
        albumDialog.show();
    }

    @SuppressLint("ResourceType")
    public void showImageDetails() {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.hplay_image_detail_dialog);
        dialog.setCancelable(true);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setTypeface(typeface);
        TextView txtImageName = dialog.findViewById(R.id.txtImageName);
        txtImageName.setTypeface(typeface);
        TextView txtImagePath = dialog.findViewById(R.id.txtImagePath);
        txtImagePath.setTypeface(typeface);
        TextView txtImageSize = dialog.findViewById(R.id.txtImageSize);
        txtImageSize.setTypeface(typeface);
        TextView txtImageDate = dialog.findViewById(R.id.txtImageDate);
        txtImageDate.setTypeface(typeface);
        TextView btnCloseDialog = dialog.findViewById(R.id.btnCloseDialog);
        btnCloseDialog.setTypeface(typeface);
        try {
            File file = new File(imagePath);
            if (file.exists()) {
                Date lastModDate = new Date(file.lastModified());
                // Size is truncated to whole KB, and above 1024 KB it is shown in MB. A
                // 3,500,000-byte file is 3417 KB and shows "3.34 MB"; an 800 KB file shows "800.00
                // KB".
                int filesize = (int) (file.length() / 1024);
                String name = FileUtils.getFileName(imagePath);
                txtImageName.setText(name);
                txtImagePath.setText(imagePath);
                txtImageSize.setText(filesize > 1024
                        ? new DecimalFormat("0.00").format(filesize / 1024.0) + " MB" + ""
                        : new DecimalFormat("0.00").format(filesize) + " KB" + "");
                // Date.toString gives Java's default date text, not a localized format.
                txtImageDate.setText(lastModDate + "");
                Log.e("ImageEditorActivity", "date: " + lastModDate);
                Log.e("ImageEditorActivity", "length: " + filesize);
                Log.e("ImageEditorActivity", "filename: " + name);
                Log.e("ImageEditorActivity", "imagePath: " + imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets the album-image grid to 2 columns in portrait and 4 otherwise. When an adapter exists,
     * it also sets the adapter's cell size to the screen width divided by that count.
     * albumImageGridView must already be set.
     */
    public final void updateGridColumns(int orientation) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int numOfColumns = 4;

        if (imageGridAdapter != null)
            imageGridAdapter.imageSize = orientation == Configuration.ORIENTATION_PORTRAIT ? (displayMetrics.widthPixels / 2) : (displayMetrics.widthPixels / numOfColumns);

        albumImageGridView.setNumColumns(orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : numOfColumns);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.btnShareImage:
                try {
                    // The file is offered through this app's FileProvider authority, the package
                    // name plus ".provider". getUriForFile throws for paths outside the provider's
                    // configured roots, and the catch only prints that.
                    Uri uri = FileProvider.getUriForFile(this, HPLAY_ImageEditorActivity.this
                            .getApplicationContext().getPackageName() + ".provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnDeleteImage: {
                String file = imagePath;
                File file2 = new File(file);
                // The toolbar delete removes only the MediaStore row matching the path; the file
                // itself is left. Then currentPosition steps back one unless it is 0, and the
                // adapter is refreshed.
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file2.getPath()});
                if (currentPosition > 0) {
                    currentPosition--;
                }
                pagerAdapter.refresh();
                break;
            }

            case R.id.btnImageEffect: {
                g_2.a_2 builder = new g_2.a_2(HPLAY_ImageEditorActivity.this, R.style.alert_dialog);
                LayoutInflater li1 = getLayoutInflater();
                View view = li1.inflate(R.layout.hplay_effect_dialog_listview, null);
                builder.a.q = view;
                TextView txtTitle1 = view.findViewById(R.id.txtTitle);
                txtTitle1.setTypeface(typeface);
                LinearLayout lin_main = view.findViewById(R.id.lin_main);
                lin_main.setBackgroundColor(Color.TRANSPARENT);
                ListView listView = view.findViewById(R.id.listView1);
                // The effect names are literal strings here. Adding a transformer to pageClasses
                // needs a matching name at the same index in this array.
                StringListAdapter adapter = new StringListAdapter(this, new String[]{"Default", "Accordion",
                        "BackgroundToForeground", "CubeIn", "CubeOut", "DepthPage", "FlipHorizontal",
                        "FlipVertical", "ForegroundToBackground", "RotateDown", "RotateUp", "ScaleInOut",
                        "Stack", "Tablet", "ZoomIn", "ZoomOutSlide", "ZoomOut", "Drawer"});
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new ImageEditorItemClickListener(this, adapter));
                RelativeLayout btncanceldelete = view.findViewById(R.id.btncanceldelete);
                btncanceldelete.setOnClickListener(new ImageEditorPopupDismissListener(this));
                alertDialog = builder.d();
                break;
            }

            case R.id.btnSetWallpaper: {
                // ACTION_ATTACH_DATA with a FileProvider URI and a read grant lets the chosen app
                // open the image. The "jpg" and "SET_LOCKSCREEN_WALLPAPER" entries are plain
                // extras that the receiving app may read or ignore.
                Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                wallpaperIntent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath)), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                wallpaperIntent.putExtra("jpg", "image/*");
                wallpaperIntent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                // The result comes back to onActivityResult under requestCode 111.
                startActivityForResult(Intent.createChooser(wallpaperIntent, getString(R.string.set_as)), requestCode);
                break;
            }

            case R.id.btnSlideShow: {
                // This dialog only collects the delay choice from five radio buttons. radioGroup
                // is stored in a field, replacing any earlier one, each time the dialog opens, and
                // SlideDelayClickListener gets this activity and the dialog.
                final Dialog dialog2 = new Dialog(this, R.style.alert_dialog);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.hplay_slide_show_dialog);
                dialog2.setCancelable(true);
                TextView txtTitle3 = dialog2.findViewById(R.id.txtTitle);
                txtTitle3.setTypeface(typeface);
                radioGroup = dialog2.findViewById(R.id.radioGroup);
                RadioButton radio1 = radioGroup.findViewById(R.id.radio1);
                radio1.setTypeface(typeface);
                RadioButton radio22 = radioGroup.findViewById(R.id.radio2);
                radio22.setTypeface(typeface);
                RadioButton radio3 = radioGroup.findViewById(R.id.rado3);
                radio3.setTypeface(typeface);
                RadioButton radio4 = radioGroup.findViewById(R.id.radio4);
                radio4.setTypeface(typeface);
                RadioButton radio5 = radioGroup.findViewById(R.id.radio5);
                radio5.setTypeface(typeface);
                Button btnOkSlideShowDailog = dialog2.findViewById(R.id.btnOkSlideShowDailog);
                btnOkSlideShowDailog.setTypeface(typeface);
                btnOkSlideShowDailog.setOnClickListener(new SlideDelayClickListener(this, dialog2));
                RelativeLayout btnCancelSlideShowDialog = dialog2.findViewById(R.id.btnCancelSlideShowDialog);
                btnCancelSlideShowDialog.setOnClickListener(new ImageEditorCloseListener(this, dialog2));
                dialog2.show();
                break;
            }

            // A tap on the options layer itself closes it, and the more-options button opens it.
            case R.id.rel_op_main:
                optionsLayout.setVisibility(View.GONE);
                break;
            case R.id.btnmoreoption:
                optionsLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.btnImageDetails:
                showImageDetails();
                break;

            // The editor opens when the "EditImageActivity" broadcast reaches unlockReceiver while
            // this flag is set.
            case R.id.btnEditImnage:
            case R.id.txt_edit:
                optionsLayout.setVisibility(View.GONE);
                // The flag is set and the receiver registered before the broadcast goes out. The
                // receiver only acts while the flag holds, and an unregistered receiver would miss
                // the broadcast.
                PlayerConstants.currentPath = "EditImageActivity";
                registerReceiver(unlockReceiver, new IntentFilter("EditImageActivity"));
                sendBroadcast(new Intent("EditImageActivity"));
                break;
            case R.id.txt_move_to:
                optionsLayout.setVisibility(View.GONE);
                showAlbumPicker(true);
                break;

            case R.id.txt_share: {
                optionsLayout.setVisibility(View.GONE);
                String file4 = imagePath;
                Uri uri1 = null;
                try {
                    uri1 = FileProvider.getUriForFile(this, HPLAY_ImageEditorActivity.this
                            .getApplicationContext().getPackageName() + ".provider", new File(file4));
                    Intent shareIntent2 = new Intent(Intent.ACTION_SEND);
                    shareIntent2.setType("image/*");
                    shareIntent2.putExtra(Intent.EXTRA_STREAM, uri1);
                    startActivity(Intent.createChooser(shareIntent2, "Share Image"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.txt_Copy_Path: {
                optionsLayout.setVisibility(View.GONE);
                // The full path goes to the clipboard as plain text under the label "text".
                ClipData clip = ClipData.newPlainText("text", imagePath);
                clipboardManager.setPrimaryClip(clip);
                optionsLayout.setVisibility(View.GONE);
                Toast toast = Toast.makeText(HPLAY_ImageEditorActivity.this, "Path copied successfully.", Toast.LENGTH_LONG);
                toast.show();
                break;
            }
            case R.id.txt_Set_as_wallpaper: {
                optionsLayout.setVisibility(View.GONE);
                Intent wallpaperIntent2 = new Intent(Intent.ACTION_ATTACH_DATA);
                wallpaperIntent2.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath)), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                wallpaperIntent2.putExtra("jpg", "image/*");
                wallpaperIntent2.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                startActivityForResult(Intent.createChooser(wallpaperIntent2, getString(R.string.set_as)), requestCode);
                break;
            }

            case R.id.txt_rename:
                optionsLayout.setVisibility(View.GONE);
                // Renaming is refused for hidden images; onCreate also hides the rename row for
                // that source. The edit field starts with FileExtensions.getBaseName of the
                // current path, and ImageRenameListener gets the field, the original path and the
                // dialog.
                if (!activityName.equals("HidePhotoFragment")) {
                    String file3 = imagePath;
                    final Dialog dialog2 = new Dialog(this, R.style.ThemeWithCorners1);

                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    StringUtils.setupDialog(0, dialog2.getWindow(), dialog2, R.layout.hplay_rename_dialog, true);
                    TextView txtTitle3 = dialog2.findViewById(R.id.txtTitle);
                    txtTitle3.setTypeface(typeface);
                    EditText editText = dialog2.findViewById(R.id.edit1);
                    editText.setText(FileExtensions.getBaseName(file3));
                    editText.setTypeface(typeface);
                    Button btnDoneRename = dialog2.findViewById(R.id.btnDoneRename);
                    btnDoneRename.setTypeface(typeface);
                    btnDoneRename.setOnClickListener(new ImageRenameListener(this, editText, file3, dialog2));
                    RelativeLayout btnCancelRename = dialog2.findViewById(R.id.btnCancelRename);
                    btnCancelRename.setOnClickListener(new ImageEditorCancelListener2(this, dialog2));
                    dialog2.show();
                }

                break;

            case R.id.txt_del:
                optionsLayout.setVisibility(View.GONE);
                // Hidden images get a dialog whose confirm button is handed the file path through
                // ImageEditorDeleteListener. Every other source goes through showDeleteDialog.
                if (activityName.equals("HidePhotoFragment")) {
                    Log.e("curr_poss", "" + currentPosition);
                    String file5 = imagePath;
                    final Dialog dialog3 = new Dialog(this, R.style.ThemeWithCorners1);
                    dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    StringUtils.setupTitledDialog(0, dialog3.getWindow(), dialog3, R.layout.hplay_delete_image_dialog, "Delete Image");
                    dialog3.setCancelable(true);
                    TextView txtTitle4 = dialog3.findViewById(R.id.txtTitle);
                    txtTitle4.setTypeface(typeface);
                    TextView exithint1 = dialog3.findViewById(R.id.exithint1);
                    exithint1.setTypeface(typeface);
                    Button btndeleteimage = dialog3.findViewById(R.id.btndeleteimage);
                    btndeleteimage.setTypeface(typeface);
                    btndeleteimage.setOnClickListener(new ImageEditorDeleteListener(this, file5, dialog3));
                    RelativeLayout btncanceldelete = dialog3.findViewById(R.id.btncanceldelete);
                    btncanceldelete.setOnClickListener(new ImageEditorDialogCloseListener(this, dialog3));
                    dialog3.show();
                } else {
                    showDeleteDialog();
                }

                break;

            case R.id.txt_secure: {
                optionsLayout.setVisibility(View.GONE);
                // When the stored "isLockStatus" is 0, the set-security-lock dialog opens instead
                // of hiding the image. Otherwise, with read/write permission, MoveToVaultTask
                // moves the file; without permission only a toast appears.
                int isLockStatus = prefsHelper.preferences.getInt("isLockStatus", 0);
                if (isLockStatus == 0) {
                    final Dialog dialog4 = new Dialog(this, R.style.ThemeWithCorners1);
                    dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    StringUtils.setupDialog(0, dialog4.getWindow(), dialog4, R.layout.hplay_set_security_lock_dialog, true);
                    TextView txtTitle4 = dialog4.findViewById(R.id.txtTitle);
                    txtTitle4.setTypeface(typeface);
                    TextView exithint2 = dialog4.findViewById(R.id.exithint1);
                    exithint2.setTypeface(typeface);
                    Button btnsetlockimage = dialog4.findViewById(R.id.btnsetlockimage);
                    btnsetlockimage.setTypeface(typeface);
                    btnsetlockimage.setOnClickListener(new ImageEditorExitClickListener(this, dialog4));
                    RelativeLayout btncanceldelete = dialog4.findViewById(R.id.btncanceldelete);
                    btncanceldelete.setOnClickListener(new ImageEditorCancelListener(this, dialog4));
                    dialog4.show();
                } else {
                    String file6 = imagePath;
                    if (AppUtils.hasReadWritePermission()) {
                        try {
                            // The catch covers starting the task; errors inside doInBackground are
                            // handled there.
                            new MoveToVaultTask(file6).execute(new Void[0]);
                        } catch (Exception e) {
                            e.getMessage();
                            Log.e("HidePhotos", "HidePhotos");
                            pagerAdapter.refresh();
                        }
                    } else {
                        Toast.makeText(this, "not Read Write", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }
            case R.id.txt_unsecure: {
                optionsLayout.setVisibility(View.GONE);
                // The unhide confirmation uses the unlock layout under the "Delete Image" title.
                // Confirm goes to ImageEditorOperationListener and cancel to
                // ImageEditorHideListener.
                final Dialog dialog4 = new Dialog(this, R.style.ThemeWithCorners1);
                dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
                StringUtils.setupTitledDialog(0, dialog4.getWindow(), dialog4, R.layout.hplay_unlock_image_dialog, "Delete Image");
                dialog4.setCancelable(true);
                TextView txtTitle4 = dialog4.findViewById(R.id.txtTitle);
                txtTitle4.setTypeface(typeface);
                TextView exithint2 = dialog4.findViewById(R.id.exithint1);
                exithint2.setTypeface(typeface);
                Button btnsetlockimage = dialog4.findViewById(R.id.btndeleteimage);
                btnsetlockimage.setTypeface(typeface);
                btnsetlockimage.setOnClickListener(new ImageEditorOperationListener(this, dialog4));
                RelativeLayout btncanceldelete = dialog4.findViewById(R.id.btncanceldelete);
                btncanceldelete.setOnClickListener(new ImageEditorHideListener(this, dialog4));
                dialog4.show();


                break;
            }

            case R.id.txt_copy_to:
                optionsLayout.setVisibility(View.GONE);
                showAlbumPicker(false);
                break;

            // Toggles between full window brightness (1) and the system level (-1), using which
            // icon is visible as the current state. Both branches add FLAG_KEEP_SCREEN_ON and
            // close the options layer.
            case R.id.txt_max_brightness:
                if (brightnessIcon.getVisibility() == View.VISIBLE) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    WindowManager.LayoutParams layout1 = getWindow().getAttributes();
                    layout1.screenBrightness = 1F;
                    getWindow().setAttributes(layout1);
                    brightnessIcon.setVisibility(View.GONE);
                    brightnessSelectedIcon.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.GONE);
                } else {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    WindowManager.LayoutParams layout2 = getWindow().getAttributes();
                    layout2.screenBrightness = -1F;
                    getWindow().setAttributes(layout2);
                    brightnessSelectedIcon.setVisibility(View.GONE);
                    brightnessIcon.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.txt_detail:
                optionsLayout.setVisibility(View.GONE);
                showImageDetails();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hplay_image_editor);
        // currentActivity is set before getColor and the broadcasts below use it as their context.
        BaseActivity.currentActivity = this;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.black));
        toolbar = findViewById(R.id.my_toolbar);
        ImageView backToSplash1 = toolbar.findViewById(R.id.btnBack);
        backToSplash1.setOnClickListener(this);
        setupToolbar(toolbar);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        pageCounter = findViewById(R.id.txtCurrentImageNo);
        shareButton = findViewById(R.id.btnShareImage);
        videoView = findViewById(R.id.videoview);
        deleteButton = findViewById(R.id.btnDeleteImage);
        effectButton = findViewById(R.id.btnImageEffect);
        wallpaperButton = findViewById(R.id.btnSetWallpaper);
        slideShowButton = findViewById(R.id.btnSlideShow);
        editButton = findViewById(R.id.btnEditImnage);
        detailsButton = findViewById(R.id.btnImageDetails);
        moreOptionButton = findViewById(R.id.btnmoreoption);
        bottomLayout = findViewById(R.id.linearLayout2);
        optionsLayout = findViewById(R.id.rel_op_main);
        detailOption = findViewById(R.id.txt_detail);
        deleteOption = findViewById(R.id.txt_del);
        editOption = findViewById(R.id.txt_edit);
        renameOption = findViewById(R.id.txt_rename);
        shareOption = findViewById(R.id.txt_share);
        copyToOption = findViewById(R.id.txt_copy_to);
        moveToOption = findViewById(R.id.txt_move_to);
        secureOption = findViewById(R.id.txt_secure);
        unsecureOption = findViewById(R.id.txt_unsecure);
        copyPathOption = findViewById(R.id.txt_Copy_Path);
        setWallpaperOption = findViewById(R.id.txt_Set_as_wallpaper);
        shareOption = findViewById(R.id.txt_share);
        brightnessRow = findViewById(R.id.txt_max_brightness);
        brightnessIcon = findViewById(R.id.img_brightness);
        brightnessSelectedIcon = findViewById(R.id.img_brightness_select);
        moreLayout = findViewById(R.id.lin_more);

        applyFont((ViewGroup) findViewById(android.R.id.content));

        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        slideShowButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        detailsButton.setOnClickListener(this);
        moreOptionButton.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        optionsLayout.setOnClickListener(this);
        detailOption.setOnClickListener(this);
        deleteOption.setOnClickListener(this);
        editOption.setOnClickListener(this);
        renameOption.setOnClickListener(this);
        shareOption.setOnClickListener(this);
        copyToOption.setOnClickListener(this);
        moveToOption.setOnClickListener(this);
        secureOption.setOnClickListener(this);
        unsecureOption.setOnClickListener(this);
        copyPathOption.setOnClickListener(this);
        setWallpaperOption.setOnClickListener(this);
        brightnessRow.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        // The extras read are "imagePath", "totalimage", "currenrtPosition", "activityname" and
        // "bucketid". The "arrayType" value is read but not kept.
        imagePath = intent.getStringExtra("imagePath");
        totalImages = intent.getIntExtra("totalimage", 0);
        currentPosition = intent.getIntExtra("currenrtPosition", 0);
        intent.getStringExtra("arrayType");
        activityName = intent.getStringExtra("activityname");
        bucketId = intent.getStringExtra("bucketid");
        // Maps each item's name to its path; when two items share a name, the later path replaces
        // the earlier one.
        Map<String, String> keywords = new HashMap<>();
        // An activityName that matches none of these branches leaves allImages at whatever static
        // value it already had.
        if (activityName.equals("InnerImageSelectActivity")) {
            moreLayout.setVisibility(View.VISIBLE);
            allImages = HPLAY_ImageSelectActivity.displayImages;
        } else if (activityName.equals("InnerVideoSelectActivity")) {
            allImages = HPLAY_VideoSelectActivity.currentVideos;
        } else if (activityName.equals("HidePhotoFragment")) {
            moreLayout.setVisibility(View.VISIBLE);
            copyToOption.setVisibility(View.GONE);
            moveToOption.setVisibility(View.GONE);
            secureOption.setVisibility(View.GONE);
            renameOption.setVisibility(View.GONE);
            unsecureOption.setVisibility(View.VISIBLE);
            allImages = HiddenImageFragment.hiddenImages;
        }
        // Returning here leaves viewPager and pagerAdapter null for an empty list, so the pager
        // listeners below are never set.
        if (allImages == null || allImages.isEmpty()) return;
        for (int i = 0; i < allImages.size(); i++) {
            keywords.put(allImages.get(i).name, allImages.get(i).path);
        }
        pagerAdapter = new ImagePagerAdapter(this, allImages);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // The pager takes the 0-based index; the counter shows it 1-based: index 4 shows "5/total".
        viewPager.setCurrentItem(currentPosition);
        pageCounter.setText("" + (currentPosition + 1) + "/" + totalImages + "");
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("ImageEditorActivity", "onPageScrolled: " + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("ImageEditorActivity", "onPageSelected: " + position);
                currentPage = position;
                currentPosition = position;
                imagePath = allImages.get(currentPosition).path;
                pageCounter.setText((position + 1) + "/" + allImages.size());
                if (activityName.equals("InnerImageSelectActivity")) {
                    BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".act_scroll"))
                            .putExtra("adsinnerimgact", false).putExtra("hide_image_scroll", false).putExtra("act_image_reload", false)
                            .putExtra("act_scroll", true).putExtra("scroll_pos", currentPosition));
                } else if (activityName.equals("InnerVideoSelectActivity")) {
                    BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".act_scroll1"))
                            .putExtra("adsinnervideoact", false).putExtra("act_scroll1", true).putExtra("scroll_pos", currentPosition));
                } else if (activityName.equals("HidePhotoFragment")) {
                    BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".act_scroll2"))
                            .putExtra("adshidephotofrag", false).putExtra("adsinnerimgact", false).putExtra("hide_image_scroll", false)
                            .putExtra("act_scroll2", true).putExtra("scroll_pos", currentPosition));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("ImageEditorActivity", "onPageScrollStateChanged: " + state);
            }
        });
        // A page tap while the slideshow runs stops it; otherwise the tap does nothing here.
        pagerAdapter.clickListener = new ImageClickListener() {

            @Override
            public void onItemClick(Object obj, Object obj2, Object obj3, View view) {
                if (slideShowRunning) {
                    slideShowRunning = false;
                    showControls();
                    if (slideShowTimer != null) {
                        slideShowTimer.cancel();
                        slideShowTimer.purge();
                        slideShowTimer = null;
                    }
                }
            }
        };

        // Returns false so the pager still handles the touch as a swipe after the slideshow is
        // stopped.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (slideShowRunning) {
                    slideShowRunning = false;
                    showControls();
                    if (slideShowTimer != null) {
                        slideShowTimer.cancel();
                        slideShowTimer.purge();
                        slideShowTimer = null;
                    }
                }


                return false;
            }
        });
    }

    /**
     * Delete confirmation for sources other than hidden images. ImageEditorDialogRunListener and
     * ImageEditorDismissListener2 get this activity and the dialog.
     */
    public final void showDeleteDialog() {
        final Dialog dialog2 = new Dialog(this, R.style.ThemeWithCorners1);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StringUtils.setupTitledDialog(0, dialog2.getWindow(), dialog2, R.layout.hplay_delete_image_dialog, "Delete Image");
        dialog2.setCancelable(true);
        TextView txtTitle2 = dialog2.findViewById(R.id.txtTitle);
        txtTitle2.setTypeface(typeface);
        TextView exithint = dialog2.findViewById(R.id.exithint1);
        exithint.setTypeface(typeface);
        Button deleteImage = dialog2.findViewById(R.id.btndeleteimage);
        deleteImage.setTypeface(typeface);
        deleteImage.setOnClickListener(new ImageEditorDialogRunListener(this, dialog2));
        RelativeLayout btncanceldelete1 = dialog2.findViewById(R.id.btncanceldelete);
        btncanceldelete1.setOnClickListener(new ImageEditorDismissListener2(this, dialog2));
        dialog2.show();
    }

    /**
     * Broadcasts ".act_image_reload" with act_image_reload true and the current position. The
     * delete, move, rename and vault tasks call it after they change files.
     */
    public void sendReloadBroadcast() {
        BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".act_image_reload"))
                .putExtra("adsinnerimgact", false).putExtra("act_image_reload", true)
                .putExtra("act_scroll", false).putExtra("scroll_pos", currentPosition));
    }

    /**
     * Shows the toolbar and bottom bar again and closes the options layer; it is called whenever a
     * slideshow is stopped.
     */
    public void showControls() {
        toolbar.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        if (optionsLayout.getVisibility() == View.VISIBLE) {
            optionsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            Toast.makeText(HPLAY_ImageEditorActivity.this, "Wallpaper set Successfully !!", Toast.LENGTH_LONG).show();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (slideShowTimer != null) {
            slideShowTimer.cancel();
            slideShowTimer.purge();
            slideShowTimer = null;
        }
        if (albumImageDialog != null && albumImageDialog.isShowing()) {
            albumImageDialog.dismiss();
        } else if (albumDialog != null && albumDialog.isShowing()) {
            albumDialog.dismiss();
        } else {
            // With no dialog open, the viewer finishes only from onComplete, so closing depends on
            // AdManager2 calling back.
            AdManager2.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher,
                    HPLAY_ImageEditorActivity.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            finish();
                        }
                    }, "",
                    AdManager.backAdMode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }

        AdManager2.getInstance(this).loadInterstitial(HPLAY_ImageEditorActivity.this, AdManager.interstitialIds[2], "");
    }

    /**
     * Pairs a transformer class with its simple name; toString returns that name, so a list or log
     * shows for example "CubeInPageTransformer".
     */
    public static final class PageTransformerEntry {
        public final Class<? extends ViewPager.PageTransformer> pageClass;
        public final String simpleName;

        public PageTransformerEntry(Class<? extends ViewPager.PageTransformer> pCls) {
            pageClass = pCls;
            simpleName = pCls.getSimpleName();
        }

        @Override
        public String toString() {
            return simpleName;
        }
    }

    /**
     * With five images, slideIndex runs 1, 2, 3, 4 and then back to 0. It touches viewPager, so
     * run must happen on the main thread.
     */
    public class SlideShowRunnable implements Runnable {

        @Override
        public void run() {
            // Each run moves one page forward with a smooth scroll. slideIndex restarts at 0 once
            // it reaches the last index.
            if (slideIndex >= allImages.size() - 1) {
                slideIndex = 0;
            } else {
                slideIndex++;
            }
            viewPager.setCurrentItem(slideIndex, true);
        }
    }

    /**
     * Deletes the file and its MediaStore row in the background, then sends a reload broadcast and
     * closes the viewer. When it was the last image, it also broadcasts ".fragphoto_refresh_event"
     * and finishes the image-select screen.
     */
    public class DeleteImagesTask extends AsyncTask<Void, Void, Void> {
        public String filePath = "";
        public ProgressDialog pd = new ProgressDialog(HPLAY_ImageEditorActivity.this);

        public DeleteImagesTask(String file) {
            this.filePath = file;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.pd.setMessage("Please wait a while...");
            this.pd.setProgressStyle(0);
            this.pd.setIndeterminate(false);
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Clamps the position: with one image it becomes 0, and when it equals the size it
            // steps back one, so 5 with five images becomes 4.
            if (allImages.size() == 1) {
                currentPosition = 0;
            } else if (currentPosition == allImages.size()) {
                currentPosition--;
            }
            File file = new File(filePath);
            file.delete();
            Log.e("ImageEditorActivity", "deleteSelected: " + file);
            File file2 = new File(filePath);
            // The MediaStore row is matched by its _data column, which holds the file path.
            HPLAY_ImageEditorActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file2.getPath()});

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Recording the position here makes the next reload mark surviving items as hidden
            // whenever the value is nonzero.
            deletedPosition = currentPosition;
            if (allImages.size() == 1) {
                BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".fragphoto_refresh_event"))
                        .putExtra("adsphotofrag", false).putExtra("fragphoto_refresh", true));
                HPLAY_ImageSelectActivity.activityInstance.finish();
                HPLAY_ImageEditorActivity.this.finish();
            }
            HPLAY_ImageEditorActivity.this.sendReloadBroadcast();
            HPLAY_ImageEditorActivity.this.finish();
            pd.dismiss();
            Log.e("allimages_null", "" + allImages.size());
            Toast.makeText(HPLAY_ImageEditorActivity.this, "Files are deleted successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes the file and its row, removes the item at currentPosition from allImages and
     * rebuilds the pager. It then broadcasts ".hide_image_scroll" with "delpos" and "scroll_pos".
     */
    public class DeleteImageTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog pd = new ProgressDialog(HPLAY_ImageEditorActivity.this);
        public String filePath;

        public DeleteImageTask(String file) {
            this.filePath = file;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.pd.setMessage("Please wait a while...");
            this.pd.setProgressStyle(0);
            this.pd.setIndeterminate(false);
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            File file = new File(filePath);
            try {
                file.delete();
                Log.e("ImageEditorActivity", "deleteSelected: " + file);
            } catch (Exception e) {
                e.printStackTrace();
            }

            File file2 = new File(filePath);
            HPLAY_ImageEditorActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "_data=?", new String[]{file2.getPath()});
            pd.dismiss();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            int position = currentPosition;
            // When currentPosition equals the size, it steps back before the removal and the pager
            // goes to page 0. Otherwise the pager keeps its index, which now shows the next image:
            // with six images at position 2, item 2 is removed and the old item 3 appears at index
            // 2.
            if (currentPosition == allImages.size()) {
                currentPosition--;
                allImages.remove(currentPosition);
                position = 0;
            } else {
                allImages.remove(currentPosition);
            }
            pagerAdapter = new ImagePagerAdapter(HPLAY_ImageEditorActivity.this, allImages);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
            BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".hide_image_scroll"))
                    .putExtra("adshidephotofrag", false).putExtra("act_scroll2", false).putExtra("hide_image_scroll", true)
                    .putExtra("delpos", position).putExtra("scroll_pos", currentPosition));
            Toast.makeText(HPLAY_ImageEditorActivity.this, "File deleted successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Move copies the source into destinationDir, deletes the source file and row, and inserts a
     * row for the new path. Copy writes the imagePath file under a prefixed name and inserts a row
     * with title and bucket fields. Afterwards the destination album grid is requeried, and a move
     * also reloads the pager.
     */
    public class MoveCopyImageTask extends AsyncTask<Void, Void, Void> {
        public String bucketId;
        public File destinationDir;
        public ProgressDialog pd = new ProgressDialog(HPLAY_ImageEditorActivity.this);
        public String sourcePath;
        public boolean isMove;
        /**
         * 0 for a move and 1 for a copy. It is set in doInBackground and read in onPostExecute to
         * choose the reloads and the toast.
         */
        public int type = 0;

        public MoveCopyImageTask(String file, File file2, boolean isMove, String bucketId) {
            this.sourcePath = file;
            this.destinationDir = file2;
            this.isMove = isMove;
            this.bucketId = bucketId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.pd.setMessage("Please wait a while...");
            this.pd.setProgressStyle(0);
            this.pd.setIndeterminate(false);
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (isMove) {
                this.type = 0;
                File sourceFile = new File(this.sourcePath);
                File destinationFile = new File(this.destinationDir + "/" + sourceFile.getName());
                // Moving into the folder the file is already in does nothing. If a file with the
                // same name already exists at the destination, the new name gets a
                // millisecond-timestamp prefix instead of overwriting it, so "a.jpg" becomes
                // "<millis>a.jpg".
                if (destinationFile.getAbsolutePath().equals(sourceFile.getAbsolutePath())) {
                    return null;
                } else if (destinationFile.exists()) {
                    destinationFile = new File(this.destinationDir + "/" + System.currentTimeMillis() + sourceFile.getName());
                }
                try {
                    FileUtils.copyFile(sourceFile, destinationFile);
                    sourceFile.delete();
                    getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{this.sourcePath});
                    ContentValues values = new ContentValues();
                    values.put("_data", destinationFile.getPath());
                    // The MIME type comes from the lower-cased text after the last '.': "IMG.JPG"
                    // gives "jpg" and then "image/jpeg". With no '.', lastIndexOf returns -1 and
                    // the whole name is looked up.
                    values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            destinationFile.getName().substring(destinationFile.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                    // date_added is stored in seconds and datetaken in milliseconds, so only
                    // date_added is divided by 1000.
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (IOException e) {
                    Log.e("ImageEditorActivity", "Move Image IOException: " + e);
                    e.printStackTrace();
                }
            } else {
                this.type = 1;
                File sourceFile = new File(imagePath);
                // The copy always gets a timestamp prefix, so copying into the same folder creates
                // a second file instead of clashing with the source.
                File destinationFile = new File(this.destinationDir + "/" + System.currentTimeMillis() + sourceFile.getName());
                destinationDir.mkdirs();
                try {
                    FileUtils.copyFile(sourceFile, destinationFile);
                    ContentValues values = new ContentValues();
                    values.put("title", destinationFile.getName());
                    values.put("description", "Gallery");
                    values.put("_data", destinationFile.getPath());
                    values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            destinationFile.getName().substring(destinationFile.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    // bucket_id is the String hashCode of the lower-cased parent path, and
                    // bucket_display_name is the parent folder's name.
                    values.put("bucket_id", Integer.valueOf(destinationFile.getParent().toLowerCase(Locale.US).hashCode()));
                    values.put("bucket_display_name", destinationFile.getParentFile().getName());
                    values.put("_data", destinationFile.getPath());
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (IOException e) {
                    Log.e("ImageEditorActivity", "Copy Image IOException: " + e);
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            List<VideoItem> list;
            String bktId = bucketId;
            // The requery uses the task's bucketId, the destination album, so the open album image
            // dialog shows the new file.
            Cursor imageListCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection, MediaStore.Images.ImageColumns.BUCKET_ID + " =?", new String[]{bktId},

                    MediaStore.Images.ImageColumns.DATE_ADDED);


            list = new ArrayList<>(imageListCursor.getCount());

            if (imageListCursor.moveToFirst()) {
                int pathColumn = imageListCursor.getColumnIndex(imageProjection[2]);
                do {
                    String path = imageListCursor.getString(pathColumn);
                    File onlyFile = new File(path);
                    if (onlyFile.exists()) {
                        VideoItem item1 = new VideoItem();
                        item1.path = path;
                        list.add(item1);
                    }
                } while (imageListCursor.moveToNext());
            }
            imageListCursor.close();
            bucketImages = new ArrayList<>();
            bucketImages.addAll(list);

            imageGridAdapter = new ImageSelectAdapter2(HPLAY_ImageEditorActivity.this, bucketImages);
            albumImageGridView.setAdapter(imageGridAdapter);
            updateGridColumns(getResources().getConfiguration().orientation);
            imageGridAdapter.notifyDataSetChanged();
            // Only a move removes the image from the viewed album, so only then are the opening
            // screen and the pager reloaded. If the album is left empty, the viewer and the
            // image-select screen close.
            if (this.type == 0) {
                HPLAY_ImageEditorActivity.this.sendReloadBroadcast();
                reloadImagesIntoPager(HPLAY_ImageEditorActivity.this);
                if (allImages.size() == 0) {
                    BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".fragphoto_refresh_event"))
                            .putExtra("adsphotofrag", false).putExtra("fragphoto_refresh", true));
                    HPLAY_ImageSelectActivity.activityInstance.finish();
                    HPLAY_ImageEditorActivity.this.finish();
                }
                Toast.makeText(HPLAY_ImageEditorActivity.this, "File moved successfully.", Toast.LENGTH_LONG).show();
            } else if (this.type == 1) {
                Toast.makeText(HPLAY_ImageEditorActivity.this, "File copied successfully.", Toast.LENGTH_LONG).show();
            }
            pd.dismiss();
            // Both picker dialogs close when the task ends, for a move or a copy.
            albumImageDialog.dismiss();
            albumDialog.dismiss();
        }
    }

    /**
     * Renames the file while keeping its extension and swaps its MediaStore row. It rereads the
     * bucket in the background into reloadedImages, and only onPostExecute, on the UI thread,
     * changes allImages.
     */
    public class RenameImageTask extends AsyncTask<Void, Void, Void> {
        public String filePath;
        public String newName;
        public List<VideoItem> reloadedImages = new ArrayList<>();
        public ProgressDialog pd = new ProgressDialog(HPLAY_ImageEditorActivity.this);

        public RenameImageTask(String file, String rename) {
            this.filePath = file;
            this.newName = rename;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.pd.setMessage("Please wait a while...");
            this.pd.setProgressStyle(0);
            this.pd.setIndeterminate(false);
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A path with no '.' gets no extension.
            File oldFile = new File(filePath);
            // For example, /sdcard/DCIM/cat.png renamed to "dog" becomes /sdcard/DCIM/dog.png. The
            // extension is the text from the last '.' of the absolute path.
            File newFile = new File(oldFile.getParent() + "/" + newName + (oldFile.getAbsolutePath().lastIndexOf(".") < 0 ? "" : oldFile.getAbsolutePath().substring(oldFile.getAbsolutePath().lastIndexOf("."))));
            try {
                // The old file and its MediaStore row are removed only when the path changed and
                // the moved file exists at the new path.
                if (!newFile.getAbsolutePath().equals(oldFile.getAbsolutePath()) && FileUtils.renameFile(oldFile, newFile).exists()) {
                    oldFile.delete();
                    HPLAY_ImageEditorActivity.this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{oldFile.getPath()});
                    ContentValues values = new ContentValues();
                    values.put("_data", newFile.getPath());
                    values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            newFile.getName().substring(newFile.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    HPLAY_ImageEditorActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same hidden-id pass and bucket query as reloadImagesIntoPager. The result is kept in
            // reloadedImages for onPostExecute.
            Set<Long> hideIds = new HashSet<>();
            try {
                if (allImages != null) {
                    for (int i = 0; i < allImages.size(); i++) {
                        File onlyFile = new File(allImages.get(i).path);
                        if (onlyFile.exists()) {
                            VideoItem item = allImages.get(i);
                            if (deletedPosition != 0) {
                                hideIds.add(item.id);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("ImageEditorActivity", "run: " + e);
            }
            Cursor imageListCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection, MediaStore.Images.ImageColumns.BUCKET_ID + " =?", new String[]{bucketId},

                    MediaStore.Images.ImageColumns.DATE_ADDED);
            List<VideoItem> list = new ArrayList<>(imageListCursor.getCount());

            if (imageListCursor.moveToFirst()) {
                int idColumn = imageListCursor.getColumnIndex(imageProjection[0]);
                int nameColumn = imageListCursor.getColumnIndex(imageProjection[1]);
                int pathColumn = imageListCursor.getColumnIndex(imageProjection[2]);

                do {
                    long id = imageListCursor.getLong(idColumn);
                    String name = imageListCursor.getString(nameColumn);
                    String path = imageListCursor.getString(pathColumn);
                    boolean isHide = hideIds.contains(id);
                    File onlyFile = new File(path);
                    if (onlyFile.exists()) {
                        list.add(new VideoItem(id, name, path, "null", "null", isHide));
                    }

                } while (imageListCursor.moveToNext());
            }
            imageListCursor.close();

            reloadedImages = list;

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (allImages == null) {
                allImages = new ArrayList<>();
            }
            allImages.clear();
            allImages.addAll(reloadedImages);
            HPLAY_ImageEditorActivity.this.sendReloadBroadcast();
            pagerAdapter = new ImagePagerAdapter(HPLAY_ImageEditorActivity.this, allImages);
            viewPager.setAdapter(pagerAdapter);
            // Returns the pager to currentPage, the page that was showing when the rename started.
            viewPager.setCurrentItem(currentPage);
            pd.dismiss();
            Toast.makeText(HPLAY_ImageEditorActivity.this, "file renamed successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes a file out of the hidden set. If its name matches a path in the "oldPath" preference
     * list, it is renamed back to that path; if no name matches, it is moved into "Gallery Backup"
     * on external storage. A MediaStore row is inserted only for the listed image extensions.
     * onPostExecute then removes the item from allImages in every case.
     */
    public class RestoreImagesTask extends AsyncTask<Void, Void, Void> {
        public boolean restoreFlag = true;
        public ProgressDialog pd = new ProgressDialog(HPLAY_ImageEditorActivity.this);
        public String filePath;

        public RestoreImagesTask(String file) {
            this.filePath = file;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.pd.setMessage("Please wait a while...");
            this.pd.setProgressStyle(0);
            this.pd.setIndeterminate(false);
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<String> stringList = new ArrayList<>();
            // "oldPath" holds the original paths of files moved to the vault; MoveToVaultTask
            // appends to it.
            stringList = HPLAY_ImageEditorActivity.this.prefsHelper.getList("oldPath");
            File currentFile = new File(filePath);
            String name = currentFile.getName();
            restoreFlag = true;
            for (int i = 0; i < stringList.size(); i++) {
                File oldFile = new File(stringList.get(i));
                String oldFileName = oldFile.getName();
                // Matching is by file name only, so the first stored path with the same name is
                // the one used.
                if (name.equals(oldFileName)) {
                    restoreFlag = false;
                    ContentValues values = new ContentValues();
                    // The extension test is case-sensitive on these exact forms, so for example
                    // ".Jpg" fails it. A matched entry with another extension stops the loop
                    // without renaming anything.
                    if (oldFileName.endsWith(".jpg") || oldFileName.endsWith(".JPG") || oldFileName.endsWith(".jpeg") || oldFileName.endsWith(".JPEG") || oldFileName.endsWith(".png") || oldFileName.endsWith(".PNG") || oldFileName.endsWith(".gif") || oldFileName.endsWith(".GIF")) {
                        // If renameTo fails, the preference list and MediaStore are left
                        // untouched.
                        if (!currentFile.renameTo(oldFile)) {
                            break;
                        }
                        // The entry is removed and the list saved right after the rename succeeds,
                        // so the same path is not restored twice.
                        stringList.remove(i);
                        HPLAY_ImageEditorActivity.this.prefsHelper.putList("oldPath", stringList);
                        currentFile.delete();
                        values.put("_data", oldFile.getPath());
                        values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                oldFile.getName().substring(oldFile.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                        values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                        HPLAY_ImageEditorActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        HPLAY_ImageEditorActivity.this.getContentResolver().notifyChange(FileProvider.getUriForFile(HPLAY_ImageEditorActivity.this, HPLAY_ImageEditorActivity.this.getPackageName() + ".provider", oldFile), null);
                    }
                    break;
                }
            }
            // restoreFlag is still true only when no stored path had the same name.
            if (restoreFlag) {
                File file = new File(Environment.getExternalStorageDirectory() + "/Gallery Backup");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String newPicFileName = name;
                File newPicFile = new File(file + "/" + newPicFileName);
                // An existing file of the same name in the backup folder is only logged;
                // renameTo's result decides what happens next.
                if (newPicFile.exists()) {
                    Log.e("ImageEditorActivity", "doInBackground: ");
                }
                // On rename failure the task returns early, but onPostExecute still removes the
                // item from allImages.
                if (!currentFile.renameTo(newPicFile)) {
                    pd.dismiss();
                    return null;
                }
                currentFile.delete();
                ContentValues values = new ContentValues();
                if (newPicFileName.endsWith(".jpg") || newPicFileName.endsWith(".JPG") || newPicFileName.endsWith(".jpeg") || newPicFileName.endsWith(".JPEG") || newPicFileName.endsWith(".png") || newPicFileName.endsWith(".PNG") || newPicFileName.endsWith(".gif") || newPicFileName.endsWith(".GIF")) {
                    values.put("_data", newPicFile.getPath());
                    values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            newPicFileName.substring(newPicFileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    HPLAY_ImageEditorActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Uri contentUri = FileProvider.getUriForFile(HPLAY_ImageEditorActivity.this, HPLAY_ImageEditorActivity.this.getApplicationContext().getPackageName() + ".provider", newPicFile);
                    HPLAY_ImageEditorActivity.this.getContentResolver().notifyChange(contentUri, null);
                }
            }
            pd.dismiss();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Same clamp and removal as DeleteImageTask, followed by the same ".hide_image_scroll"
            // broadcast.
            int position = currentPosition;
            if (currentPosition == allImages.size()) {
                currentPosition--;
                allImages.remove(currentPosition);
                position = 0;
            } else {
                allImages.remove(currentPosition);
            }
            pagerAdapter = new ImagePagerAdapter(HPLAY_ImageEditorActivity.this, allImages);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
            BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".hide_image_scroll"))
                    .putExtra("adshidephotofrag", false).putExtra("act_scroll2", false).putExtra("hide_image_scroll", true)
                    .putExtra("delpos", position).putExtra("scroll_pos", currentPosition));
            Toast.makeText(HPLAY_ImageEditorActivity.this, "files are restored succesfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the file into AppState.vaultPath, deletes the original and its row, and appends the
     * original path to "oldPath", which RestoreImagesTask uses to put the file back by name.
     */
    public class MoveToVaultTask extends AsyncTask<Void, Void, Void> {
        public String filePath;
        public ProgressDialog pd = new ProgressDialog(HPLAY_ImageEditorActivity.this);

        public MoveToVaultTask(String file) {
            this.filePath = file;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.pd.setMessage("Please wait a while...");
            this.pd.setProgressStyle(0);
            this.pd.setIndeterminate(false);
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<VideoItem> destPath1 = new ArrayList<>();
            ArrayList<String> old_path = new ArrayList<>();
            old_path = HPLAY_ImageEditorActivity.this.prefsHelper.getList("oldPath");
            new File(AppState.vaultPath).mkdirs();
            File sourceFile = new File(filePath);
            // vaultPath is joined to the file name by plain concatenation, so it has to end with a
            // separator.
            File destinationFile = new File(AppState.vaultPath + sourceFile.getName());
            String destPath = destinationFile.getParent();
            // Same position clamp as DeleteImagesTask; it runs before the current item's id and
            // name are read.
            if (allImages.size() == 1) {
                currentPosition = 0;
            } else if (currentPosition == allImages.size()) {
                currentPosition--;
            }
            Log.e("current_positon", "" + currentPosition);
            Log.e("allImagesList.size", allImages.size() + "");
            try {
                // The preference list is saved only after the copy, the delete and the row removal
                // have all run without an IOException. A failed copy leaves both the original file
                // and the list unchanged.
                FileUtils.copyFile(sourceFile, destinationFile);
                long currentImageId = allImages.get(currentPosition).id;
                String currentImageName = allImages.get(currentPosition).name;
                old_path.add(filePath);
                destPath1.add(new VideoItem(currentImageId, currentImageName, filePath, destinationFile.getPath(), destPath, false));
                File file = new File(filePath);
                file.delete();
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
                HPLAY_ImageEditorActivity.this.prefsHelper.putList("oldPath", old_path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // deletedPosition is set before reloadImagesIntoPager, so a nonzero value marks the
            // surviving items as hidden in that reload.
            deletedPosition = currentPosition;
            if (allImages.size() == 1) {
                BaseActivity.currentActivity.sendBroadcast(new Intent(StringUtils.buildAction(BaseActivity.currentActivity, new StringBuilder(), ".fragphoto_refresh_event"))
                        .putExtra("adsphotofrag", false).putExtra("fragphoto_refresh", true));
                HPLAY_ImageSelectActivity.activityInstance.finish();
                HPLAY_ImageEditorActivity.this.finish();
            }
            // The reload and broadcast still run after finish() for the last image, because finish
            // only schedules the close.
            reloadImagesIntoPager(HPLAY_ImageEditorActivity.this);
            HPLAY_ImageEditorActivity.this.sendReloadBroadcast();
            this.pd.dismiss();
            Toast.makeText(HPLAY_ImageEditorActivity.this, "files moved to vault successfully.", Toast.LENGTH_LONG).show();
        }
    }
}
