/*
 * Shows the device's image folders as a grid of albums and passes the user's image pick back to
 * the caller. Each onStart asks for storage permission, and a grant starts loading: a UI-thread
 * Handler is created, a MediaStore observer is registered, and message 1001 launches an
 * ImageLoader thread. That thread collects images per bucket, stores the list in albums and posts
 * 2002, which sorts it, builds the AlbumGridAdapter and shows the grid. Tapping an album opens a
 * picker activity; this activity forwards the picker's result and finishes, while onStop
 * interrupts loading, unregisters the observer and clears the handler. Delete and move tasks
 * change album folders on disk and in MediaStore off the UI thread.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_sharingModule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import app.gallery.adapter.AlbumGridAdapter;
import app.gallery.BaseActivity;
import app.video.ui.BaseFragment;
import app.gallery.dialog.AlbumMenuItemListener;
import app.gallery.dialog.GalleryPhotoCallback;
import app.gallery.dialog.PermissionSettingsListener;
import app.gallery.dialog.RequestStoragePermissionListener;
import callback.AlbumActionListener;
import callback.AlbumCallback;
import app.model.AlbumItem;
import o.c_2;
import o.f_2;
import p.l_2;
import app.prefs.FileUtils;
import q.p0_2;
import sorting.SortingDialogAlt;
import app.state.AppState;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class HPLAY_GalleryPhotoActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; the tasks and the loader use it for the content resolver
     * and dialogs.
     */
    public Activity context;
    /**
     * List and index of the album last tapped; together they select the bucket id and name sent to
     * the picker activity.
     */
    public ArrayList<AlbumItem> selectedAlbums;
    public ImageView backButton;
    public TextView titleView;

    public AlbumGridAdapter adapter;
    public ProgressBar progressBar;
    /**
     * Written by the loader thread just before it posts 2002 and read on the UI thread when that
     * message is handled, so the UI only sees a finished list.
     */
    public ArrayList<AlbumItem> albums;
    public AlbumCallback albumListener;
    /**
     * Most recent loader thread; stopLoading interrupts it before another one starts.
     */
    public Thread loaderThread;
    public ContentObserver mediaObserver;
    public int selectedIndex;
    /**
     * Created in startLoading and set to null in onStop; while it is null, sendMessage drops every
     * message.
     */
    public Handler handler;

    public TextView errorView;
    public RelativeLayout emptyLayout;
    public GridView gridView;

    public Typeface typeface;

    public static final int DEFAULT_INDEX = 0;

    /**
     * DeleteAlbumTask dismisses this dialog when it finishes, so it must be set before that task
     * runs.
     */
    public Dialog dialog;
    public Dialog secondDialog;


    /**
     * Posts an empty message with the given code to the activity's handler from any thread.
     * obtainMessage binds the message to that handler, so handleMessage runs on the handler's
     * thread; after onStop the handler is null and the code is silently dropped.
     */
    public static void sendMessage(HPLAY_GalleryPhotoActivity context, int msg) {
        Handler target = context.handler;
        if (target != null) {
            Message message = target.obtainMessage();
            message.what = msg;
            message.sendToTarget();
        }
    }

    @SuppressLint("RestrictedApi")
    public final void showPopupMenu(final ArrayList<AlbumItem> albums, final Integer position, View anchorView) {
        // Builds a popup from R.menu.popup_menu anchored to the tapped view; AlbumMenuItemListener
        // receives the album list and position so the chosen item acts on that album.
        final p0_2 popupMenu = new p0_2(new c_2(context, R.style.MyPopupMenu), anchorView);

        new f_2(popupMenu.a).inflate(R.menu.popup_menu, popupMenu.b);

        popupMenu.e = new AlbumMenuItemListener(this, albums, position);

        l_2 menuHelper = new l_2(HPLAY_GalleryPhotoActivity.this, popupMenu.b, anchorView, false, R.attr.popupMenuStyle, 0);
        menuHelper.d(true);
        menuHelper.g = Gravity.END;
        menuHelper.f();
    }


    /**
     * Fits the grid to the screen width: orientation 1 (portrait) gives 2 columns and any other
     * value gives 4, with each adapter cell an equal share of widthPixels. For example, 1080 px in
     * portrait gives 540 px cells and 2340 px in landscape gives 585 px. The cell size is set only
     * when an adapter exists, but the column count is always applied.
     */
    public final void setColumns(int orientation) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        if (this.adapter != null) {
            this.adapter.itemSize = orientation == 1 ? metrics.widthPixels / 2 : metrics.widthPixels / 4;
        }
        this.gridView.setNumColumns(orientation == 1 ? 2 : 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hplay_activity_photo);
        this.context = this;
        // The font is read from assets on each create and is used only for the empty-state hint.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");

        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tootbatTitle);
        emptyLayout = findViewById(R.id.hintMainPhotoLayout);
        this.errorView = findViewById(R.id.text_view_error);
        this.progressBar = findViewById(R.id.loader);
        this.gridView = findViewById(R.id.grid_view_album_select);

        titleView.setText("Photos");

        // The error text stays hidden until the loader posts 2005.
        this.errorView.setVisibility(View.INVISIBLE);
        TextView txtHintText = findViewById(R.id.txtHintText);
        txtHintText.setTypeface(typeface);

        // Static shared flag; onActivityResult reads it to decide whether the picker's clip data
        // or its single data URI is forwarded.
        AppState.allowMultiple = this.getIntent().getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created here but handed to the sorting dialog only when message 2002 arrives.
        this.albumListener = new AlbumListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the references the adapter holds back to this activity and to its items.
        albums = null;
        if (adapter != null) {
            adapter.context = null;
            adapter.items = null;
        }
        gridView.setOnItemClickListener(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 222 is the request made in onStart. If the first result is a grant, loading starts;
        // an empty result throws inside the try and is only logged. A denial, or any other request
        // code, falls through to the snackbars below.
        if (requestCode == 222) {
            try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLoading();
                    return;
                }
            } catch (Exception e) {
                Log.e("GalleryPhotoActivity", "onRequestPermissionsResult: " + e);
                return;
            }
        }
        // When a rationale should be shown, the snackbar's action asks again through
        // RequestStoragePermissionListener; otherwise the permission_force message is shown with
        // an action going through PermissionSettingsListener. Both snackbars stay until dismissed.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.permission_info), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.permission_ok), new RequestStoragePermissionListener(this));
            snackbar.show();
        } else Snackbar.make(findViewById(android.R.id.content), getString(R.string.permission_force), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.permission_settings), new PermissionSettingsListener(this)).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        String[] STORAGE_PERMISSION = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // Runs on every start, so each return to the foreground after onStop requests permission
        // again and, once it is granted, restarts loading with a new handler and observer.
        requestPermissions(STORAGE_PERMISSION, 222);
    }

    @Override
    public void handleFragment(BaseFragment baseFragment) {

    }

    @SuppressWarnings("unchecked")
    public class AlbumListener implements AlbumCallback {

        @Override
        public void onListSorted(ArrayList<AlbumItem> albumList) {
            // Called through AlbumCallback with a sorted list; it first shows the empty layout or
            // the grid, then replaces the adapter with one over that list.
            updateEmptyState(albumList);
            adapter = new AlbumGridAdapter( context, HPLAY_GalleryPhotoActivity.this, albumList);
            gridView.setAdapter(adapter);

            progressBar.setVisibility(View.GONE);

            gridView.setVisibility(View.VISIBLE);
            setColumns(getResources().getConfiguration().orientation);
            // Actions from this adapter: the overflow button opens the album popup, and a tap
            // opens the picker for that album.
            adapter.listener = new AlbumActionListener() {

                @Override
                public void onMoreClick(Object selectedList, Object position, Object anchorView) {
                    final ArrayList<AlbumItem> albums = (ArrayList<AlbumItem>) selectedList;
                    final Integer pos = (Integer) position;
                    View view = (View) anchorView;
                    HPLAY_GalleryPhotoActivity.this.showPopupMenu(albums, pos, view);
                }

                @Override
                public void onItemClick(Object selectedList, Object position) {
                    final ArrayList<AlbumItem> albums = (ArrayList<AlbumItem>) selectedList;
                    final Integer pos = (Integer) position;


                    selectedAlbums = new ArrayList<>();
                    selectedAlbums = albums;
                    selectedIndex = pos;
                    Intent intent;
                    intent = new Intent(context, HPLAY_GallerySharingSelectImageActivity.class);
                    // The picker receives the bucket id and display name of the tapped album;
                    // onActivityResult matches request code 2000 to forward the picker's result.
                    intent.putExtra("bucketid", selectedAlbums.get(selectedIndex).bucketId);
                    intent.putExtra("album", selectedAlbums.get(selectedIndex).name);

                    startActivityForResult(intent, 2000);

                }

                @Override
                public void onItemLongClick(Object selectedList, Object position) {
                    ArrayList<AlbumItem> albums = (ArrayList<AlbumItem>) selectedList;
                    Integer pos = (Integer) position;
                }
            };
        }
    }

    /**
     * Shows the hint layout when the list has no albums and the grid otherwise.
     */
    public final void updateEmptyState(ArrayList<AlbumItem> selectedAlbums) {
        if (selectedAlbums.size() < 1) {
            gridView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }


    public final void startLoading() {
        // The handler is created on the calling thread, which is the UI thread here, so the
        // message handling and observer callbacks below run there.
        this.handler = new Handler() {

            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 1001:
                        // Stop the previous loader first so that it does not publish its albums.
                        Runnable run = HPLAY_GalleryPhotoActivity.this.new ImageLoader();
                        HPLAY_GalleryPhotoActivity.this.stopLoading();
                        HPLAY_GalleryPhotoActivity.this.loaderThread = new Thread(run);
                        HPLAY_GalleryPhotoActivity.this.loaderThread.start();
                        return;

                    // The loader posts 2001 only while no adapter exists, so only the first load
                    // swaps the grid for the spinner; later reloads keep the grid visible.
                    case 2001:
                        HPLAY_GalleryPhotoActivity.this.progressBar.setVisibility(View.VISIBLE);
                        HPLAY_GalleryPhotoActivity.this.gridView.setVisibility(View.INVISIBLE);
                        return;
                    // 2002 publishes the loader's albums. It sets the empty state and passes the
                    // list and albumListener to the sorting dialog with the saved sort name and
                    // type. It then builds a new adapter over the albums field with
                    // GalleryPhotoCallback as its listener, so any adapter set before this point
                    // is replaced.
                    case 2002:
                        HPLAY_GalleryPhotoActivity.this.updateEmptyState(HPLAY_GalleryPhotoActivity.this.albums);


                        SortingDialogAlt dialog = new SortingDialogAlt(HPLAY_GalleryPhotoActivity.this.context, HPLAY_GalleryPhotoActivity.this.albums, HPLAY_GalleryPhotoActivity.this.albumListener);
                        dialog.applySort(FileUtils.getString(HPLAY_GalleryPhotoActivity.this.context, "NameofSorting"), FileUtils.getString(HPLAY_GalleryPhotoActivity.this.context, "TypeofSorting"));

                        HPLAY_GalleryPhotoActivity.this.adapter = new AlbumGridAdapter((Activity) HPLAY_GalleryPhotoActivity.this.context, HPLAY_GalleryPhotoActivity.this, HPLAY_GalleryPhotoActivity.this.albums);
                        HPLAY_GalleryPhotoActivity.this.gridView.setAdapter(HPLAY_GalleryPhotoActivity.this.adapter);
                        HPLAY_GalleryPhotoActivity.this.progressBar.setVisibility(View.GONE);
                        HPLAY_GalleryPhotoActivity.this.gridView.setVisibility(View.VISIBLE);
                        HPLAY_GalleryPhotoActivity.this.setColumns(HPLAY_GalleryPhotoActivity.this.getResources().getConfiguration().orientation);
                        HPLAY_GalleryPhotoActivity.this.adapter.listener = new GalleryPhotoCallback(HPLAY_GalleryPhotoActivity.this);

                        return;
                    // 2005 means the image query returned no cursor: the spinner is hidden and the
                    // error text is shown, while the grid is left as it was.
                    case 2005:
                        HPLAY_GalleryPhotoActivity.this.progressBar.setVisibility(View.GONE);
                        HPLAY_GalleryPhotoActivity.this.errorView.setVisibility(View.VISIBLE);
                        return;
                    default:
                        super.handleMessage(msg);
                        return;
                }
            }
        };

        // Reload the albums whenever the image store changes
        this.mediaObserver = new ContentObserver(handler) {
            // Each change notification interrupts the running loader and starts another, so a
            // burst of changes can start several threads, each of which checks its interrupt flag
            // before publishing.
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                final Runnable run = HPLAY_GalleryPhotoActivity.this.new ImageLoader();
                HPLAY_GalleryPhotoActivity.this.stopLoading();
                HPLAY_GalleryPhotoActivity.this.loaderThread = new Thread(run);
                HPLAY_GalleryPhotoActivity.this.loaderThread.start();
            }
        };

        // notifyForDescendants is false, so only notifications sent for this exact URI reach
        // onChange.
        this.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.mediaObserver);

        // The first load goes through the handler as message 1001 instead of starting the thread
        // directly.
        final Message m = this.handler.obtainMessage();
        m.what = 1001;
        m.sendToTarget();

    }

    /**
     * Interrupts the old loader without blocking the caller. ImageLoader.run checks the interrupt
     * flag after its queries and then drops its result.
     */
    public final void stopLoading() {
        if (this.loaderThread != null && this.loaderThread.isAlive()) {
            this.loaderThread.interrupt();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Toast.makeText(this.context, "Error while capturing Image", Toast.LENGTH_LONG).show();
        }

        // Picker result: non-null data is returned as this activity's RESULT_OK result, in the
        // form allowMultiple selects. The activity finishes in every case, including a cancel with
        // no data.
        if (requestCode == 2000) {
            if (data != null) {
                if (AppState.allowMultiple)
                    data.setClipData(data.getClipData());
                else {
                    data.setData(data.getData());
                    Log.e("fragment_result", "" + data.getData());
                }
                this.setResult(RESULT_OK, data);
            }
            this.finish();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the column count and cell size for the new orientation.
        setColumns(newConfig.orientation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The home button acts like back; every other item is left unhandled.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Teardown runs only if startLoading registered the observer. The loader is interrupted
        // before the handler is cleared, any 2001, 2002 or 2005 it posted is removed here, and later
        // sendMessage calls are dropped.
        if (mediaObserver != null) {
            this.stopLoading();
            this.context.getContentResolver().unregisterContentObserver(mediaObserver);
            // Clearing the field makes a repeated onStop a no-op and lets the next startLoading
            // register the observer again.
            mediaObserver = null;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    /**
     * Deletes the files of one album folder, and their MediaStore rows, in the background while a
     * non-cancelable spinner is shown.
     */
    public class DeleteAlbumTask extends AsyncTask<Void, Void, Void> {

        public ArrayList<AlbumItem> albums = new ArrayList<>();
        public int position;
        public ProgressDialog progressDialog = new ProgressDialog(HPLAY_GalleryPhotoActivity.this);

        public DeleteAlbumTask(ArrayList<AlbumItem> selectedAlbums, Integer pos) {
            this.albums = selectedAlbums;
            position = pos;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // position indexes the list passed in; the path field is the album's folder, which the
            // loader takes from the parent of the album's first image.
            File albumPath = new File(albums.get(position).path);
            try {
                String[] strFiles = albumPath.list();
                if (strFiles != null) {
                    // Each listed entry is deleted from disk, and its MediaStore row is removed by
                    // matching _data to the same path. A subfolder that still has contents is not
                    // removed, since File.delete fails on a non-empty directory.
                    for (String strFile : strFiles) {
                        String imagePath = albumPath.getPath() + "/" + strFile;
                        File delImage = new File(albumPath.getPath() + "/" + strFile);
                        if (delImage.exists()) {
                            Log.e("GalleryPhotoActivity", "Delete Album Inside Image : " + delImage.getPath());
                            delImage.delete();
                            HPLAY_GalleryPhotoActivity.this.context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "_data=?", new String[]{imagePath});
                        }
                    }
                    // The folder itself is deleted only when nothing is left: a folder holding
                    // a.jpg and b.txt ends up empty and is removed, while one with a filled
                    // subfolder stays.
                    if (albumPath.list().length <= 0) {
                        albumPath.delete();
                    }
                }
            } catch (NullPointerException e) {
                // A NullPointerException raised anywhere in the block is printed, and the task
                // still finishes normally.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter's list is not changed here, so notifyDataSetChanged only redraws it. The
            // activity's dialog is also dismissed, so that field must not be null.
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the UI thread, so runOnUiThread executes this block at
            // once, before doInBackground starts.
            HPLAY_GalleryPhotoActivity.this.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage("Please wait a while...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });
        }
    }


    // Builds one album entry per image bucket, with the paths of all its images
    public class ImageLoader implements Runnable {

        public void run() {
            // The lower priority keeps the nested queries from competing with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // adapter is null only before the first 2002, so the spinner appears on the first load
            // only.
            if (HPLAY_GalleryPhotoActivity.this.adapter == null) {
                HPLAY_GalleryPhotoActivity.sendMessage(HPLAY_GalleryPhotoActivity.this, 2001);
            }
            // Queries all images with no filter and no sort order, so rows arrive in the
            // provider's default order, and the first row of each bucket decides that album's
            // name, cover and folder.
            final Cursor cur = HPLAY_GalleryPhotoActivity.this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "_data"},
                    null,
                    null,
                    null);
            // A null cursor is reported as message 2005, and nothing is published.
            if (cur == null) {
                HPLAY_GalleryPhotoActivity.sendMessage(HPLAY_GalleryPhotoActivity.this, 2005);
                return;
            }
            final ArrayList<AlbumItem> users = new ArrayList<>();
            final ArrayList<String> set = new ArrayList<>();
            AlbumItem album;
            // set holds the bucket ids already turned into albums, and later rows of a known
            // bucket are skipped. For rows (b1, a.jpg), (b2, c.jpg), (b1, d.jpg) this yields two
            // albums, with b1's cover set to a.jpg. The contains check is linear, so the work
            // grows with rows times buckets.
            while (cur.moveToNext()) {
                String id;
                String albumId;
                album = new AlbumItem();
                album.bucketId = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                albumId = album.bucketId;
                if (!set.contains(albumId)) {
                    set.add(album.bucketId);
                    album.name = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    album.coverPath = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    // The album's path is the folder of its first image; the delete and move tasks
                    // work on this folder.
                    album.path = new File(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))).getAbsoluteFile().getParent();
                    id = cur.getString(cur.getColumnIndex(MediaStore.Images.Media._ID));
                    ArrayList<String> imagePaths = new ArrayList<>();
                    // A second query per bucket collects the paths of every image in it. An empty
                    // result leaves mediaList empty.
                    Cursor imageCursor = HPLAY_GalleryPhotoActivity.this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                            "bucket_id = ?",
                            new String[]{"" + album.bucketId},
                            null);
                    if (imageCursor.moveToFirst()) {
                        int dataColumn = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        do {
                            imagePaths.add(imageCursor.getString(dataColumn));
                        } while (imageCursor.moveToNext());
                    }
                    imageCursor.close();
                    album.mediaList = imagePaths;
                    users.add(album);
                }
            }
            cur.close();
            Message msg = new Message();
            msg.what = 21;
            msg.obj = users;

            // A new albums list replaces the old one, which the current adapter keeps reading. The
            // UI reads the new list only after message 2002 arrives.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            HPLAY_GalleryPhotoActivity.this.albums = users;

            HPLAY_GalleryPhotoActivity.sendMessage(HPLAY_GalleryPhotoActivity.this, 2002);
        }

    }

    /**
     * Moves the images of one album into a sibling folder named folderName and updates MediaStore
     * for each moved file.
     */
    public class MoveAlbumTask extends AsyncTask<Void, Void, Void> {

        public ArrayList<AlbumItem> albums = new ArrayList<>();
        public int position;
        public String folderName;
        public ProgressDialog progressDialog = new ProgressDialog(HPLAY_GalleryPhotoActivity.this);

        public MoveAlbumTask(ArrayList<AlbumItem> selectedAlbums, Integer pos, String folderName) {
            this.albums = selectedAlbums;
            position = pos;
            this.folderName = folderName;
        }

        @Override
        protected Void doInBackground(Void... params) {
            File albumPath = new File(albums.get(position).path);
            // The target shares the album's parent folder: for /sdcard/DCIM/Trip and folderName
            // Old, it is /sdcard/DCIM/Old.
            File moveTo = new File(albumPath.getParent() + "/" + folderName);
            String strFiles[] = albumPath.list();
            ContentValues values;
            if (strFiles != null) {
                for (String strFile : strFiles) {
                    File oldPath = new File(albumPath + "/" + strFile);
                    File newPath = new File(moveTo + "/" + strFile);
                    if (oldPath.exists()) {
                        values = new ContentValues();
                        String fileName = StringUtils.lastPathSegment(oldPath, "/", 1, oldPath.getPath());
                        // Only names ending in these eight exact suffixes are moved; a mixed-case
                        // name such as photo.Jpg, or a file of any other type, stays in the old
                        // folder.
                        if (fileName.endsWith(".jpg") ||
                                fileName.endsWith(".JPG") ||
                                fileName.endsWith(".jpeg") ||
                                fileName.endsWith(".JPEG") ||
                                fileName.endsWith(".png") ||
                                fileName.endsWith(".PNG") ||
                                fileName.endsWith(".gif") ||
                                fileName.endsWith(".GIF")) {
                            // The target folder is created only once an image is found, so an
                            // album with no images creates nothing.
                            moveTo.mkdirs();
                            // renameTo returns false when the move fails; such a file stays in
                            // place, and its MediaStore row is left untouched.
                            if (oldPath.renameTo(newPath)) {
                                // DATE_TAKEN is reset to the time of the move. The MIME type comes
                                // from the lowercased extension: for IMG_1.JPG it looks up jpg,
                                // which gives image/jpeg.
                                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                                values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                        fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)));
                                values.put(MediaStore.Images.Media.DATA, newPath.getPath());
                                // A row for the new path is inserted before the old row is deleted
                                // by matching its path, so MediaStore lists the image under its
                                // new location instead of the old one.
                                HPLAY_GalleryPhotoActivity.this.context.getContentResolver().insert(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                HPLAY_GalleryPhotoActivity.this.context.getContentResolver()
                                        .delete(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                MediaStore.Images.Media.DATA + "=?",
                                                new String[]{oldPath.getPath()}
                                        );
                            }
                        }
                    }
                }
            }

            String[] remainingFiles = albumPath.list();
            // list returns null when the path is not a readable directory; in that case, or when
            // nothing remains, the folder is deleted. Non-image files keep the folder in place.
            if (remainingFiles == null || remainingFiles.length == 0) {
                albumPath.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This only redraws the current adapter; the move does not change the albums it holds.
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            HPLAY_GalleryPhotoActivity.this.context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage("Please wait a while...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });

        }
    }


}
