/*
 * Lists the device's videos from the MediaStore in a grid, lets the user check some, and moves the
 * checked ones into an album folder. onStart creates a Handler and a ContentObserver, then either
 * sends message 1001 at once or requests permission. Message 1001 starts a VideoLoader thread,
 * which queries the MediaStore off the main thread and reports back with messages 2001, 2005 or
 * 2002. The handler builds the adapter over the static videoList on the first load and merges
 * later reloads into it. The move button runs MoveVideosTask, which copies the files, updates the
 * MediaStore and closes the activity with RESULT_OK. onStop tears down the loader, observer and
 * handler, so loads only run between onStart and onStop.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import androidx.core.app.ActivityCompat;
import app.gallery.adapter.ImageSelectAdapter;
import app.gallery.PermissionAwareActivity;
import androidx.core.content.ContextCompat;
import app.prefs.FileUtils;
import model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Reads albumPath and albumType from the launching intent. albumPath is the folder that checked
 * videos are moved into, and an albumType of 22 skips registering the moved copies in the
 * MediaStore.
 */
@SuppressLint("WrongConstant")
public class HPLAY_GalleryVideosActivity extends PermissionAwareActivity implements View.OnClickListener {


    public Toolbar toolbar;
    public ImageView backButton;
    public TextView titleView;
    public TextView moveButton;
    public TextView errorView;

    public ProgressBar progressBar;
    public GridView gridView;

    /**
     * Set from the intent extra in onCreate, with a default of 0. Only the value 22 changes
     * behaviour, in MoveVideosTask.
     */
    public int albumType = 0;
    /**
     * Kept in step by toggleItemSelection: it goes up by one when an item is checked and down by
     * one when it is unchecked.
     */
    public int selectedCount = 0;

    public String albumPath;

    /**
     * Static, so all instances share a single slot. It is written only on the main thread by the
     * handler, and onDestroy clears it only when this instance's adapter still points at it.
     */
    public static ArrayList<VideoItem> videoList;
    public ImageSelectAdapter adapter; // the data-source of this adapter is videoList

    /**
     * Created in onStart and set to null in onStop. VideoLoader and onPermissionGranted check it
     * for null before posting, so they drop messages when there is no handler.
     */
    public Handler handler;
    /**
     * At most one loader is meant to run; stopLoaderThread interrupts and joins it before a
     * replacement starts.
     */
    public Thread loaderThread;

    /**
     * Registered in onStart and unregistered in onStop. It reloads the grid whenever the video
     * collection changes.
     */
    public ContentObserver mediaObserver;
    public Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * The order matters: VideoLoader looks up the id, name and path columns by index 0, 1 and 2.
     */
    public final String[] projection = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA

    };

    /**
     * Called directly from onStart when write permission is already held. It posts 1001 rather
     * than loading inline, so the load always starts from the handler. handleMessage does not read
     * arg1.
     */
    @Override
    public void onPermissionGranted() {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1001; // start loading the videos
            msg.arg1 = 0; // successful
            msg.sendToTarget();
        }
    }

    /**
     * Shared by the back button, the toolbar home item and the system back key.
     */
    @Override
    public void onBackPressed() {
        // The activity finishes from onComplete, not directly here.
        AdManager2.getInstance(HPLAY_GalleryVideosActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {

                finish();
            }
        }, "", AdManager.backAdMode);

    }

    /**
     * Display the videos in appropriate number of columns
     *
     * @param orientation either portrait or landscape
     */
    public final void setGridColumns(int orientation) {
        // Get the window screen width
        DisplayMetrics dm = new DisplayMetrics();
        // The default display is measured, not the grid view, so the item size assumes the grid
        // fills the screen width.
        WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        // For portrait layout display 4 items in a row and for landscape layout display 8.
        if (adapter != null) {
            // Integer division: on a 1080-pixel-wide screen the item size is 270 in portrait and
            // 135 in landscape.
            adapter.itemSize = orientation == Configuration.ORIENTATION_PORTRAIT ? dm.widthPixels / 4 : dm.widthPixels / 8;
        }

        // Any orientation other than portrait, including undefined, gets 8 columns, matching the
        // item size above.
        gridView.setNumColumns(orientation == Configuration.ORIENTATION_PORTRAIT ? 4 : 8);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.btnMoveToAlbum: {
                if (getSelectedVideos().size() > 0) {
                    // A new task is made on each click, because an AsyncTask can run only once.
                    // The list passed in holds the same VideoItem objects that videoList holds.
                    MoveVideosTask moveTask = new MoveVideosTask(getSelectedVideos(), albumPath);
                    moveTask.execute();
                } else {
                    Toast.makeText(HPLAY_GalleryVideosActivity.this, "Select photo", Toast.LENGTH_LONG).show();
                }
            }
            break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // videoList is static and shared. Clearing it and the adapter's references here keeps the
        // finished activity from being held. The list is only cleared when it is this instance's.
        if (adapter != null && adapter.items == videoList) {
            videoList = null;
        }
        if (adapter != null) {
            adapter.items = null;
            adapter.activity = null;
        }

        // Drops the click listener so the grid no longer references this activity after destroy.
        gridView.setOnItemClickListener(null);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Handler() with no Looper binds to the thread that calls onStart, the main thread, so
        // every case below runs on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1001: // (re)load the videos
                        VideoLoader pl = new VideoLoader();
                        // Stops any running load before starting a new one, so an older query
                        // cannot post its results after a newer one.
                        stopLoaderThread();
                        loaderThread = new Thread(pl);
                        loaderThread.start();
                        break;

                    case 2001: // show the loading circle when the loading task starts
                        progressBar.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.INVISIBLE);
                        break;
                    case 2005: // hide the loading circle and show the error when the query failed
                        progressBar.setVisibility(View.INVISIBLE);
                        errorView.setVisibility(View.VISIBLE);
                        break;
                    case 2002: // display all the videos
                        @SuppressWarnings("unchecked")
                        ArrayList<VideoItem> loaded = (ArrayList<VideoItem>) msg.obj;
                        // A null adapter means this is the first load for this instance; later
                        // loads take the else branch and reuse the same adapter.
                        if (adapter == null) {
                            // Each instance starts its own list, so another instance's onDestroy
                            // does not clear the list this adapter is built on.
                            videoList = new ArrayList<>(loaded);
                            adapter = new ImageSelectAdapter(HPLAY_GalleryVideosActivity.this, getApplicationContext(), videoList);
                            gridView.setAdapter(adapter);

                            progressBar.setVisibility(View.INVISIBLE);
                            gridView.setVisibility(View.VISIBLE);

                            // lay out the grid for the current orientation
                            setGridColumns(getResources().getConfiguration().orientation);

                        } else {
                            // Keep the ids of checked items, so the selection survives a reload.
                            // Ids are used rather than positions because the rows can shift
                            // between queries.
                            HashSet<Long> checked = new HashSet<>();
                            for (VideoItem item : videoList) {
                                if (item.selected) {
                                    // Example: if ids 5 and 9 were checked and the new query
                                    // returns ids 9 and 12, only 9 comes back checked.
                                    checked.add(item.id);
                                }
                            }
                            for (VideoItem item : loaded) {
                                item.selected = checked.contains(item.id);
                            }
                            // The same list instance is cleared and refilled on the main thread,
                            // because the adapter was built on this instance.
                            videoList.clear();
                            videoList.addAll(loaded);
                            // Notifies only after the list has been refilled, so the grid never
                            // draws a half-filled list.
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }

        };


        // Built with the handler, so onChange arrives on the main thread. It starts a reload
        // directly instead of posting 1001.
        mediaObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                VideoLoader pl = new VideoLoader();
                stopLoaderThread();
                loaderThread = new Thread(pl);
                loaderThread.start();
            }
        };

        // With notifyForDescendants set to false, it reacts to changes reported on this exact URI
        // or its ancestors, not to changes on individual item URIs below it.
        getContentResolver().registerContentObserver(mediaUri, false, mediaObserver);

        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else {
            // requiredPermissions comes from the base class. The result arrives with request code
            // 1000.
            ActivityCompat.requestPermissions(this, requiredPermissions, 1000);
        }

    }

    /**
     * Matches only all-lowercase or all-uppercase forms: "mp4" and "MP4" pass, but "Mp4" does not.
     * The caller takes the text after the last dot, so "clip.final.mkv" gives "mkv".
     */
    public boolean isMedia(String extension) {
        return extension.equals("MP4") || extension.equals("mp4") || extension.equals("3GP") || extension.equals("3gp") || extension.equals("MKV") || extension.equals("mkv")
                || extension.equals("AVI") || extension.equals("avi");
    }

    @Override
    public void onPermissionDenied() {
        // Hides both the spinner and the grid. errorView stays hidden, so the screen is left
        // empty.
        progressBar.setVisibility(View.INVISIBLE);
        gridView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns an empty list when videoList is null, for example after onDestroy. Items keep their
     * order in videoList.
     */
    public final ArrayList<VideoItem> getSelectedVideos() {
        ArrayList<VideoItem> selectedPhotos = new ArrayList<>();

        if (videoList == null) {
            return selectedPhotos;
        }
        int size = videoList.size();
        for (int i = 0; i < size; i++) {
            if (videoList.get(i).selected) {
                selectedPhotos.add(videoList.get(i));
            }
        }

        return selectedPhotos;
    }

    public void toggleItemSelection(int photoIndex) {
        // photoIndex is a grid position. It equals the videoList index because the adapter is
        // built on that same list.
        videoList.get(photoIndex).selected = !videoList.get(photoIndex).selected;

        selectedCount = videoList.get(photoIndex).selected ? (selectedCount + 1) : (selectedCount - 1);

        adapter.notifyDataSetChanged();

    }

    /**
     * Runs on loaderThread. It never touches views; it hands every result back to the handler as a
     * message.
     */
    public class VideoLoader implements Runnable {

        @Override
        public void run() {
            // if the video list has not loaded, then display a loading circle.
            if (adapter == null) {
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2001;
                    msg.arg1 = 0; // successful
                    msg.sendToTarget();
                }
            }

            // Sorted by DATE_ADDED ascending, oldest first. The Images constant names the same
            // column that the Videos table has.
            Cursor cur = getContentResolver().query(mediaUri, projection, null, null, MediaStore.Images.Media.DATE_ADDED);
            // the query failed, so we give up
            if (cur == null) {
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2005;
                    msg.arg1 = 0; // successful
                    msg.sendToTarget();
                }

                return;
            }

            // Presized to the row count. Rows that fail the filters below are skipped, so the list
            // can end up shorter.
            ArrayList<VideoItem> temp_videoList = new ArrayList<>(cur.getCount());

            // For each video store its ID, DISPLAY_NAME and DATA in a VideoItem.
            if (cur.moveToFirst()) {
                long id;
                String title;
                String path;

                int idColumn = cur.getColumnIndex(projection[0]);
                int titleColumn = cur.getColumnIndex(projection[1]);
                int pathColumn = cur.getColumnIndex(projection[2]);

                do {
                    // Get the field values
                    id = cur.getLong(idColumn);
                    title = cur.getString(titleColumn);
                    path = cur.getString(pathColumn);


                    File file = new File(path);
                    // A row is kept only if its path is non-empty, the file exists and isMedia
                    // accepts the extension.
                    if (path.equals("")) {
                        Log.e("GalleryVideosActivity", path);
                    } else if (file.exists()) {
                        String Path = file.getAbsolutePath();
                        // With no dot, lastIndexOf returns -1 and the whole path is taken as the
                        // extension, which isMedia then rejects.
                        String extension = Path.substring(Path.lastIndexOf(".") + 1);
                        if (extension == null && extension.equals("")) {
                            Log.e("GalleryVideosActivity", "no image found on sdcard");
                        } else if (isMedia(extension)) {

                        } else {
                            // In a do-while, continue jumps to the loop condition, so the
                            // interrupt check and moveToNext still run for the next row.
                            continue;
                        }


                        temp_videoList.add(new VideoItem(id, title, path, "", "", false));
                    } else {
                        Log.e("GalleryVideosActivity", "file not exist");
                    }
                }
                while (!Thread.currentThread().isInterrupted() && cur.moveToNext());
            }
            // The cursor is closed before the interrupted check, so an aborted load still releases
            // it.
            cur.close();
            if (Thread.currentThread().isInterrupted()) {
                return;
            }

            // send a message to the handler to notify that the videos have been loaded. The
            // handler puts the rows into videoList on the main thread.
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = 2002;
                msg.arg1 = 0; // successful
                msg.obj = temp_videoList;
                msg.sendToTarget();
            }

        }

    }

    /**
     * Runs on a background thread. It copies each selected file into destinationPath, deletes the
     * source file and its MediaStore row, and can register the copy. When it finishes, the
     * activity closes.
     */
    public class MoveVideosTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<VideoItem> selectedItems = new ArrayList<>();
        /**
         * Created when the task is constructed, on the main thread from onClick, because the
         * dialog is tied to the activity.
         */
        public ProgressDialog progressDialog = new ProgressDialog(HPLAY_GalleryVideosActivity.this);
        public String destinationPath;

        public MoveVideosTask(ArrayList<VideoItem> selectedItems, String destinationPath) {
            this.selectedItems = selectedItems;
            this.destinationPath = destinationPath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Please wait a while...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... strings) {
            ArrayList<VideoItem> toBe_move = new ArrayList<>();
            // Creates any missing parent folders. The return value is ignored, so an existing
            // folder is fine.
            new File(destinationPath).mkdirs();

            for (int i = 0; i < selectedItems.size(); i++) {
                File sd = new File(selectedItems.get(i).path);
                // The name is appended to destinationPath with no separator, so albumPath must
                // end with '/'. For example, "/sdcard/Album/" + "clip.mp4".
                File dst = new File(destinationPath + selectedItems.get(i).name);
                String dirFileName = dst.getParent();
                try {
                    Log.e("filepath", sd.toString() + " " + dst.toString());

                    // The source row and file are removed only when the copy exists afterwards;
                    // otherwise the original stays in place.
                    if (FileUtils.copyFile(sd, dst).exists()) {
                        // Deletes by file path through the _data column, so every row pointing at
                        // the source file goes. Both this delete and the insert below change
                        // mediaUri, which can fire mediaObserver and start a reload while the task
                        // runs.
                        getContentResolver().delete(mediaUri, "_data=?", new String[]{sd.getPath()});

                        long id = selectedItems.get(i).id;
                        String p = selectedItems.get(i).path;
                        sd.delete();
                        VideoItem videoItem = new VideoItem();
                        videoItem.id = id;
                        // The current time in milliseconds is prefixed to the name, e.g. 12345 +
                        // "clip.mp4" gives "12345clip.mp4".
                        videoItem.name = System.currentTimeMillis() + selectedItems.get(i).name;
                        // The record keeps the old location in path and the copy's location in
                        // newPath and folderPath.
                        videoItem.path = p;
                        videoItem.newPath = dst.getPath();
                        videoItem.folderPath = dirFileName;
                        videoItem.selected = false;
                        videoItem.thumbnail = null;

                        toBe_move.add(videoItem);
                        // For any albumType other than 22, the copy gets a new MediaStore row. Its
                        // DATE_TAKEN is the copy's modification time, and a change is announced on
                        // its file URI.
                        if (albumType != 22) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DATA, dst.getPath());
                            values.put(MediaStore.Video.Media.DATE_TAKEN, dst.lastModified());
                            getContentResolver().insert(mediaUri, values);
                            getContentResolver().notifyChange(Uri.parse("file://" + dst.getPath()), null);
                        }
                    }
                } catch (Exception e) {
                    // Catching here means one failed file is logged and the loop moves on to the
                    // next selected item.
                    Log.e("errorrrr", "" + e);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progressDialog.dismiss();

            // Runs on the main thread. setResult is called before finish so the caller receives
            // RESULT_OK with an empty Intent.
            adapter.notifyDataSetChanged();

            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Stop the loaderThread.
     */
    public final void stopLoaderThread() {
        // Called on the main thread from the handler, the observer and onStop, so the join below
        // holds up the UI thread while the loader winds down.
        if (loaderThread != null && loaderThread.isAlive()) {
            loaderThread.interrupt();
            try {
                // VideoLoader checks its interrupted flag between rows, so join blocks the calling
                // thread only until the current query finishes.
                loaderThread.join();
            } catch (InterruptedException e) {
                // If the main thread is interrupted while waiting, the join is abandoned and the
                // loader may still be running.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the item size and column count without reloading the videos.
        setGridColumns(newConfig.orientation);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hplay_all_video_activity);
        // Fills native_container with a native ad before the rest of the layout is wired up.
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "2", AdManager.nativeIds[2], "");
        // setView, setupToolbar and applyFont come from the base class. applyFont runs last, so it
        // covers every view set up here.
        setView(findViewById(R.id.layout_image_select));
        ((RelativeLayout) findViewById(R.id.mainrl)).setBackgroundColor(Color.BLACK);
        Intent intent = getIntent();

        if (intent == null) {
            finish();
        }

        albumPath = intent.getStringExtra("albumPath");
        albumType = intent.getIntExtra("albumType", 0);

        toolbar = findViewById(R.id.my_toolbar);
        backButton = toolbar.findViewById(R.id.btnBack);
        titleView = toolbar.findViewById(R.id.toolbarTitle);
        moveButton = toolbar.findViewById(R.id.btnMoveToAlbum);

        titleView.setText("Select Video");

        titleView.setVisibility(View.VISIBLE);
        moveButton.setVisibility(View.VISIBLE);

        moveButton.setOnClickListener(this);

        backButton.setOnClickListener(this);

        setupToolbar(toolbar);
        errorView = findViewById(R.id.text_view_error);
        errorView.setVisibility(View.INVISIBLE);

        progressBar = findViewById(R.id.progress_bar_image_select);

        gridView = findViewById(R.id.grid_view_image_select);
        // A tap toggles the item at that position in videoList.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * @param parent the AdapterView where the click happened
             * @param view the view within the AdapterView that was clicked
             * @param position the position of the view in the AdapterView
             * @param id the row id of the item that was clicked
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleItemSelection(position);
            }
        });

        // A long press toggles the same item. Returning true consumes the event, so no extra click
        // fires.
        gridView.setOnItemLongClickListener (new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                toggleItemSelection(position);
                return true;
            }
        });
        applyFont((ViewGroup) findViewById(android.R.id.content));


    }

    /**
     * Only the home item is handled. Returning false lets other items fall through to default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                // If we got here, the user's action was not recognized.
                return false;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both ad managers load an interstitial on every resume. The AdManager2 one is the one
        // shown in onBackPressed.
        AdManager.getInstance(this).loadInterstitial(HPLAY_GalleryVideosActivity.this, AdManager.interstitialIds[1], "");
        AdManager2.getInstance(HPLAY_GalleryVideosActivity.this).loadInterstitial(HPLAY_GalleryVideosActivity.this, AdManager.interstitialIds[2], "");


    }

    /**
     * The order matters: the loader is stopped first so it cannot post, then the observer is
     * removed so no new load starts, then pending messages are cleared and the handler is dropped.
     * onStart creates all three again.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopLoaderThread();

        getContentResolver().unregisterContentObserver(mediaObserver);
        mediaObserver = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
