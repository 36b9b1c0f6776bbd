/*
 * Shows the device's image folders as a grid of albums and lets the user sort, select, add,
 * rename, delete and open them. Loading starts from requestStoragePermissions: a granted result
 * calls loadAlbums, which builds a Handler and a media store ContentObserver, and the handler
 * starts an AlbumLoader thread that groups image rows by bucket. The loader posts 2002 back so the
 * grid adapter is rebuilt on the handler's thread. The albums field is shared between that thread
 * and the handler, and stopLoadingThread keeps one scan running at a time. Rename and delete run
 * as AsyncTasks, opening an album goes through AdManager callbacks before an activity starts, and
 * the top bar buttons are static views on MainActivity that this fragment rewires in onCreateView.
 */
package app.gallery2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_GalleryImagesActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageSelectActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.gallery.adapter.AlbumGridAdapter;
import callback.AlbumCallback;
import callback.AlbumActionListener;
import app.model.AlbumItem;
import app.gallery.state.PlayerConstants;
import androidx.core.app.ActivityCompat;
import app.prefs.FileUtils;
import util.StringUtils;
import sorting.SortingDialogAlt;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class GalleryImageFragment extends GalleryBaseFragment {

    /**
     * Set in onAttach(Context); DeleteAlbumTask and RenameAlbumTask build their ProgressDialog
     * from it in field initializers, so those tasks must be created only while the fragment is
     * attached.
     */
    public Context context;

    public View albumSelectLayout;
    public TextView errorText;
    public ProgressBar loader;
    public RelativeLayout hintLayout;
    public GridView albumGrid;

    /**
     * Latest album list. AlbumLoader replaces it whole from its own thread, and the 2002 handler
     * branch, the select-all toggle and the sort dialog read it; onDestroyView sets it to null.
     */
    public ArrayList<AlbumItem> albums;

    /**
     * Rebuilt on each 2002 message and each onListSorted call. It stays null until the first load
     * finishes, which AlbumLoader uses to decide whether to show the loader.
     */
    public AlbumGridAdapter albumAdapter;
    public Activity activity;
    public static final int DEFAULT_FLAG = 0;
    public Typeface typeface;

    /**
     * Created by each loadAlbums call on the calling thread's looper; onPause clears it, so
     * sendHandlerMessage drops messages from a scan that is still finishing.
     */
    public Handler handler;
    /**
     * Current AlbumLoader thread; stopLoadingThread interrupts and joins it before a new one is
     * started.
     */
    public Thread loadThread;

    public Dialog optionsDialog, deleteDialog;
    /**
     * List of the album last tapped, with selectedAlbum as its index; imageSelectReceiver reads
     * both to pass that album's bucket id and name.
     */
    public ArrayList<AlbumItem> selectedAlbumImages;

    public ContentObserver mediaObserver;
    public int selectedAlbum;

    /**
     * Select-all toggle state; DeleteAlbumTask resets it to false after a delete.
     */
    public boolean allSelected = false;

    /**
     * In androidx, super.onAttach(Context) calls this method when the host is an activity, so
     * attaching sets both activity and context.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hplay_fragment_photo, container, false);

        activity = getActivity();

        PreferenceManager.getDefaultSharedPreferences(getActivity());

        albumSelectLayout = view.findViewById(R.id.layout_album_select);

        // The font asset is loaded once per view and applied to the hint text and to the add-album
        // dialog controls.
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");


        // MainActivity's top bar buttons are shared static views; each time this view is created,
        // the fragment resets the select-all icon and replaces all three click listeners.
        MainActivity.selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));

        hintLayout = view.findViewById(R.id.hintMainPhotoLayout);
        errorText = view.findViewById(R.id.text_view_error);
        loader = view.findViewById(R.id.loader);
        albumGrid = view.findViewById(R.id.grid_view_album_select);
        // The error text stays hidden until a 2005 message reports a failed media store query.
        errorText.setVisibility(View.INVISIBLE);


        // Starts the first load: once the permission is granted, onRequestPermissionsResult calls
        // loadAlbums.
        requestStoragePermissions();

        updateTopBarButtons();

        // The sort dialog hands its sorted list back through this callback, so it must be set
        // before the sort button below can be pressed.
        albumCallback = new AlbumListener();

        TextView txtHintText = view.findViewById(R.id.txtHintText);
        txtHintText.setTypeface(typeface);

        MainActivity.sortAlbumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sorting reports through albumCallback.onListSorted; the permission request that
                // follows then reloads albums from the media store when the permission is granted.
                new SortingDialogAlt(activity, albums, albumCallback).showDialog();
                requestStoragePermissions();
            }
        });

        MainActivity.selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second press clears every flag. Each branch rewrites selected on every
                // AlbumItem, then notifies the adapter so the checkmarks redraw.
                if (allSelected) {
                    for (int j = 0; j < albums.size(); j++) {
                        albums.get(j).selected = false;
                    }
                    allSelected = false;
                    albumAdapter.notifyDataSetChanged();
                    // Only the deselect branch resets the top bar.
                    updateTopBarButtons();
                    MainActivity.selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_folder));
                } else {
                    for (int j = 0; j < albums.size(); j++) {
                        albums.get(j).selected = true;
                    }
                    albums.size();
                    allSelected = true;
                    albumAdapter.notifyDataSetChanged();
                    MainActivity.selectAllButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_selected));
                }
            }
        });

        MainActivity.addAlbumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for a new album name. AddImageFolderClickListener receives the EditText and
                // the dialog, and HiddenDialogDismissListener closes the dialog on cancel;
                // requestWindowFeature(1) is Window.FEATURE_NO_TITLE.
                @SuppressLint("WrongConstant") Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners1);
                dialog.requestWindowFeature(1);
                StringUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.hplay_custom_dialog, true);
                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                txtTitle.setText("Add Photo Album");
                txtTitle.setTypeface(typeface);

                final EditText edit1 = dialog.findViewById(R.id.edit1);
                edit1.setTypeface(typeface);
                Button btnDoneAlbum = dialog.findViewById(R.id.btnDoneAlbum);
                btnDoneAlbum.setTypeface(typeface);
                btnDoneAlbum.setOnClickListener(new AddImageFolderClickListener(GalleryImageFragment.this, edit1, dialog));
                RelativeLayout btnCancelAlbum = dialog.findViewById(R.id.btnCancelAlbum);
                btnCancelAlbum.setOnClickListener(new HiddenDialogDismissListener(GalleryImageFragment.this, dialog));
                dialog.show();


            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the list and the adapter's items and context lets the old view tree be
        // released; a later onCreateView and load rebuild them.
        albums = null;

        if (albumAdapter != null) {
            albumAdapter.items = null;
            albumAdapter.context = null;
        }

        // albumGrid is assigned in onCreateView, so this relies on the view having been created.
        albumGrid.setOnItemClickListener(null);
    }


    /**
     * Item size and column count follow orientation: 2 columns in portrait and 4 otherwise, each
     * cell taking that share of the current screen width. A 1080 px wide portrait screen gives
     * itemSize 540; a 2340 px wide landscape screen gives 585.
     */
    public final void updateGridColumns(int orientation) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The adapter may not exist before the first load, in which case only the column count is
        // set.
        if (albumAdapter != null) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                albumAdapter.itemSize = (displayMetrics.widthPixels / 2);
            } else {
                albumAdapter.itemSize = (displayMetrics.widthPixels / 4);
            }
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            albumGrid.setNumColumns(2);
        } else {
            albumGrid.setNumColumns(4);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridColumns(newConfig.orientation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 222 comes from requestStoragePermissions, and only the first result,
        // WRITE_EXTERNAL_STORAGE, is checked. An empty grantResults, as when the request is
        // cancelled, throws inside the try and is only logged.
        try {
            if (requestCode == 222 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAlbums();
                return;
            }
        } catch (Exception e) {
            Log.e("GalleryImageFrag", "onRequestPermissionsResult: " + e);
            return;
        }
        // Reaching here means the permission was denied. When the system still allows asking
        // again, the snackbar action retries through AlbumRefreshClickListener; otherwise it leads
        // to PermissionSettingsListener. Both snackbars stay on screen until acted on.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar snackbar = Snackbar
                    .make(albumSelectLayout, getString(R.string.permission_info),
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.permission_ok), new AlbumRefreshClickListener(this));
            snackbar.show();
        } else {
            Snackbar snackbar = Snackbar
                    .make(albumSelectLayout, getString(R.string.permission_force),
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.permission_settings), new PermissionSettingsListener(this));
            snackbar.show();
        }
    }

    @Override
    public void onResume() {
        // Both filters point to one receiver, and that receiver unregisters itself on the first
        // broadcast it handles, so at most one such broadcast is acted on per resume. Its extras,
        // not the action, choose between opening an album and reloading.
        activity.registerReceiver(this.imageSelectReceiver, new IntentFilter(activity.getPackageName() + ".fragphoto_event"));
        activity.registerReceiver(this.imageSelectReceiver, new IntentFilter(activity.getPackageName() + ".fragphoto_refresh_event"));

        super.onResume();
    }


    @Override
    public void onPause() {
        // Observer teardown runs only when loadAlbums has registered an observer. It stops the
        // scan first, then unregisters, then clears the handler so stray messages are discarded.
        super.onPause();
        if (mediaObserver != null) {
            stopLoadingThread();
            activity.getContentResolver().unregisterContentObserver(mediaObserver);
            mediaObserver = null;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            activity.unregisterReceiver(imageSelectReceiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered by its own onReceive.
        }
        try {
            activity.unregisterReceiver(galleryImagesReceiver);
        } catch (IllegalArgumentException e) {
            // Never registered, or already unregistered by its own onReceive.
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the capture request code, and any result other than RESULT_OK shows an error
        // toast. 100 is the request started by galleryImagesReceiver; returning from it requests
        // permissions again, which reloads albums when granted.
        if (requestCode == 111 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, "Error while capturing Image", Toast.LENGTH_LONG).show();
        } else if (requestCode == 100) {
            requestStoragePermissions();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
    }


    public AlbumCallback albumCallback;

    /**
     * Receives the list from SortingDialogAlt and rebuilds the grid from it. The parameter shadows
     * the albums field, so the adapter shows the passed list while the field keeps the reference
     * it already had.
     */
    public class AlbumListener implements AlbumCallback {
        @Override
        public void onListSorted(final ArrayList<AlbumItem> albums) {

            toggleEmptyView(albums);
            albumAdapter = new AlbumGridAdapter(activity, q(), albums);
            albumGrid.setAdapter(albumAdapter);

            loader.setVisibility(View.GONE);
            albumGrid.setVisibility(View.VISIBLE);

            updateGridColumns(getResources().getConfiguration().orientation);
            // Grids built on this path get this inline listener, while the 2002 path installs
            // PhotoGalleryCallback instead.
            albumAdapter.listener = new AlbumActionListener() {
                @Override
                public void onItemLongClick(Object a, Object p2) {
                    Integer position = (Integer) p2;
                }

                @Override
                public void onMoreClick(Object a, Object p2, Object viewObj) {
                    // Opens the rename, properties, delete and cancel sheet for the tapped album.
                    ArrayList<AlbumItem> albums = (ArrayList<AlbumItem>) a;
                    Integer position = (Integer) p2;
                    View view = (View) viewObj;
                    showAlbumOptionsDialog(albums, position, getActivity());
                }

                @Override
                public void onItemClick(Object arrayList, Object p2) {
                    ArrayList<AlbumItem> value = (ArrayList<AlbumItem>) arrayList;
                    int position = (Integer) p2;

                    // The tapped list and position are saved before the ad call so that
                    // imageSelectReceiver or AlbumImageSelectAdCallback can find the album later;
                    // currentPath marks this fragment as the origin.
                    selectedAlbumImages = new ArrayList<>();
                    PlayerConstants.currentPath = "GalleryImageFragment";
                    selectedAlbumImages = value;
                    selectedAlbum = position;
                    AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AlbumImageSelectAdCallback(GalleryImageFragment.this, position), "", AdManager.forwardAdMode);

                }
            };
        }

    }

    /**
     * Posts a message with the given code to the fragment's handler, if there is one.
     */
    public static void sendHandlerMessage(GalleryImageFragment fragment, int what) {
        // handler is read once into a local, so onPause setting the field to null between the
        // check and the send cannot cause a NullPointerException. When it is null the message is
        // dropped; AlbumLoader calls this from its own thread.
        Handler imageGridHandler = fragment.handler;
        if (imageGridHandler != null) {
            Message message = imageGridHandler.obtainMessage();
            message.what = what;
            message.sendToTarget();
        }
    }

    /**
     * Loads the image albums from the media store, one entry per bucket.
     */
    public class AlbumLoader implements Runnable {

        public AlbumLoader() {
        }


        @Override
        public void run() {
            // Background priority keeps the scan from competing with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // Only the first load shows the spinner through 2001; reloads keep the current grid
            // visible until 2002 arrives.
            if (albumAdapter == null) {
                sendHandlerMessage(GalleryImageFragment.this, 2001);
            }
            // Returns one row per image with no sort order, so an album's cover is whichever of
            // its rows the provider returns first. A null cursor posts 2005, which hides the
            // loader and shows the error text.
            Cursor cursorAlbum = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA}, null, null, null);
            if (cursorAlbum == null) {
                sendHandlerMessage(GalleryImageFragment.this, 2005);
            } else {
                ArrayList<AlbumItem> albums1 = new ArrayList<>();
                ArrayList<String> bucketIDs1 = new ArrayList<>();
                // Rows are grouped by BUCKET_ID. The first row seen for a bucket creates its
                // AlbumItem, and later rows with the same id are skipped. Rows a.jpg in bucket 7,
                // b.jpg in bucket 9 and c.jpg in bucket 7 give two albums, 7 then 9, in first-seen
                // order.
                while (!Thread.currentThread().isInterrupted() && cursorAlbum.moveToNext()) {
                    AlbumItem albumItem = new AlbumItem();
                    albumItem.bucketId = cursorAlbum.getString(cursorAlbum.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    if (!bucketIDs1.contains(albumItem.bucketId)) {
                        albumItem.name = cursorAlbum.getString(cursorAlbum.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        albumItem.coverPath = cursorAlbum.getString(cursorAlbum.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        String dataPath = cursorAlbum.getString(cursorAlbum.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        // The album path is the parent folder of the first image, so
                        // /sdcard/Pics/a.jpg gives /sdcard/Pics; rename and delete act on this
                        // folder.
                        albumItem.path = new File(dataPath).getAbsoluteFile().getParent();
                        String displayImage = cursorAlbum.getString(cursorAlbum.getColumnIndex(MediaStore.Images.Media._ID));

                        // Collect the paths of all images in this bucket
                        String bucketId = "" + albumItem.bucketId;
                        ArrayList<String> imagePaths = new ArrayList<>();
                        // This is a second query per new bucket, bound to its id, that gathers the
                        // DATA path of every image in it. An empty result leaves mediaList empty
                        // but still adds the album.
                        Cursor cursorImages = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, "bucket_id = ?", new String[]{bucketId}, null);
                        if (cursorImages.moveToFirst()) {
                            int dataColumn = cursorImages.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            do {
                                imagePaths.add(cursorImages.getString(dataColumn));
                            } while (cursorImages.moveToNext());
                        }
                        cursorImages.close();

                        albumItem.mediaList = imagePaths;
                        albums1.add(albumItem);
                        bucketIDs1.add(albumItem.bucketId);
                    }
                }
                cursorAlbum.close();
                // A scan interrupted by stopLoadingThread publishes nothing, so a partial list
                // never replaces albums.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                Message msg = new Message();
                msg.what = 21;
                msg.obj = albums1;
                // The new list replaces albums, so the adapter on screen keeps its own list while
                // this thread runs. Message 2002 then rebuilds the adapter on the handler's thread
                // from the new list.
                albums = albums1;
                sendHandlerMessage(GalleryImageFragment.this, 2002);
            }
        }


    }

    /**
     * Passed as the albumPath extra when galleryImagesReceiver opens HPLAY_GalleryImagesActivity.
     */
    public String albumPath = "";

    public BroadcastReceiver imageSelectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first means later broadcasts are ignored until onResume registers the
            // receiver again.
            activity.unregisterReceiver(imageSelectReceiver);
            // Both extras default to true, so a broadcast carrying neither opens the selected
            // album through the AdManager callback; a reload needs adsphotofrag set to false. The
            // open path relies on a grid click having set selectedAlbumImages and selectedAlbum.
            if (intent.getBooleanExtra("adsphotofrag", true))
                AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity,
                        new AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent imageSelectIntent = new Intent(activity, HPLAY_ImageSelectActivity.class);
                                imageSelectIntent.putExtra("bucketid", selectedAlbumImages.get(selectedAlbum).bucketId);
                                imageSelectIntent.putExtra("album", selectedAlbumImages.get(selectedAlbum).name);
                                // Started from the activity rather than the fragment, so the
                                // result for request code 2000 goes to the activity's
                                // onActivityResult.
                                activity.startActivityForResult(imageSelectIntent, 2000);
                            }
                        }, "", AdManager.forwardAdMode);
            else {
                if (intent.getBooleanExtra("fragphoto_refresh", true)) {
                    loadAlbums();
                }
            }

        }
    };
    public BroadcastReceiver galleryImagesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            activity.unregisterReceiver(galleryImagesReceiver);
            // Acts only when currentPath holds the "GalleryImagesActivity" marker. Clearing the
            // marker right after showInterstitial returns stops a repeat broadcast from opening
            // the screen twice, and the result, code 100, comes back to this fragment's
            // onActivityResult.
            if (PlayerConstants.currentPath.equals("GalleryImagesActivity")) {
                AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent imageCaptureIntent = new Intent(activity, HPLAY_GalleryImagesActivity.class);
                        imageCaptureIntent.putExtra("albumPath", albumPath);
                        startActivityForResult(imageCaptureIntent, 100);

                    }
                }, "", AdManager.forwardAdMode);

                PlayerConstants.currentPath = "";
            }
        }
    };


    /**
     * Deletes each file in the album's folder along with its media store row, then deletes the
     * folder if it ends up empty. The album list itself is not edited here; the grid shows the
     * removal once albums are loaded again.
     */
    public class DeleteAlbumTask extends AsyncTask<Void, Integer, Void> {
        public ArrayList<AlbumItem> albumItems = new ArrayList<>();
        public int position;
        /**
         * Built when the task is constructed, so context must already be set by onAttach.
         */
        public ProgressDialog progressDialog = new ProgressDialog(context);

        private boolean deleteFailed;

        public DeleteAlbumTask(ArrayList<AlbumItem> albumsNew, Integer positionNew) {
            this.albumItems = albumsNew;
            this.position = positionNew;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner cannot be cancelled, so the user waits until doInBackground finishes and
            // onPostExecute dismisses it.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.setMessage("Please wait a while...");   // Setting Message
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);    // Progress Dialog Cancelable false
                    progressDialog.show();         // Display Progress Dialog
                }
            });
        }

        @Override
        protected Void doInBackground(Void... params) {
            File resultDir = new File(albumItems.get(position).path);
            try {
                String[] children = resultDir.list();
                // A null listing, meaning the path is not a readable folder, marks the delete as
                // failed and skips the loop.
                deleteFailed = children == null;
                if (children != null) {
                    for (String aChildren : children) {
                        // Each child's media store row is removed by its _data path after the file
                        // delete. deleteFailed depends only on the listing step and the catch
                        // below, not on each delete result.
                        String filePath = resultDir.getPath() + "/" + aChildren;

                        File f = new File(resultDir.getPath() + "/" + aChildren);
                        if (f.exists()) {
                            Log.e("GalleryImageFrag", "Delete Album Inside Image : " + f.getPath());
                            f.delete();
                            activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{filePath});
                        }
                    }
                    // A subfolder or a file that could not be deleted keeps the listing non-empty,
                    // and the folder is then kept. A null listing at this point throws
                    // NullPointerException, which the catch records as a failure.
                    if (resultDir.list().length <= 0) {
                        resultDir.delete();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                deleteFailed = true;
            }
            // Written on the background thread; the select-all toggle reads it on the UI thread.
            allSelected = false;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            updateTopBarButtons();
            albumAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
            // deleteDialog must hold the confirmation dialog when this runs, since it is dismissed
            // without a null check.
            deleteDialog.dismiss();
            if (deleteFailed) {
                Toast.makeText(getActivity(), "Could not delete Image Album.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Image Album deleted successfully.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Moves image files from the album folder into a sibling folder named newName under the same
     * parent, registers each moved file in the media store, and removes the old folder if nothing
     * is left. For /sdcard/Pics with newName Trip, /sdcard/Pics/a.JPG becomes /sdcard/Trip/a.JPG.
     */
    public class RenameAlbumTask extends AsyncTask<Void, Integer, Void> {
        public ArrayList<AlbumItem> albums = new ArrayList<>();
        public int position;
        public String newName;
        public ProgressDialog progressDialog = new ProgressDialog(context);

        public RenameAlbumTask(ArrayList<AlbumItem> albumsNew, Integer positionNew, String newName) {

            this.albums = albumsNew;
            this.position = positionNew;
            this.newName = newName;
        }

        @Override
        protected void onPreExecute() {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.setMessage("Please wait a while...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });
        }

        @Override
        protected Void doInBackground(Void... params) {
            File resultDir = new File(albums.get(position).path);
            // newName is joined to the parent path as given, so a name containing "/" produces a
            // nested folder.
            File f2 = new File(resultDir.getParent() + "/" + newName);

            String[] children = resultDir.list();
            if (children != null) {
                for (String aChildren : children) {
                    File file = new File(resultDir.getPath() + "/" + aChildren);
                    File file1 = new File(f2.getPath() + "/" + aChildren);

                    if (file.exists()) {
                        String file_extension = StringUtils.lastPathSegment(file, "/", 1, file.getPath());
                        // Only names ending in .jpg, .jpeg, .png or .gif, in all-lower or
                        // all-upper case, are moved. Other files stay behind, which keeps the old
                        // folder non-empty.
                        if (file_extension.endsWith(".jpg") || file_extension.endsWith(".JPG") || file_extension.endsWith(".jpeg") || file_extension.endsWith(".JPEG") || file_extension.endsWith(".png") || file_extension.endsWith(".PNG") || file_extension.endsWith(".gif") || file_extension.endsWith(".GIF")) {
                            // mkdirs runs only once an image is found, so a folder with no images
                            // creates no new folder; once the folder exists, repeated calls just
                            // return false.
                            f2.mkdirs();
                            // The result of renameTo gates the media store update: a failed move
                            // leaves both the file and its old row in place.
                            if (file.renameTo(file1)) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                                // The MIME type comes from the text after the last dot,
                                // lowercased, so a name ending in .JPG looks up "jpg"; DATE_TAKEN
                                // is set to the time of the move.
                                values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                        file_extension.substring(file_extension.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT)));
                                values.put("_data", file1.getPath());
                                // The row for the new path is inserted before the old row is
                                // deleted, so the image has a row at every point.
                                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()});
                            }
                        }
                    }
                }
            }
            // The folder is removed only when it lists as a readable folder with no entries.
            if (resultDir.list() != null && resultDir.list().length == 0) {
                resultDir.delete();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            albumAdapter.notifyDataSetChanged();
            // Refreshes the grid: requesting permissions again reaches loadAlbums when they are
            // granted, which rescans and picks up the folder under its new name.
            requestStoragePermissions();
            progressDialog.dismiss();

        }

    }

    /**
     * Bottom sheet of album actions. Each row's listener receives the fragment, the album list,
     * the position and this dialog; ColorDrawable(0) is transparent, so only the layout's own
     * background shows.
     */
    public void showAlbumOptionsDialog(ArrayList<AlbumItem> albumsNew, Integer positionNew, FragmentActivity fragmentActivity) {
        final Dialog dialog = new Dialog(fragmentActivity, R.style.ThemeWithCorners2);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.hplay_newmoreoptiondialog1);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;


        dialog.findViewById(R.id.lin_rename).setOnClickListener(new RenameDialogClickListener(GalleryImageFragment.this, albumsNew, positionNew, dialog));
        dialog.findViewById(R.id.lin_properties).setOnClickListener(new AlbumDetailClickListener(GalleryImageFragment.this, albumsNew, positionNew, dialog));
        dialog.findViewById(R.id.lin_delete).setOnClickListener(new ImageAlbumDeleteClickListener(GalleryImageFragment.this, albumsNew, positionNew, dialog));
        dialog.findViewById(R.id.lin_cancel).setOnClickListener(new FragmentDismissClickListener(GalleryImageFragment.this, dialog));
        dialog.show();
    }


    /**
     * An empty list hides the grid and shows the hint layout, and any album reverses that; the
     * list must not be null.
     */
    public final void toggleEmptyView(ArrayList<AlbumItem> albums) {
        if (albums.size() < 1) {
            albumGrid.setVisibility(View.GONE);
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);
            albumGrid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts or restarts loading. It builds a handler on the calling thread's looper, swaps in a
     * fresh ContentObserver for image changes, then posts 1001 to launch the first scan. Calling
     * it again replaces both the handler and the observer.
     */
    public final void loadAlbums() {

        // 1001: start loading, 2002: albums loaded, 2005: query failed, 2001: show the loader
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    AlbumLoader albumLoader = new AlbumLoader();
                    stopLoadingThread();
                    loadThread = new Thread(albumLoader);
                    loadThread.start();
                } else if (msg.what == 2002) {
                    toggleEmptyView(albums);
                    // The saved sort name and type from FileUtils are passed to
                    // SortingDialogAlt.applySort with the new list before the adapter is built.
                    new SortingDialogAlt(activity, albums, albumCallback).applySort(FileUtils.getString(activity, "NameofSorting"), FileUtils.getString((Context) GalleryImageFragment.this.activity, "TypeofSorting"));

                    albumAdapter = new AlbumGridAdapter(activity, q(), albums);
                    albumGrid.setAdapter(albumAdapter);
                    loader.setVisibility(View.GONE);
                    albumGrid.setVisibility(View.VISIBLE);
                    updateGridColumns(getResources().getConfiguration().orientation);
                    // Grid taps on this path go to PhotoGalleryCallback rather than the inline
                    // listener in AlbumListener.
                    albumAdapter.listener = new PhotoGalleryCallback(GalleryImageFragment.this);
                } else if (msg.what == 2005) {
                    loader.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                } else if (msg.what == 2001) {
                    loader.setVisibility(View.VISIBLE);
                    albumGrid.setVisibility(View.INVISIBLE);
                } else {
                    super.handleMessage(msg);
                }
            }
        };
        // Unregistering the previous observer keeps repeated loadAlbums calls from stacking
        // observers that would each start a scan.
        if (mediaObserver != null) {
            activity.getContentResolver().unregisterContentObserver(mediaObserver);
        }
        // The observer is dispatched on the handler, and each media store change restarts the scan
        // the same way 1001 does.
        mediaObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                AlbumLoader albumLoader = new AlbumLoader();
                stopLoadingThread();
                loadThread = new Thread(albumLoader);
                loadThread.start();
            }
        };


        // notifyForDescendants is false, so only notifications for the images URI itself are
        // observed.
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaObserver);
        Message msg = handler.obtainMessage();
        msg.what = 1001;
        msg.sendToTarget();

    }

    /**
     * This hides select-all and shows add-album and sort.
     */
    public final void updateTopBarButtons() {

        MainActivity.selectAllButton.setVisibility(View.GONE);

        MainActivity.addAlbumButton.setVisibility(View.VISIBLE);

        MainActivity.sortAlbumButton.setVisibility(View.VISIBLE);
    }


    /**
     * Interrupt is followed by join, so the caller waits until the running scan returns.
     * AlbumLoader checks the interrupt flag between rows, so the wait lasts only until its
     * current query finishes.
     */
    public final void stopLoadingThread() {
        if (loadThread != null && loadThread.isAlive()) {
            loadThread.interrupt();
            try {
                loadThread.join();
            } catch (InterruptedException e) {
                // If the calling thread is interrupted while it waits, the join ends early and the
                // old scan may still be running.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item is handled; returning false leaves other items to other handlers.
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.onBackPressed();
                return true;
        }
        return false;
    }

    /**
     * Code 222 ties the result to onRequestPermissionsResult. When both permissions are already
     * granted, the system reports a grant without prompting, so each call also works as a reload.
     */
    public void requestStoragePermissions() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
    }

}
