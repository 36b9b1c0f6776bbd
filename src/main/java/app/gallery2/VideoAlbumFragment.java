/*
 * Shows the device's videos grouped into albums by MediaStore bucket in a grid, with toolbar
 * actions to sort, select, add, rename, delete and move albums. V asks for storage permissions
 * with code 222. When p0 sees the first result equal to 0, it calls loadAlbums. That method builds
 * a handler, registers a video ContentObserver and posts 1001, which starts AlbumLoader on a
 * background thread. The loader replaces albums and posts 2002; the handler then sorts that list,
 * builds the adapter and sizes the columns. Taps either flip selection state, which is shared in
 * selectedCount, selectionMode and allSelected, or send a broadcast that refreshReceiver turns
 * into an interstitial followed by the album screen.
 */
package app.gallery2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_GalleryVideosActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_VideoSelectActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.gallery.adapter.ContextListAdapter;
import app.gallery.adapter.VideoAlbumAdapter;
import app.gallery.state.PlayerConstants;
import app.prefs.FileUtils;
import callback.AlbumActionListener;
import callback.AlbumCallback;
import app.model.AlbumItem;
import sorting.SortingDialogAlt;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fields here are shared between the UI thread and AlbumLoader. The loader writes albums and reads
 * albumAdapter, and the handler reads albums once 2002 arrives. toggleSelection, the select-all
 * button and DeleteAlbumTask each update selectedCount, selectionMode and allSelected together, so
 * a change to one of them should update the other two as well.
 */
@SuppressLint("WrongConstant")
public class VideoAlbumFragment extends GalleryBaseFragment {
    /**
     * Both places that start a loader call stopLoaderThread before replacing this reference, so an
     * earlier run has finished before the next one starts.
     */
    public Thread loaderThread;
    public ProgressBar loader;
    public Typeface typeface;
    public TextView errorText;
    public GridView gridView;
    /**
     * onItemClick writes this list and selectedPosition before it sends the broadcast.
     * refreshReceiver later reads bucketId and name at that index, so the pair must be set before
     * the broadcast goes out.
     */
    public ArrayList<AlbumItem> clickedAlbums;
    public int selectedPosition;
    public Activity activity;
    public Handler handler;
    public ContentObserver videoObserver;
    public AlbumCallback albumCallback;
    public ArrayList<AlbumItem> albums;
    /**
     * toggleSelection moves this by one per tap. Select-all sets it straight to albums.size().
     * Reaching zero or below ends selection mode.
     */
    public int selectedCount = 0;
    /**
     * galleryReceiver passes this value as the albumPath extra when it opens the gallery videos
     * screen.
     */
    public String albumPath = "";
    public View selectAlbumLayout;
    public Dialog dialog;
    public RelativeLayout hintLayout;
    public boolean allSelected = false;
    public boolean selectionMode = false;
    public static final int ACTION_NONE = 0;
    public VideoAlbumAdapter albumAdapter;

    /**
     * q0 registers this receiver for the .fragvideo_event and .fragvideo_refresh_event actions.
     * Its first step is to unregister itself, so each registration handles a single broadcast. An
     * intent with no adsvideofrag extra defaults to true and takes the ad-then-open branch.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext,
                              Intent paramIntent) {
            activity.unregisterReceiver(refreshReceiver);
            if (paramIntent.getBooleanExtra("adsvideofrag", true)) {
                // The album screen opens only from onComplete, once the interstitial flow
                // finishes. By then clickedAlbums and selectedPosition hold the tapped album.
                AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, HPLAY_VideoSelectActivity.class);
                        intent.putExtra("bucketid", clickedAlbums.get(selectedPosition).bucketId);
                        intent.putExtra("album", clickedAlbums.get(selectedPosition).name);
                        activity.startActivityForResult(intent, 2000);
                    }
                }, "", AdManager.forwardAdMode);
            } else {
                // This branch is reached only when adsvideofrag is explicitly false. The refresh
                // extra also defaults to true, so such an intent reloads unless fragvideo_refresh
                // is explicitly false, in which case nothing happens.
                if (paramIntent.getBooleanExtra("fragvideo_refresh", true)) {
                    requestPermissionsAndLoad();
                    return;
                }
            }
        }
    };
    /**
     * Acts only when PlayerConstants.currentPath equals "GalleryVideosActivity". It clears
     * currentPath after launching, so a later broadcast does not reopen the screen. Request code
     * 100 matches the branch in Q that reloads albums when that screen returns.
     */
    public BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            activity.unregisterReceiver(galleryReceiver);
            if (PlayerConstants.currentPath.equals("GalleryVideosActivity")) {
                AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent galleryVideosActivity = new Intent(k(), HPLAY_GalleryVideosActivity.class);
                        galleryVideosActivity.putExtra("albumPath", albumPath);
                        R0(galleryVideosActivity, 100);
                        PlayerConstants.currentPath = "";
                    }
                }, "", AdManager.forwardAdMode);
            }
        }
    };

    /**
     * Posts an empty message carrying the given code. A null handler, as before loadAlbums or
     * after u0 clears it, makes this drop the message, so the loader thread can finish with
     * nothing to notify.
     */
    public static void sendMessage(VideoAlbumFragment fragment, int paramInt) {
        Handler handler = fragment.handler;
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = paramInt;
            message.sendToTarget();
        }
    }

    @Override
    public void R(Activity activity) {
        this.G = true;
    }

    /**
     * Inflates the layout, caches its views and wires the three toolbar buttons. Those buttons are
     * static fields on MainActivity, so these listeners replace any set earlier and capture this
     * fragment instance.
     */
    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.hplay_fragment_video, container, false);

        selectAlbumLayout = rootView.findViewById(R.id.layout_album_select);
        typeface = Typeface.createFromAsset(k().getAssets(), "fonts/Roboto-Medium.ttf");
        errorText = rootView.findViewById(R.id.text_view_error);
        // The receivers, the loader, the observer and both tasks read this field rather than
        // calling k() again.
        activity = k();
        errorText.setVisibility(View.INVISIBLE);
        loader = rootView.findViewById(R.id.loader);
        gridView = rootView.findViewById(R.id.grid_view_album_select);
        hintLayout = rootView.findViewById(R.id.hintMainVideoListLayout);
        resetActionBar();

        albumCallback = new AlbumListener();

        MainActivity.sortAlbumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // The sort dialog works on the current albums list and reports back through
                // albumCallback. The reload requested right after restarts the loader, whose 2002
                // message re-applies the sort stored under NameofSorting and TypeofSorting.
                new SortingDialogAlt(k(), albums, albumCallback).showDialog();
                requestPermissionsAndLoad();
            }
        });
        MainActivity.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // Toggles on allSelected. Clearing sets selectedCount to 0. Selecting sets it to
                // the list size, so later single taps count down from there: with 5 albums, one
                // tap leaves 4 and selection mode stays on.
                if (allSelected) {
                    int size = albums.size();
                    for (int i = 0; i < size; i++) {
                        albums.get(i).selected = false;
                    }
                    selectedCount = 0;
                    selectionMode = false;
                    allSelected = false;
                    albumAdapter.notifyDataSetChanged();
                    resetActionBar();
                    MainActivity.selectAllButton.setImageDrawable(G().getDrawable(R.drawable.ic_select_folder));
                } else {
                    int size = albums.size();
                    for (int i = 0; i < size; i++) {
                        albums.get(i).selected = true;
                    }
                    selectedCount = albums.size();
                    selectionMode = true;
                    allSelected = true;
                    MainActivity.selectAllButton.setVisibility(View.VISIBLE);
                    MainActivity.addAlbumButton.setVisibility(View.GONE);
                    MainActivity.sortAlbumButton.setVisibility(View.VISIBLE);
                    albumAdapter.notifyDataSetChanged();
                    MainActivity.selectAllButton.setImageDrawable(G().getDrawable(R.drawable.ic_selected));
                }
            }
        });
        MainActivity.addAlbumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                // Builds the add-album dialog. The done button's listener receives the EditText
                // and the dialog, and the cancel row's listener receives the dialog.
                final Dialog dialog = new Dialog(k(), R.style.ThemeWithCorners1);
                dialog.requestWindowFeature(1);
                StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_custom_dialog, true);
                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                txtTitle.setText("Add Video Album");
                txtTitle.setTypeface(typeface);
                final EditText editText = dialog.findViewById(R.id.edit1);
                editText.setTypeface(typeface);
                Button btnDoneAlbum = dialog.findViewById(R.id.btnDoneAlbum);
                btnDoneAlbum.setTypeface(typeface);
                btnDoneAlbum.setOnClickListener(new AddVideoFolderClickListener(VideoAlbumFragment.this, editText, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.btnCancelAlbum)).setOnClickListener(new HiddenVideoDialogDismissListener(VideoAlbumFragment.this, dialog));
                dialog.show();
            }
        });
        TextView txtHintText = rootView.findViewById(R.id.txtHintText);
        txtHintText.setTypeface(typeface);
        return rootView;
    }

    @Override
    public void b0() {
        this.G = true;
        if (activity != null) {
            try {
                activity.unregisterReceiver(refreshReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            try {
                activity.unregisterReceiver(galleryReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Drops the fragment's and the adapter's references to the album list and the adapter's
        // context. The item click listener is cleared as well.
        this.albums = null;
        ContextListAdapter adapter = this.albumAdapter;
        if (adapter != null) {
            adapter.items = null;
            adapter.context = null;
        }
        this.gridView.setOnItemClickListener(null);
    }

    /**
     * Portrait uses 2 columns and any other orientation uses 4. The adapter's itemSize is the
     * screen width divided by the same count: a 1080 px portrait width gives 540, a 2340 px
     * landscape width gives 585. With no adapter yet, only the column count is set.
     */
    public final void setColumnCountForOrientation(int orientation) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) k().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        VideoAlbumAdapter videoAlbumAdapter = this.albumAdapter;
        if (videoAlbumAdapter != null) {
            int width = displayMetrics.widthPixels;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoAlbumAdapter.itemSize = width / 2;
            } else {
                videoAlbumAdapter.itemSize = width / 4;
            }
        }
        gridView.setNumColumns(orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 4);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setColumnCountForOrientation(newConfig.orientation);
    }

    @Override
    public void p0(int requestCode, String[] paramArrayOfString, int[] paramArrayOfInt) {
        try {
            if (requestCode == 222 && paramArrayOfInt[0] == 0) {
                loadAlbums();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Any other request code, or a refusal, reaches here. If a rationale may still be shown,
        // the snackbar's action uses VideoAlbumRefreshClickListener; otherwise it uses
        // PermissionSettingsListener.
        if (ActivityCompat.shouldShowRequestPermissionRationale(k(), "android.permission.READ_EXTERNAL_STORAGE")) {
            Snackbar snackbar = Snackbar.make(selectAlbumLayout, K(R.string.permission_info), -2);
            snackbar.setAction(K(R.string.permission_ok), new VideoAlbumRefreshClickListener(this));
            snackbar.l();
            return;
        }
        Snackbar snackbar = Snackbar.make(selectAlbumLayout, K(R.string.permission_force), -2);
        snackbar.setAction(K(R.string.permission_settings), new PermissionSettingsListener(this));
        snackbar.l();
    }

    @Override
    public void S(Context context) {
        super.S(context);
    }

    @Override
    public void T(k1.m_2 fragment) {
    }

    /**
     * Observer teardown happens only if loadAlbums ran, since only it sets videoObserver. The loader is
     * stopped before the handler is cleared, so no queued message reaches a handler that is going
     * away.
     */
    @Override
    public void u0() {
        this.G = true;
        if (this.videoObserver != null) {
            stopLoaderThread();
            activity.getContentResolver().unregisterContentObserver(this.videoObserver);
            this.videoObserver = null;
            Handler handler = this.handler;
            if (handler != null) {
                // Passing null removes every pending message, including a 2002 that the stopped
                // loader may already have posted.
                handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        }
    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        try {
            requestPermissionsAndLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void q0() {
        Activity activity = this.activity;
        BroadcastReceiver broadcastReceiver = this.refreshReceiver;
        // The action string is built by StringUtils.buildAction from the activity and a suffix.
        // onItemClick builds its broadcast with the same helper and suffix, so the sender and this
        // filter match.
        activity.registerReceiver(broadcastReceiver, new IntentFilter(StringUtils.buildAction(this.activity, new StringBuilder(), ".fragvideo_event")));
        Activity activity2 = this.activity;
        BroadcastReceiver broadcastReceiver2 = this.refreshReceiver;
        activity2.registerReceiver(broadcastReceiver2, new IntentFilter(StringUtils.buildAction(this.activity, new StringBuilder(), ".fragvideo_refresh_event")));
        this.G = true;
        PlayerConstants.playerTag = "FragmentVideo";
    }

    @Override
    public void Q(int i, int i2, Intent intent) {
        super.Q(i, i2, intent);
        if (i == 111 && i2 != -1) {
            Toast.makeText(k(), "Error while capturing Image", Toast.LENGTH_LONG).show();
        } else if (i == 100) {
            requestPermissionsAndLoad();
        }
    }

    /**
     * loadAlbums is called only from p0 with code 222, so every reload passes through this
     * permission request first.
     */
    public void requestPermissionsAndLoad() {
        B0(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 222);
    }

    /**
     * An empty list shows the hint layout; one or more albums show the grid.
     */
    public final void toggleEmptyView(ArrayList<AlbumItem> arrayList) {
        if (arrayList.size() >= 1) {
            hintLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
            hintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Can run more than once. Each call creates a new handler bound to the calling thread's looper
     * and replaces the observer, unregistering the old one first so that only one stays
     * registered. Because the observer is built with this handler, its onChange runs on that same
     * thread.
     */
    public final void loadAlbums() {
        // 1001: start loading, 2001: show progress, 2002: albums loaded, 2005: query failed
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                int i = message.what;
                if (i == 1001) {
                    // Any running loader is interrupted and joined on this thread before a new
                    // AlbumLoader starts, so two runs do not write albums at the same time.
                    AlbumLoader albumLoader = new AlbumLoader();
                    VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.this;
                    videoAlbumFragment.stopLoaderThread();
                    videoAlbumFragment.loaderThread = new Thread(albumLoader);
                    videoAlbumFragment.loaderThread.start();
                } else if (i == 2005) {
                    loader.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                } else if (i == 2001) {
                    loader.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.INVISIBLE);
                } else if (i != 2002) {
                    super.handleMessage(message);
                } else {
                    toggleEmptyView(albums);
                    // Sorts the freshly loaded albums in place using the stored sort name and
                    // type, then builds a new adapter over that same list. applySort gets the same
                    // albumCallback that the sort button uses.
                    new SortingDialogAlt(k(), albums, albumCallback).applySort(FileUtils.getString(k(), "NameofSorting"), FileUtils.getString(k(), "TypeofSorting"));
                    VideoAlbumFragment videoAlbumFragment2 = VideoAlbumFragment.this;
                    VideoAlbumAdapter videoAlbumAdapter = new VideoAlbumAdapter(k(), videoAlbumFragment2.q(), videoAlbumFragment2.albums);
                    VideoAlbumFragment.this.albumAdapter = videoAlbumAdapter;
                    gridView.setAdapter(videoAlbumAdapter);
                    loader.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    int orientation = G().getConfiguration().orientation;
                    setColumnCountForOrientation(orientation);
                    // In this path taps go to VideoGalleryCallback. The adapter that AlbumListener
                    // builds after a manual sort installs its own anonymous listener instead.
                    VideoAlbumFragment.this.albumAdapter.listener = new VideoGalleryCallback(VideoAlbumFragment.this);
                }
            }
        };
        if (this.videoObserver != null) {
            this.activity.getContentResolver().unregisterContentObserver(this.videoObserver);
        }
        // Any change reported for the video content URI restarts the loader the same way message
        // 1001 does. That includes the stop-and-join on the observer's thread.
        this.videoObserver = new ContentObserver(this.handler) {
            @Override
            public void onChange(boolean z, Uri uri) {
                AlbumLoader albumLoader = new AlbumLoader();
                VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.this;
                videoAlbumFragment.stopLoaderThread();
                videoAlbumFragment.loaderThread = new Thread(albumLoader);
                videoAlbumFragment.loaderThread.start();
            }
        };
        // With notifyForDescendants false, only notifications for this exact URI or its ancestors
        // trigger onChange.
        this.activity.getContentResolver().registerContentObserver(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, this.videoObserver);
        Handler handler = this.handler;
        Message message = handler.obtainMessage();
        message.what = 1001;
        message.sendToTarget();
    }

    /**
     * Default bar state: sort and add are visible, select-all is hidden.
     */
    public final void resetActionBar() {
        MainActivity.sortAlbumButton.setVisibility(View.VISIBLE);
        MainActivity.selectAllButton.setVisibility(View.GONE);
        MainActivity.addAlbumButton.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a bottom-anchored dialog with rename, properties, delete and cancel rows. Each action
     * row's listener receives the list, the position and the dialog, and cancel receives only the
     * dialog.
     */
    public void showMoreOptionsDialog(ArrayList paramArrayList, Integer paramInteger, k1.p_2 paramActivityContext) {
        final Dialog dialog = new Dialog(paramActivityContext, R.style.ThemeWithCorners2);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.hplay_newmoreoptiondialog1);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.findViewById(R.id.lin_rename).setOnClickListener(new VideoRenameDialogClickListener(this, paramArrayList, paramInteger, dialog));
        dialog.findViewById(R.id.lin_properties).setOnClickListener(new VideoAlbumDetailClickListener(this, paramArrayList, paramInteger, dialog));
        dialog.findViewById(R.id.lin_delete).setOnClickListener(new VideoAlbumDeleteClickListener(this, paramArrayList, paramInteger, dialog));
        dialog.findViewById(R.id.lin_cancel).setOnClickListener(new VideoFragmentDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Flips one item's flag and moves selectedCount by one in the same direction. With 2 selected,
     * unselecting one leaves 1 and selection mode continues. Unselecting the last leaves 0, which
     * clears both flags and resets the bar.
     */
    public void toggleSelection(ArrayList<AlbumItem> albumList, int position) {
        selectionMode = true;
        albumList.get(position).selected = !albumList.get(position).selected;
        this.selectedCount = albumList.get(position).selected ? this.selectedCount + 1 : this.selectedCount - 1;
        if (this.selectedCount <= 0) {
            this.selectionMode = false;
            this.allSelected = false;
            resetActionBar();
        }
        this.albumAdapter.notifyDataSetChanged();
    }

    /**
     * interrupt is followed by join, so the caller blocks until the current run returns.
     * AlbumLoader checks the interrupt flag between rows, which means join waits only for the row
     * in progress.
     */
    public final void stopLoaderThread() {
        Thread thread = this.loaderThread;
        // A thread that has finished, or was never started, is skipped, so this returns at once
        // when no loader is running.
        if (thread != null && thread.isAlive()) {
            this.loaderThread.interrupt();
            try {
                this.loaderThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean j0(MenuItem paramMenuItem) {
        // Only the item with id 16908332 is handled: it calls the host's onBackPressed and returns
        // true. Any other item returns false.
        if (paramMenuItem.getItemId() != 16908332) {
            return false;
        }
        k().onBackPressed();
        return true;
    }

    /**
     * Builds one AlbumItem per distinct bucket_id. Only the first row seen for a bucket supplies
     * name, coverPath and path, so those describe whichever video the provider returns first.
     * For example, 40 videos in 3 buckets give 3 items. The loop runs one extra query per bucket.
     */
    public class AlbumLoader implements Runnable {
        private AlbumLoader() {
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(10);
            // The 2001 progress state is shown only while no adapter exists, which is the first
            // load. Later reloads keep the current grid visible while the query runs.
            if (VideoAlbumFragment.this.albumAdapter == null) {
                sendMessage(VideoAlbumFragment.this, 2001);
            }
            String[] projection = new String[]{"_id", "bucket_id", "bucket_display_name", "_data"};
            Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            // A null cursor means the query did not run. Message 2005 hides the progress bar and
            // shows the error text.
            if (cursor == null) {
                VideoAlbumFragment.sendMessage(VideoAlbumFragment.this, 2005);
                return;
            }
            ArrayList<AlbumItem> list = new ArrayList<>();
            ArrayList<String> arrayList2 = new ArrayList<>();
            while (!Thread.currentThread().isInterrupted() && cursor.moveToNext()) {
                AlbumItem albumItem = new AlbumItem();

                albumItem.bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                // arrayList2 holds the bucket ids already turned into items, and contains scans it
                // linearly, so each row's check costs time in proportion to the buckets found so
                // far.
                if (!arrayList2.contains(albumItem.bucketId)) {
                    albumItem.name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    albumItem.coverPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // path is the parent directory of that first video: /sdcard/Movies/clip.mp4
                    // gives /sdcard/Movies. DeleteAlbumTask and MoveAlbumTask act on this
                    // directory.
                    albumItem.path = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getAbsoluteFile().getParent();
                    cursor.getString(cursor.getColumnIndex("_id"));
                    String u = StringUtils.newBuilder("").append(albumItem.bucketId).toString();
                    ArrayList<String> paths = new ArrayList<>();
                    // The id is passed as a bound argument to "bucket_id = ?". mediaList
                    // therefore holds every _data path in this bucket, not only the row that
                    // created the item.
                    Cursor cursor1 = VideoAlbumFragment.this.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, "bucket_id = ?", new String[]{u}, null);
                    if (cursor1.moveToFirst()) {
                        int columnIndex = cursor1.getColumnIndexOrThrow("_data");
                        do {
                            paths.add(cursor1.getString(columnIndex));
                        } while (cursor1.moveToNext());
                    }
                    cursor1.close();
                    albumItem.mediaList = paths;
                    list.add(albumItem);
                    arrayList2.add(albumItem.bucketId);
                }
            }
            cursor.close();
            // An interrupted run returns without touching albums or sending 2002, so a superseded
            // scan does not replace the list.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            Message message = new Message();
            message.what = 21;
            message.obj = list;
            // The new list replaces albums, so the adapter on screen keeps its own list while this
            // thread runs; message 2002 builds the next adapter from the new one.
            VideoAlbumFragment.this.albums = list;
            VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.this;
            VideoAlbumFragment.sendMessage(videoAlbumFragment, 2002);
        }
    }

    /**
     * Receives sorted lists from the sort dialog and rebuilds the grid the way message 2002 does.
     * It uses the list it is given rather than albums, and installs its own click listener.
     */
    public class AlbumListener implements AlbumCallback {
        @Override
        public void onListSorted(ArrayList<AlbumItem> albumList) {
            toggleEmptyView(albumList);
            albumAdapter = new VideoAlbumAdapter(k(), q(), albumList);
            gridView.setAdapter(albumAdapter);
            loader.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            int orientation = G().getConfiguration().orientation;
            VideoAlbumFragment.this.setColumnCountForOrientation(orientation);
            // A long press does nothing here. The more-options action opens showMoreOptionsDialog
            // for the tapped album's list and position.
            VideoAlbumFragment.this.albumAdapter.listener = new AlbumActionListener() {
                @Override
                public void onItemLongClick(Object arr, Object pos) {

                }

                @Override
                public void onMoreClick(Object arr, Object pos, Object view) {
                    ArrayList<AlbumItem> arr1 = (ArrayList<AlbumItem>) arr;
                    Integer pos1 = (Integer) pos;
                    View view1 = (View) view;
                    showMoreOptionsDialog(arr1, pos1, k());
                }

                // The list and position are stored first, so the receivers read the item that was
                // tapped. Outside selection mode the tap sends .fragvideo_event, which opens the album.
                @Override
                public void onItemClick(final Object items, Object pos) {
                    ArrayList<AlbumItem> follow = (ArrayList<AlbumItem>) items;
                    Integer position = (Integer) pos;
                    clickedAlbums = new ArrayList<>();
                    clickedAlbums = follow;
                    selectedPosition = position;

                    // In selection mode a tap only flips that album and sends no broadcast.
                    if (selectionMode) {
                        toggleSelection(clickedAlbums, position);
                    } else {
                        PlayerConstants.currentPath = "GalleryVideoFragment";
                        activity.sendBroadcast(new Intent(StringUtils.buildAction(activity, new StringBuilder(), ".fragvideo_event")));
                    }
                }
            };
        }
    }

    /**
     * Deletes the files listed directly in the album's directory, removes each one's MediaStore
     * row by _data path, and then deletes the directory if nothing is left in it. Selection state
     * is cleared in doInBackground, and the bar is reset on the UI thread in onPostExecute.
     */
    public class DeleteAlbumTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<AlbumItem> album = new ArrayList<>();
        public int position;
        public ProgressDialog progressDialog = new ProgressDialog(k());

        private boolean deleteFailed;

        public DeleteAlbumTask(ArrayList<AlbumItem> albumList, Integer position2) {
            album = albumList;
            position = position2;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(k());
            progressDialog.setMessage("Please wait a while...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            File file = new File(album.get(position).path);
            try {
                String[] list = file.list();
                // deleteFailed is set when File.list returns null, as for a missing path or one
                // that is not a directory. It is also set when a NullPointerException is caught.
                deleteFailed = list == null;
                if (list != null) {
                    for (String str : list) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(file.getPath());
                        sb.append("/");
                        sb.append(str);
                        String sb2 = sb.toString();
                        File file2 = new File(file.getPath() + "/" + str);
                        if (file2.exists()) {
                            file2.delete();
                            // The provider row is matched by the same path string that was deleted
                            // from disk, so the grid's next query no longer returns it.
                            VideoAlbumFragment.this.activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{sb2});
                        }
                    }
                    // The directory is listed again after the loop to decide whether it goes too.
                    // If list returns null here, the NullPointerException is caught and reported
                    // as a failure.
                    if (file.list().length <= 0) {
                        file.delete();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                deleteFailed = true;
            }
            VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.this;
            videoAlbumFragment.selectedCount = 0;
            videoAlbumFragment.selectionMode = false;
            videoAlbumFragment.allSelected = false;
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            resetActionBar();
            albumAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
            if (deleteFailed) {
                Toast.makeText(k(), "Could not delete Video Album.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(k(), "Video Album deleted successfully.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Renames an album by moving its video files into a sibling directory called newName:
     * /sdcard/Movies with newName Trips targets /sdcard/Trips. A file moves only if its extension
     * from FileUtils.getExtension ends with mp4, 3gp or mkv in all lower or all upper case; other
     * files stay behind.
     */
    public class MoveAlbumTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<AlbumItem> album = new ArrayList<>();
        public String newName;
        public int position;
        public ProgressDialog progressDialog = new ProgressDialog(k());

        public MoveAlbumTask(ArrayList<AlbumItem> albumList, Integer position2, String newName2) {
            this.album = albumList;
            this.position = position2;
            this.newName = newName2;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please wait a while...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            File file = new File(album.get(position).path);
            File file2 = new File(file.getParent() + "/" + newName);
            String[] list = file.list();
            if (list != null) {
                for (String str : list) {
                    File file3 = new File(StringUtils.join(file, "/", str));
                    File file4 = new File(StringUtils.join(file2, "/", str));
                    if (file3.exists()) {
                        String extension = FileUtils.getExtension(file3.getPath());
                        if (extension.endsWith("mp4") || extension.endsWith("MP4") || extension.endsWith("3gp") || extension.endsWith("3GP") || extension.endsWith("mkv") || extension.endsWith("MKV")) {
                            // The target directory is created only once a matching video is found.
                            // mkdirs repeats for each file but does nothing once the directory
                            // exists.
                            file2.mkdirs();
                            // MediaStore is updated only when renameTo succeeds. A row is inserted
                            // for the new path, with the current time as datetaken and a MIME type
                            // looked up from the lower-cased extension, and then the old path's
                            // row is deleted. A failed rename leaves that file as it was on disk
                            // and in the provider.
                            if (file3.renameTo(file4)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                                contentValues.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT)));
                                contentValues.put("_data", file4.getPath());
                                VideoAlbumFragment.this.activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                                VideoAlbumFragment.this.activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file3.getPath()});
                            }
                        }
                    }
                }
            }
            // The source directory is deleted if it can no longer be listed or is now empty. Any
            // files that did not move keep it in place.
            if (file.list() == null || file.list().length == 0) {
                file.delete();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // requestPermissionsAndLoad leads to a reload, so the grid is rebuilt from the
            // provider rows that this task just inserted and deleted.
            albumAdapter.notifyDataSetChanged();
            requestPermissionsAndLoad();
            progressDialog.dismiss();
        }
    }
}
