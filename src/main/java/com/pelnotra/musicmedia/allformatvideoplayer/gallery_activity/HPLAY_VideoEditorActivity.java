/*
 * Shows one video at a time, full screen, from a list owned by another screen, and runs file
 * operations on it. The list is picked by the "activityname" extra:
 * HPLAY_VideoSelectActivity.currentVideos, HideVideoFragment.visibleVideos or
 * HPLAY_ImageSelectActivity.displayImages. onCreate reads the position and count from the intent,
 * then loadCurrentImage turns currentPosition into imagePath and resets the player views. Taps and
 * flings on imageSwitcher go through GestureTouchListener to start or pause playback or to step
 * through the list. Menu actions start AsyncTasks for delete, copy or move to another MediaStore
 * bucket, move to the vault and restore. Each task then adjusts the shared currentPosition and
 * displayIndex, reloads or trims the list and sends a refresh broadcast.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import files.FileExtensions;
import app.prefs.FileUtils;
import app.gallery.BaseActivity;
import app.gallery.VideoEditorBackKeyListener;
import app.gallery.VideoEditorCancelListener;
import app.gallery.VideoEditorCancelListener2;
import app.gallery.VideoEditorCloseListener;
import app.gallery.VideoEditorCloseListener2;
import app.gallery.VideoEditorDialogDismissListener;
import app.gallery.VideoEditorDialogRunListener;
import app.gallery.VideoEditorDismissListener;
import app.gallery.VideoEditorExitClickListener;
import app.gallery.VideoEditorProgressListener;
import app.gallery.VideoEditorRenameListener;
import app.gallery.VideoEditorSaveClickListener;
import app.gallery.VideoEditorSaveListener;
import app.gallery.adapter.AlbumListAdapter;
import app.gallery.adapter.VideoAlbumAdapter2;
import app.gallery2.HideVideoFragment;
import model.AlbumInfo;
import model.VideoItem;
import app.state.AppState;
import compat.ColorUtils;
import util.StringUtils;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import q4.f_2;

/**
 * A single onClick serves every toolbar button and options-menu row that onCreate registers, and
 * it switches on the view id.
 */
@SuppressLint("WrongConstant")
public class HPLAY_VideoEditorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * MediaStore bucket id that loadVideosForBucket queries. It is static and is only read in this
     * class, so it must hold the album's id before any reload runs.
     */
    public static String bucketId;
    /**
     * Rebuilt by MoveCopyTask.onPostExecute from the bucket that task requeries. It is a static
     * list, so every instance shares it.
     */
    public static ArrayList<VideoItem> bucketVideos;
    /**
     * Adapter of the album picker grid that showAlbumPicker builds.
     */
    public AlbumListAdapter albumAdapter;
    /**
     * Adapter of the video grid in the album dialog. showAlbumVideo and MoveCopyTask replace it,
     * and updateColumns sets its imageSize.
     */
    public VideoAlbumAdapter2 videoGridAdapter;

    public ImageView btnEdit;
    public ImageView btnImageDetails;
    public ImageView btnSetWallpaper;
    public ImageView btnShareImage;
    public ImageView btnSlideShow;
    public ImageView imgPlay;
    public LinearLayout controlsLayout;
    public UniversalVideoView videoView;
    public GridView albumGridView;
    public ImageSwitcher imageSwitcher;

    /**
     * One-based number shown before the slash in txtCounter. onCreate sets it to currentPosition +
     * 1, the swipe handlers move it in step with currentPosition, and the wrap-around branches
     * reset it to 1.
     */
    public int displayIndex = 1;
    /**
     * Path of the video now on screen. Share, details, copy path, rename, move and copy all act on
     * this value, so it must be refreshed by loadCurrentImage whenever currentPosition changes.
     */
    public String imagePath;
    public TextView txtCounter;
    public TextView txtSetWallpaper;
    /**
     * Activity-level dialog. SetWallpaperTask creates it and RestoreVideoTask dismisses it. The
     * other tasks declare their own progressDialog field, which hides this one inside them.
     */
    public ProgressDialog progressDialog;

    public Toolbar toolbar;
    public Dialog albumImageDialog;
    public Dialog albumDialog;
    public GridView imageGridView;
    /**
     * Zero-based index into the list chosen by activityName. Swipes, delete, restore and
     * broadcasts (as scroll_pos) all read or change it.
     */
    public int currentPosition = 1;

    public FrameLayout videoLayout;
    /**
     * Playback offset in milliseconds. A tap stores it when pausing and applies it when resuming.
     * loadCurrentImage and the completion listener reset it to 0.
     */
    public int seekPosition;
    public ClipboardManager clipboard;
    public ImageView imgBrightness;
    public ImageView imgBrightnessSelect;
    public LinearLayout moreLayout;
    public ImageView videoThumb;
    public RelativeLayout optionsLayout;
    public TextView txtDetail;
    public TextView txtDelete;
    public TextView txtEdit;
    public TextView txtRename;
    public TextView txtShare;
    public TextView txtCopyTo;
    public TextView txtMoveTo;
    public TextView txtSecure;
    public TextView txtUnsecure;
    public TextView txtCopyPath;

    public RelativeLayout surfaceLayout;
    /**
     * Stays "null" until onCreate copies the "activityname" extra. loadCurrentImage, the swipe
     * handlers, delete and rename compare it with fixed names to pick the data source and the menu
     * layout.
     */
    public String activityName = "null";

    public LinearLayout brightnessLayout;

    /**
     * The album picker's key listener compares this with 0 and sets it back to 0. While it is 0,
     * Back in that dialog calls onBackPressed.
     */
    public int backPressCount = 0;
    public Typeface typeface;
    /**
     * showPlayingState sets it to true. loadCurrentImage and onBackPressed set it to false.
     * onSingleTapUp uses it to choose between a fresh start and resume or pause, and onResume
     * reloads the path only when it is true.
     */
    public boolean isPlaying = false;
    /**
     * The order matters: loadVideosForBucket reads index 0 as the id, 1 as the display name and 2
     * as the file path.
     */
    public final String[] videoProjection = {"_id", "_display_name", "_data"};
    /**
     * Size of the active list. onSwipeLeft uses it as the upper bound. It starts from the
     * "totalimage" extra, and loadCurrentImage overwrites it for the two video sources.
     */
    public int totalCount = 0;

    /**
     * Deletes one video file and its MediaStore row on a worker thread. On the main thread it then
     * rebuilds currentVideos from the bucket, refreshes the screen and tells the list screen to
     * reload.
     */
    public class DeleteVideoTask extends AsyncTask<Void, Void, Void> {
        private String filePath;
        ProgressDialog progressDialog;

        /**
         * The dialog is built here and shown in onPreExecute, so it is on screen for the whole
         * background step and cannot be cancelled by the user.
         */
        public DeleteVideoTask(String filePath) {
            progressDialog = new ProgressDialog(HPLAY_VideoEditorActivity.this);
            this.filePath = filePath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Please wait a while...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The row is matched on the _data column equal to the absolute path, so a path that
            // differs in form from what MediaStore stored removes no row.
            try {
                new File(this.filePath).delete();
                File file1 = new File(this.filePath);
                HPLAY_VideoEditorActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file1.getPath()});
                // The first video keeps position 0: the next one moves into it.
                if (currentPosition > 0) --currentPosition;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("all_Imagesize", StringUtils.newBuilder("").append(HPLAY_VideoSelectActivity.currentVideos.size()).toString());
            // This check runs before loadVideosForBucket refreshes currentVideos, so size 1 means
            // the deleted video was the album's only one. In that case the fragment is told to
            // refresh, and both the list activity and this one are finished.
            if (HPLAY_VideoSelectActivity.currentVideos.size() == 1) {

                StringBuilder builder = new StringBuilder();
                // buildAction combines currentActivity with the given suffix to form the broadcast
                // action that the list screens listen for.
                Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".fragvideo_refresh_event"));
                intent.putExtra("adsvideofrag", false);
                intent.putExtra("fragvideo_refresh", true);
                BaseActivity.currentActivity.sendBroadcast(intent);

                HPLAY_VideoSelectActivity.instance.finish();
                finish();
            }
            // These calls still run after finish() above. The reload requeries bucketId and calls
            // loadCurrentImage with the already adjusted currentPosition.
            sendReloadBroadcast();
            loadVideosForBucket(HPLAY_VideoEditorActivity.this);
            progressDialog.dismiss();
            Toast.makeText(HPLAY_VideoEditorActivity.this, "Files are deleted successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes a video from the hidden list. Unlike DeleteVideoTask, it does not requery
     * MediaStore: it removes the entry from HideVideoFragment.visibleVideos in memory and shows
     * whichever entry now sits at currentPosition.
     */
    public class DeleteHiddenVideoTask extends AsyncTask<Void, Void, Void> {
        private String filePath;
        ProgressDialog progressDialog;

        public DeleteHiddenVideoTask(String filePath) {
            // Same dialog setup as DeleteVideoTask: it is created with the task and shown, not
            // cancellable, in onPreExecute.
            progressDialog = new ProgressDialog(HPLAY_VideoEditorActivity.this);
            this.filePath = filePath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Please wait a while...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                new File(this.filePath).delete();
                File file1 = new File(this.filePath);
                HPLAY_VideoEditorActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file1.getPath()});

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // When currentPosition is the last index, the last item is removed and the view
            // wraps to the first. Otherwise the item at currentPosition is removed and the index
            // then points at the one that followed.
            if (currentPosition == HideVideoFragment.visibleVideos.size() - 1) {

                // Example: with 3 hidden videos and currentPosition 2, index 2 is removed and
                // currentPosition becomes 0 with counter 1/2. With currentPosition 1, index 1 is
                // removed, the old index 2 slides to 1, and displayIndex stays 2.
                displayIndex = 1;
                HideVideoFragment.visibleVideos.remove(currentPosition);
                currentPosition = 0;
            } else {
                HideVideoFragment.visibleVideos.remove(currentPosition);
            }
            loadCurrentImage();

            StringBuilder builder = new StringBuilder();
            // Tells the hidden-video screen to rebuild its adapter and scroll to scroll_pos, which
            // is already the new currentPosition.
            Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".refresh_adpter"));
            intent.putExtra("adshidevideofrag", false);
            intent.putExtra("adsinnervideoact", false);
            intent.putExtra("act_scroll1", false);
            intent.putExtra("refresh_adpter", true);
            intent.putExtra("scroll_pos", currentPosition);
            BaseActivity.currentActivity.sendBroadcast(intent);
            progressDialog.dismiss();
            Toast.makeText(HPLAY_VideoEditorActivity.this, "Files are deleted successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies each selected video into AppState.vaultPath, then deletes the originals and their
     * MediaStore rows. It also adds the original paths to the "oldPath" list, which
     * RestoreVideoTask reads to put files back.
     */
    public class MoveToVaultTask extends AsyncTask<Void, Void, Void> {
        /**
         * This starting list is replaced by the constructor argument. The txt_secure menu action
         * passes a list holding a single video.
         */
        ArrayList<VideoItem> selectedVideos = new ArrayList<>();
        ProgressDialog progressDialog;

        public MoveToVaultTask(ArrayList<VideoItem> selectedVideos) {
            this.progressDialog = new ProgressDialog(HPLAY_VideoEditorActivity.this);
            this.selectedVideos = selectedVideos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Please wait a while...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<VideoItem> moveFilesVideos = new ArrayList<>();
            // Original locations stored under "oldPath" in preferences. New paths are appended in
            // memory and written back only in the final pass below, so RestoreVideoTask can match
            // a vault file by name later.
            ArrayList<String> oldPaths = prefsHelper.getList("oldPath");

            // Returns quietly when the folder already exists, and the loop still runs if it could
            // not be created, in which case each copy throws and is caught.
            new File(AppState.vaultPath).mkdirs();
            int i = 0;
            while (i < selectedVideos.size()) {
                File oldPath = new File(selectedVideos.get(i).path);
                // vaultPath is joined to the file name with no separator, so it has to end with
                // one. The vault file keeps the original file name.
                File newFile = new File(AppState.vaultPath + oldPath.getName());
                Log.e("new path", StringUtils.newBuilder("").append(newFile.getAbsolutePath()).toString());
                // Parent directory of the vault file, stored in the VideoItem next to the new full
                // path.
                String newPath = newFile.getParent();

                try {
                    // A throw here skips the rest of this iteration, including the final removal
                    // pass when this is the last index. For example, if the only selected video
                    // fails to copy, the original stays and "oldPath" is not rewritten.
                    FileUtils.copyFile(oldPath, newFile);
                    long id = selectedVideos.get(i).id;
                    String displayName = selectedVideos.get(i).name;
                    String path = selectedVideos.get(i).path;
                    oldPaths.add(path);
                    moveFilesVideos.add(new VideoItem(id, displayName, path, newFile.getPath(), newPath, false));

                    // After the last copy, remove all originals and remember their old paths
                    if (selectedVideos.size() - 1 == i) {
                        // The originals are removed only after the loop reaches the last item, so
                        // no source is deleted while later copies are still pending.
                        for (int j = 0; j < selectedVideos.size(); j++) {
                            File file = new File(selectedVideos.get(j).path);
                            file.delete();
                            HPLAY_VideoEditorActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});

                            Log.e("VideoEditorActivity", "Remove TO MediaStore Count: " + j);
                        }

                        prefsHelper.putList("oldPath", oldPaths);

                        Log.e("VideoEditorActivity", "OldPath Size: " + oldPaths.size());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                i++;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The same single-item-album check as DeleteVideoTask: currentVideos still holds the
            // pre-move list here.
            if (HPLAY_VideoSelectActivity.currentVideos.size() == 1) {

                StringBuilder builder = new StringBuilder();
                Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".fragvideo_refresh_event"));
                intent.putExtra("adsvideofrag", false);
                intent.putExtra("fragvideo_refresh", true);
                BaseActivity.currentActivity.sendBroadcast(intent);

                HPLAY_VideoSelectActivity.instance.finish();
                finish();
            }
            sendReloadBroadcast();
            loadVideosForBucket(HPLAY_VideoEditorActivity.this);
            progressDialog.dismiss();
            Toast.makeText(HPLAY_VideoEditorActivity.this, "files moved to vault successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies or moves the file at imagePath into destinationDir and registers the result in
     * MediaStore. It then rebuilds the album dialog's grid and currentVideos. operation records
     * the outcome: 0 for a finished move, 1 for a copy, -1 for no action or an IOException.
     */
    public class MoveCopyTask extends AsyncTask<Void, Void, Void> {
        private String bucketId;
        private File destinationDir;
        private boolean deleteSource;
        private int operation = 0;
        private ProgressDialog progressDialog = new ProgressDialog(HPLAY_VideoEditorActivity.this);

        public MoveCopyTask(String bucketId, File destinationDir, boolean deleteSource, String image) {
            this.destinationDir = destinationDir;
            this.deleteSource = deleteSource;
            // The bucket that onPostExecute requeries to rebuild the grid comes from the image
            // argument.
            this.bucketId = image;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Please wait a while...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            if (deleteSource) {
                operation = 0;
                File oldPath = new File(HPLAY_VideoEditorActivity.this.imagePath);
                File newFile = new File(destinationDir + "/" + oldPath.getName());
                // Moving a file onto its own path is treated as a failure and changes nothing.
                // When the name is taken, the copy gets a millisecond prefix: /x/a.mp4 into a
                // folder that already holds a.mp4 becomes <millis>a.mp4.
                if (newFile.getAbsolutePath().equals(oldPath.getAbsolutePath())) {
                    operation = -1;
                    return null;
                } else if (newFile.exists()) {
                    newFile = new File(destinationDir + "/" + System.currentTimeMillis() + oldPath.getName());
                }
                try {
                    FileUtils.copyFile(oldPath, newFile);
                    // For a move, the source row and file are removed only after FileUtils.copyFile
                    // returns without throwing. A failed copy leaves the source in place.
                    HPLAY_VideoEditorActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{HPLAY_VideoEditorActivity.this.imagePath});
                    oldPath.delete();

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.TITLE, newFile.getName());
                    values.put(MediaStore.Video.Media.DESCRIPTION, "Name");
                    values.put(MediaStore.Video.VideoColumns.DATA, newFile.getPath());
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis());
                    // The bucket id is the hashCode of the lower-cased parent folder path. This
                    // puts the new row in that folder's bucket, which is the value the album
                    // queries filter on.
                    values.put(MediaStore.Images.Media.BUCKET_ID, newFile.getParent().toLowerCase(Locale.US).hashCode());
                    values.put(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, newFile.getParentFile().getName());
                    values.put(MediaStore.Video.Media.DATA, newFile.getPath());
                    HPLAY_VideoEditorActivity.this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } catch (IOException e) {
                    e.printStackTrace();
                    operation = -1;
                }
            } else {
                operation = 1;
                File oldPath = new File(HPLAY_VideoEditorActivity.this.imagePath);
                // A copy always gets the millisecond prefix, even with no name clash, so copying
                // into the same folder never overwrites the source.
                File newFile = new File(destinationDir + "/" + System.currentTimeMillis() + oldPath.getName());
                try {
                    FileUtils.copyFile(oldPath, newFile);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, newFile.getPath());
                    // The copy's row is inserted with only the DATA column filled, unlike the move
                    // branch, which also sets title, MIME type, date and bucket fields.
                    HPLAY_VideoEditorActivity.this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } catch (IOException e) {
                    e.printStackTrace();
                    operation = -1;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            HPLAY_VideoEditorActivity activity = HPLAY_VideoEditorActivity.this;
            String bid = this.bucketId;

            final String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED};

            // Ordered by DATE_ADDED ascending. Rows whose file no longer exists on disk are
            // dropped, and each kept VideoItem carries only its path.
            Cursor videocursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    columns, MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bid},
                    MediaStore.Video.Media.DATE_ADDED);

            int count = videocursor.getCount();
            ArrayList<VideoItem> demo = new ArrayList<VideoItem>(count);
            if (videocursor.moveToFirst()) {
                do {
                    String imagePath = videocursor.getString(videocursor.getColumnIndex(columns[2]));
                    try {
                        File imgFile = new File(imagePath);
                        if (imgFile.exists()) {
                            VideoItem video = new VideoItem();
                            video.path = imagePath;
                            demo.add(video);
                        }
                    } catch (Exception e) {
                        Log.e("Exception : ", e.toString());
                    }

                } while (videocursor.moveToNext());
            }
            videocursor.close();

            bucketVideos = new ArrayList<>();
            bucketVideos.addAll(demo);
            // The adapter is replaced before updateColumns runs, because updateColumns sets
            // imageSize on whichever adapter is in videoGridAdapter.
            activity.videoGridAdapter = new VideoAlbumAdapter2(activity, bucketVideos);
            activity.imageGridView.setAdapter(activity.videoGridAdapter);

            activity.updateColumns(activity.getResources().getConfiguration().orientation);

            activity.videoGridAdapter.notifyDataSetChanged();

            // Also rebuilds currentVideos for the static bucketId and redraws the current item.
            // This matters after a move, because the item left that bucket.
            loadVideosForBucket(HPLAY_VideoEditorActivity.this);

            if (this.operation == 0) {
                if (HPLAY_VideoSelectActivity.currentVideos.size() == 1) {

                    StringBuilder builder = new StringBuilder();
                    Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".fragvideo_refresh_event"));
                    intent.putExtra("adsvideofrag", false);
                    intent.putExtra("fragvideo_refresh", true);
                    BaseActivity.currentActivity.sendBroadcast(intent);

                    HPLAY_VideoSelectActivity.instance.finish();
                    finish();
                }
                sendReloadBroadcast();
                Toast.makeText(HPLAY_VideoEditorActivity.this, "File moved successfully.", Toast.LENGTH_LONG).show();
            } else if (this.operation == 1) {
                Toast.makeText(HPLAY_VideoEditorActivity.this, "File copied successfully.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(HPLAY_VideoEditorActivity.this, "Could not complete the operation.", Toast.LENGTH_LONG).show();
            }

            progressDialog.dismiss();
            // Both picker dialogs are closed. This expects them to have been opened first through
            // showAlbumPicker and then showAlbumVideo.
            albumImageDialog.dismiss();
            albumDialog.dismiss();
        }
    }

    /**
     * Moves a vault file back out and registers it in MediaStore. It matches the file name against
     * the saved "oldPath" list, and when no entry has that name it falls back to a "Gallery
     * Backup" folder. On the main thread it then drops the entry from
     * HideVideoFragment.visibleVideos.
     */
    public class RestoreVideoTask extends AsyncTask<Void, Void, Void> {
        private boolean isMatched = true;
        private String filePath;

        public RestoreVideoTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ArrayList<String> mOldPathList = prefsHelper.getList("oldPath");

            File hiddenFile = new File(this.filePath);
            String imageName = hiddenFile.getName();

            // isMatched stays true only when no name matched. It is cleared on a match even if the
            // rename then fails, so a failed rename skips the backup fallback.
            isMatched = true;
            for (int i = 0; i < mOldPathList.size(); i++) {
                File oldPath = new File(mOldPathList.get(i));
                // Matching uses the file name only, and the first entry with that name wins.
                // Example: vault file clip.mp4 and saved path /sdcard/DCIM/clip.mp4 give a rename
                // back to /sdcard/DCIM/clip.mp4.
                String beforeDot = oldPath.getName();
                if (imageName.equals(beforeDot)) {
                    isMatched = false;
                    // renameTo returns false when it cannot move the file, for instance across
                    // storage volumes. The entry then stays in the list.
                    if (!hiddenFile.renameTo(oldPath)) {
                        break;
                    }
                    // The matched entry is removed and the list is saved before the MediaStore
                    // insert, so a later restore of the same name will not match it again.
                    mOldPathList.remove(i);
                    prefsHelper.putList("oldPath", mOldPathList);
                    ContentValues values = new ContentValues();
                    // Only these six extension spellings get a MediaStore row. Other files are
                    // moved back but not registered.
                    if (beforeDot.endsWith(".mp4") || beforeDot.endsWith(".MP4") || beforeDot.endsWith(".3gp") || beforeDot.endsWith(
                            ".3GP") || beforeDot.endsWith(".mkv") || beforeDot.endsWith(".MKV")) {
                        hiddenFile.delete();

                        values.put(MediaStore.Video.Media.DATA, oldPath.getPath());
                        values.put(MediaStore.Video.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(oldPath.getPath()).toLowerCase(Locale.ROOT)));
                        // DATE_ADDED is written in seconds and DATE_TAKEN in milliseconds, as the
                        // two columns expect.
                        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        // The authority is the package name plus ".provider", which has to match
                        // the FileProvider in the manifest, or getUriForFile throws.
                        getContentResolver().notifyChange(FileProvider.getUriForFile(HPLAY_VideoEditorActivity.this,
                                HPLAY_VideoEditorActivity.this.getApplicationContext().getPackageName() + ".provider", oldPath),
                                null);
                    }
                    break;
                } else {
                    Log.e("VideoEditorActivity", "doInBackground: no match imaggname" + imageName);
                }
            }
            // No remembered original location: restore into the backup folder
            if (isMatched) {
                // Fallback folder directly under the external storage root. It is created when
                // missing.
                File backupDir = new File(Environment.getExternalStorageDirectory() + "/Gallery Backup");
                if (!backupDir.exists()) {
                    backupDir.mkdirs();
                }

                File oldPath = new File(StringUtils.join(backupDir, "/", imageName));

                if (!hiddenFile.renameTo(oldPath)) {
                    progressDialog.dismiss();
                    return null;
                }
                hiddenFile.delete();
                ContentValues values = new ContentValues();
                if (imageName.endsWith(".mp4") || imageName.endsWith(".MP4") || imageName.endsWith(".3gp") || imageName.endsWith(
                        ".3GP") || imageName.endsWith(".mkv") || imageName.endsWith(".MKV")) {
                    values.put(MediaStore.Video.Media.DATA, oldPath.getPath());
                    values.put(MediaStore.Video.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(oldPath.getPath()).toLowerCase(Locale.ROOT)));
                    values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                    getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                    Uri contentUri = FileProvider.getUriForFile(HPLAY_VideoEditorActivity.this, HPLAY_VideoEditorActivity.this.getApplicationContext().getPackageName() + ".provider", oldPath);
                    getContentResolver().notifyChange(contentUri, null);
                }
            }

            progressDialog.dismiss();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // After the removal currentPosition points at the item that followed the restored
            // one, or wraps to the first when the restored one was the last.
            HideVideoFragment.visibleVideos.remove(currentPosition);
            if (currentPosition >= HideVideoFragment.visibleVideos.size()) {
                currentPosition = 0;
                displayIndex = 1;
            }
            loadCurrentImage();

            StringBuilder builder = new StringBuilder();
            Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".refresh_adpter"));
            intent.putExtra("adshidevideofrag", false);
            intent.putExtra("adsinnervideoact", false);
            intent.putExtra("act_scroll1", false);
            intent.putExtra("refresh_adpter", true);
            intent.putExtra("scroll_pos", currentPosition);
            BaseActivity.currentActivity.sendBroadcast(intent);

            Toast.makeText(HPLAY_VideoEditorActivity.this, "files are restored succesfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Attached to imageSwitcher in onCreate. It hands every touch to a GestureDetector, whose
     * GestureListener turns taps into play and pause and turns flings into the swipe methods
     * below.
     */
    public class GestureTouchListener implements View.OnTouchListener {

        private GestureDetector gestureDetector;

        public GestureTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's result is returned as the touch result. Because onDown returns true,
            // the detector keeps getting the rest of each gesture.
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Steps back one item. It does nothing at index 0. The source list is told where to
         * scroll: the select screen through ".act_scroll1" and the hidden screen through
         * ".act_scroll3". Other sources get no broadcast.
         */
        public void onSwipeRight() {
            Log.e("VideoEditorActivity", "onSwipeRight: ");
            if (currentPosition >= 1) {
                --currentPosition;
                --displayIndex;
                if (activityName.equals("InnerVideoSelectActivity")) {
                    StringBuilder builder = new StringBuilder();
                    Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".act_scroll1"));
                    intent.putExtra("adsinnervideoact", false);
                    intent.putExtra("act_video_reload", false);
                    intent.putExtra("act_scroll1", true);
                    intent.putExtra("scroll_pos", currentPosition);
                    BaseActivity.currentActivity.sendBroadcast(intent);

                } else if (activityName.equals("HideVideoFragment")) {

                    StringBuilder builder = new StringBuilder();
                    Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".act_scroll3"));
                    intent.putExtra("adshidevideofrag", false);
                    intent.putExtra("refresh_adpter", false);
                    intent.putExtra("act_scroll3", true);
                    intent.putExtra("scroll_pos", currentPosition);
                    BaseActivity.currentActivity.sendBroadcast(intent);

                }
                loadCurrentImage();
            }

        }

        public void onSwipeLeft() {
            Log.e("VideoEditorActivity", "onSwipeLeft: ");
            // Bounded by totalCount. Example: with totalCount 5 and currentPosition 4, a left
            // fling changes nothing. From 3 it moves to 4, and the counter becomes 5/5.
            if (currentPosition < totalCount - 1) {
                ++currentPosition;
                ++displayIndex;
                if (activityName.equals("InnerVideoSelectActivity")) {

                    StringBuilder builder = new StringBuilder();
                    Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".act_scroll1"));
                    intent.putExtra("adsinnervideoact", false);
                    intent.putExtra("act_video_reload", false);
                    intent.putExtra("act_scroll1", true);
                    intent.putExtra("scroll_pos", currentPosition);
                    BaseActivity.currentActivity.sendBroadcast(intent);
                } else if (activityName.equals("HideVideoFragment")) {

                    StringBuilder builder = new StringBuilder();
                    Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".act_scroll3"));
                    intent.putExtra("adshidevideofrag", false);
                    intent.putExtra("act_scroll3", true);
                    intent.putExtra("scroll_pos", currentPosition);
                    BaseActivity.currentActivity.sendBroadcast(intent);

                }
                loadCurrentImage();
            }
        }

        public void onSwipeDown() {
            Log.e("VideoEditorActivity", "onSwipeDown: ");
        }

        public void onSwipeUp() {
            Log.e("VideoEditorActivity", "onSwipeUp: ");
        }

        public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("VideoEditorActivity", "onDoubleClick: ");
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.e("VideoEditorActivity", "onLongClick: ");
                super.onLongPress(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the initial down event is what keeps the later events of the
                // gesture coming, so single taps and flings reach this listener.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.e("VideoEditorActivity", "onClick: ");
                try {
                    // When nothing has been played for this item, playback starts from 0.
                    // Otherwise the result of videoView.c() decides. If it is true, the position
                    // is saved and a still frame at that point replaces the thumbnail. If it is
                    // false, playback resumes at seekPosition through h and k.
                    if (!isPlaying) {
                        seekPosition = 0;
                        playVideo(HPLAY_VideoEditorActivity.this, imagePath);

                    } else {
                        if (videoView.c()) {
                            seekPosition = videoView.getCurrentPosition();
                            videoView.f();
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(imagePath);
                                double seekMillis = seekPosition;
                                // seekPosition is in milliseconds and getFrameAtTime takes
                                // microseconds. Example: 2500 ms becomes 2,500,000 µs, and the
                                // nearest sync frame is returned.
                                videoThumb.setImageBitmap(mediaMetadataRetriever.getFrameAtTime((long) (seekMillis / 1000.0 * 1E06), MediaMetadataRetriever.OPTION_CLOSEST_SYNC));

                                Log.e("VideoEditorActivity", "onClick: ");
                            } catch (Exception ex) {
                                Log.i("VideoEditorActivity", "MediaMetadataRetriever got exception:" + ex);
                            } finally {
                                try {
                                    // Released in finally so the retriever's native resources are
                                    // freed even when reading the frame fails.
                                    mediaMetadataRetriever.release();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        } else {
                            videoView.h(seekPosition);
                            videoView.k();
                            showPlayingState();
                        }
                    }
                } catch (Exception e1) {
                    // Any failure in the tap handling is swallowed, and the tap still reaches the
                    // superclass.
                    e1.getMessage();
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    // A fling counts only along its dominant axis, and only past 80 px and 400
                    // px/s on that axis. Example: dx -150, dy 30 and vx -900 make a left swipe, so
                    // the next item is shown.
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        if (Math.abs(distanceX) > 80 && Math.abs(velocityX) > 400) {
                            if (distanceX > 0)
                                onSwipeRight();
                            else
                                onSwipeLeft();
                        }

                    } else {
                        if (Math.abs(distanceY) > 80 && Math.abs(velocityY) > 400) {
                            if (distanceY > 0)
                                onSwipeDown();
                            else
                                onSwipeUp();
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }

        }
    }

    /**
     * Opens a dialog grid of every video bucket in MediaStore. Each distinct BUCKET_ID becomes one
     * AlbumInfo, and the first row seen for it becomes the cover. Picking one opens showAlbumVideo
     * with that bucket's folder as the destination, and isMove is passed on to choose between copy
     * and move.
     */
    public void showAlbumPicker(final boolean isMove) {
        this.albumDialog = new Dialog(this, R.style.MyDialog);
        this.albumDialog.requestWindowFeature(1);
        this.albumDialog.setCancelable(false);
        this.albumDialog.setContentView(R.layout.hplay_album_dialog);
        TextView toolbarTitle = this.albumDialog.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Select Video Album");
        toolbarTitle.setVisibility(View.VISIBLE);
        this.albumGridView = this.albumDialog.findViewById(R.id.albumGridView);
        ((ImageView) this.albumDialog.findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                albumDialog.dismiss();
            }
        });
        // Back while backPressCount is 0 runs the activity's own onBackPressed and consumes the
        // key. Any other key resets the count and passes through.
        this.albumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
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

        // No selection and no sort order, so every video row is read and grouped below.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA}, null, null, null);

        ArrayList<AlbumInfo> albums = new ArrayList<AlbumInfo>();
        ArrayList<String> bucketList = new ArrayList<String>();
        Log.e("array size", StringUtils.newBuilder("").append(bucketList.size()).append("===").append(cursor.getCount()).toString());

        while (cursor.moveToNext()) {
            AlbumInfo album = new AlbumInfo();
            album.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
            // bucketList keeps the ids already seen. A later row of a known bucket is skipped, so
            // each album appears once, in the order its first row came back.
            if (!bucketList.contains(album.bucketId)) {
                album.name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                album.cover = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                File file = new File(path);
                String parent = file.getAbsoluteFile().getParent();
                album.folderPath = parent;

                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String name = "" + album.bucketId;

                ArrayList<String> arr = new ArrayList<>();
                // A second query per new bucket collects the paths of all its videos into
                // album.images.
                Cursor cursor1 = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME},
                        MediaStore.Video.Media.BUCKET_ID + " = ?",
                        new String[]{name}, null);
                if (cursor1.moveToFirst()) {
                    int Video = cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    do {
                        arr.add(cursor1.getString(Video));
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
                album.images = arr;

                albums.add(album);
                bucketList.add(album.bucketId);
            }
        }

        cursor.close();
        this.albumAdapter = new AlbumListAdapter(this, albums);
        this.albumGridView.setAdapter(this.albumAdapter);
        int orientation = getResources().getConfiguration().orientation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager window = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(displayMetrics);
        if (this.albumAdapter != null) {
            // Orientation 1 (Configuration.ORIENTATION_PORTRAIT) gives three columns, and any
            // other value gives six. Cell size is screen width divided by the column count, for
            // example 1080 px / 3 = 360 px in portrait.
            this.albumAdapter.imageSize = orientation == 1 ? displayMetrics.widthPixels / 3 : displayMetrics.widthPixels / 6;
        }
        this.albumGridView.setNumColumns(orientation == 1 ? 3 : 6);
        this.albumAdapter.notifyDataSetChanged();
        // A final local lets the click listener reach the album list that was built here.
        final ArrayList<AlbumInfo> finalAlbums = albums;
        this.albumGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (finalAlbums != null && !finalAlbums.isEmpty()) {
                    File file = new File(((AlbumInfo) finalAlbums.get(position)).folderPath);
                    Log.e("VideoEditorActivity", "onItemClick: " + file);
                    HPLAY_VideoEditorActivity.this.showAlbumVideo(isMove,
                            ((AlbumInfo) finalAlbums.get(position)).bucketId,
                            ((AlbumInfo) finalAlbums.get(position)).name,
                            file);
                }

            }
        });
        this.albumDialog.show();
    }

    /**
     * Opens a dialog listing the videos of bucket bid, taken from MediaStore and kept only when
     * the file exists on disk. The paste button's VideoEditorSaveListener gets the destination
     * folder, isMove and bid.
     */
    public void showAlbumVideo(final boolean isMove, final String bid, final String bucketName, final File desFiles) {

        final HPLAY_VideoEditorActivity activity = this;

        activity.albumImageDialog = new Dialog(activity, R.style.MyDialog);
        activity.albumImageDialog.requestWindowFeature(1);
        activity.albumImageDialog.setCancelable(false);
        activity.albumImageDialog.setContentView(R.layout.hplay_dialog_album_image);
        ImageView btnBack = activity.albumImageDialog.findViewById(R.id.btnBack);
        TextView toolbarTitle = activity.albumImageDialog.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(bucketName);
        toolbarTitle.setVisibility(View.VISIBLE);
        // imageGridView has to be assigned before updateColumns is called below, because that
        // method sets its column count.
        activity.imageGridView = activity.albumImageDialog.findViewById(R.id.albumGridView);

        final String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED};

        // Ordered by DATE_ADDED ascending. Each kept VideoItem carries only its path.
        Cursor videocursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bid},
                MediaStore.Video.Media.DATE_ADDED);

        int count = videocursor.getCount();
        ArrayList<VideoItem> demo = new ArrayList<VideoItem>(count);
        if (videocursor.moveToFirst()) {
            do {
                String imagePath = videocursor.getString(videocursor.getColumnIndex(columns[2]));
                try {
                    File imgFile = new File(imagePath);
                    if (imgFile.exists()) {
                        VideoItem video = new VideoItem();
                        video.path = imagePath;
                        demo.add(video);
                    }
                } catch (Exception e) {
                    Log.e("Exception : ", e.toString());
                }

            } while (videocursor.moveToNext());
        }
        videocursor.close();

        activity.videoGridAdapter = new VideoAlbumAdapter2(activity, demo);
        activity.imageGridView.setAdapter(activity.videoGridAdapter);

        activity.updateColumns(activity.getResources().getConfiguration().orientation);

        activity.videoGridAdapter.notifyDataSetChanged();

        activity.albumImageDialog.setOnKeyListener(new VideoEditorBackKeyListener(activity));

        btnBack.setOnClickListener(new VideoEditorDialogDismissListener(activity));
        LinearLayout btnPaste = activity.albumImageDialog.findViewById(R.id.btnPaste);
        int visibility_btn = btnPaste.getVisibility();
        // When the paste button is visible, taps on grid items are switched off.
        if (visibility_btn == View.VISIBLE) {
            activity.imageGridView.setOnItemClickListener(null);
        }
        btnPaste.setOnClickListener(new VideoEditorSaveListener(activity, desFiles, isMove, bid, btnPaste));
        activity.applyFont((ViewGroup) activity.albumImageDialog.findViewById(android.R.id.content));
        activity.albumImageDialog.show();
    }

    /**
     * Shows name, path, size and last-modified date of imagePath in a dialog. When the file does
     * not exist, the fields keep their layout defaults.
     */
    @SuppressLint("ResourceType")
    public void showImageDetails() {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.hplay_image_detail_dialog);
        dialog.setCancelable(true);
        TextView itemDetails = dialog.findViewById(R.id.txtTitle);
        itemDetails.setTypeface(typeface);
        TextView imageName = dialog.findViewById(R.id.txtImageName);
        imageName.setTypeface(typeface);
        TextView imagePath = dialog.findViewById(R.id.txtImagePath);
        imagePath.setTypeface(typeface);
        TextView imageSize = dialog.findViewById(R.id.txtImageSize);
        imageSize.setTypeface(typeface);
        TextView imageDate = dialog.findViewById(R.id.txtImageDate);
        imageDate.setTypeface(typeface);
        TextView btnClose = dialog.findViewById(R.id.btnCloseDialog);
        btnClose.setTypeface(typeface);

        try {
            File file = new File(this.imagePath);
            if (file.exists()) {
                Date lastModDate = new Date(file.lastModified());
                // Size in whole KB, using integer division. Example: 5,767,168 bytes is 5632 KB,
                // which is 5.50 on the MB scale and shows "5.50 MB". 600 KB gives 0.59, which is
                // not above 1, so it shows "600.00 KB".
                int length = (int) (file.length() / 1024);
                String name = app.prefs.FileUtils.getFileName(this.imagePath);
                imageName.setText(name);
                imagePath.setText(this.imagePath);
                TextView textView = imageSize;
                StringBuilder sb = new StringBuilder();
                double d = (double) length;
                Double.isNaN(d);
                double d2 = d / 1024.0d;
                DecimalFormat df = new DecimalFormat("0.00");
                sb.append(d2 > 1.0d ? df.format(d2) + " MB" : df.format(length) + " KB");
                sb.append("");
                textView.setText(sb.toString());
                // The Date is shown in its default toString form.
                imageDate.setText("" + lastModDate);
                Log.e("VideoEditorActivity", "date: " + lastModDate);
                Log.e("VideoEditorActivity", "length: " + length);
                Log.e("VideoEditorActivity", "filename: " + name);
                Log.e("VideoEditorActivity", "imagePath: " + this.imagePath);
            }
        } catch (Exception v) {
            v.printStackTrace();
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Clears the current wallpaper back to the system default, opens the system live-wallpaper
     * chooser, and on the main thread closes the dialog and finishes this activity.
     */
    public class SetWallpaperTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Assigned to the activity-level progressDialog field, which onPostExecute dismisses.
            progressDialog = new ProgressDialog(HPLAY_VideoEditorActivity.this);
            progressDialog.setMessage("Please Wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                WallpaperManager.getInstance(getApplicationContext()).clear();

                Intent liveWallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                startActivity(liveWallpaperIntent);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            progressDialog.dismiss();
            finish();
        }
    }

    /**
     * Same sizing rule as the album picker: 3 columns and width/3 for orientation 1, otherwise 6
     * and width/6. It throws if imageGridView has not been set yet.
     */
    public final void updateColumns(int orientation) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager window = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(displayMetrics);

        if (videoGridAdapter != null) {
            videoGridAdapter.imageSize = orientation == 1 ? displayMetrics.widthPixels / 3 : displayMetrics.widthPixels / 6;
        }

        imageGridView.setNumColumns(orientation == 1 ? 3 : 6);

    }

    /**
     * Rebuilds HPLAY_VideoSelectActivity.currentVideos from MediaStore for the static bucketId and
     * then redraws the current item. Ids of old entries whose files still exist decide each new
     * item's selected flag. Items whose files are gone are left out.
     */
    public static void loadVideosForBucket(HPLAY_VideoEditorActivity activity) {

        HashSet<Long> selected_videos_ids = new HashSet<Long>();
        try {
            ArrayList<VideoItem> local_selected_videos = HPLAY_VideoSelectActivity.currentVideos;
            if (local_selected_videos != null) {
                for (int i = 0; i < local_selected_videos.size(); i++) {
                    VideoItem local_video = local_selected_videos.get(i);
                    File imgFile = new File(local_video.path);
                    if (imgFile.exists()) {
                        selected_videos_ids.add(local_video.id);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows are sorted by DATE_ADDED ascending, so index positions follow the order the list
        // screen is expected to use.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, activity.videoProjection,
                MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bucketId}, MediaStore.Images.Media.DATE_ADDED);

        ArrayList<VideoItem> videos = new ArrayList<VideoItem>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndex(activity.videoProjection[0]));
                String name = cursor.getString(cursor.getColumnIndex(activity.videoProjection[1]));
                String path = cursor.getString(cursor.getColumnIndex(activity.videoProjection[2]));

                boolean isSelected = selected_videos_ids.contains(id);
                File file = new File(path);
                // The size is read before the existence check, and only existing files reach the
                // list.
                long filesize = app.prefs.FileUtils.getFileSize(file.getPath());
                if (file.exists()) {
                    videos.add(new VideoItem(id, name, path, filesize, "null", "null", isSelected));
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        if (HPLAY_VideoSelectActivity.currentVideos == null)
            HPLAY_VideoSelectActivity.currentVideos = new ArrayList<VideoItem>();
        // The list is cleared and refilled rather than replaced, so code holding the same
        // ArrayList sees the new contents.
        HPLAY_VideoSelectActivity.currentVideos.clear();
        HPLAY_VideoSelectActivity.currentVideos.addAll(videos);
        activity.loadCurrentImage();
    }

    /**
     * Returns the value before the decrement. Example: with currentPosition 3 it returns 3 and
     * leaves the field at 2.
     */
    public static int decrementPosition(HPLAY_VideoEditorActivity activity) {
        return activity.currentPosition--;
    }

    /**
     * Switches the screen to playback: thumbnail and play icon hidden, video layers shown, toolbar
     * and controls hidden, and isPlaying set.
     */
    public final void showPlayingState() {
        imgPlay.setVisibility(View.INVISIBLE);
        videoThumb.setVisibility(View.INVISIBLE);
        imgPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_btn_pause));
        videoLayout.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        isPlaying = true;
    }

    /**
     * Only swaps the video layers back to thumbnail and play icon. It leaves isPlaying set and the
     * toolbar hidden, so after completion the next tap takes the resume branch of onSingleTapUp.
     */
    public final void showStoppedState() {
        videoLayout.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        imgPlay.setVisibility(View.VISIBLE);
        videoThumb.setVisibility(View.VISIBLE);
        imgPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_btn_play));
    }

    /**
     * Starts the given path from the beginning. It shows the video layers, updates the counter,
     * sets the path, calls k() on the view and switches to the playing state.
     */
    public static void playVideo(HPLAY_VideoEditorActivity activity, String imagePath) {
        activity.videoLayout.setVisibility(View.VISIBLE);
        activity.videoView.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(activity);
        mediaController.setAlwaysDrawnWithCacheEnabled(true);
        mediaController.setAnchorView(activity.videoView);
        mediaController.requestFocus();

        // The counter here uses totalCount, which loadCurrentImage keeps at the size of the
        // active video list.
        activity.txtCounter.setText(activity.displayIndex + "/" + activity.totalCount);
        activity.videoView.setVideoPath(imagePath);
        activity.videoView.k();
        activity.showPlayingState();
    }

    /**
     * Makes currentPosition current. It stops any playback for which videoView.c() is true and
     * resolves imagePath from the source list, and for the two video sources it sets menu rows,
     * counter and totalCount. It then reloads the thumbnail for known video extensions and
     * installs the sizing listener.
     */
    public void loadCurrentImage() {
        seekPosition = 0;
        if (this.videoView != null && this.videoView.c()) {
            this.videoView.f();
            this.videoLayout.setVisibility(View.GONE);
            this.videoView.setVisibility(View.GONE);
        }
        isPlaying = false;
        String imagePath;
        // The image source only sets the path. The counter and totalCount keep their previous
        // values.
        if (this.activityName.equals("InnerImageSelectActivity")) {
            imagePath = HPLAY_ImageSelectActivity.displayImages.get(currentPosition).path;
            this.imagePath = imagePath;
        } else {
            if (this.activityName.equals("InnerVideoSelectActivity")) {
                moreLayout.setVisibility(View.VISIBLE);
                txtEdit.setVisibility(View.GONE);
                // An out-of-range currentPosition is caught here and imagePath keeps its previous
                // value. For example, after the last item is removed from a one-item list, the
                // counter still updates to "1/0".
                try {
                    this.imagePath = HPLAY_VideoSelectActivity.currentVideos.get(currentPosition).path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.txtCounter.setText(this.displayIndex + "/" + HPLAY_VideoSelectActivity.currentVideos.size());
                this.totalCount = HPLAY_VideoSelectActivity.currentVideos.size();
            } else if (this.activityName.equals("HideVideoFragment")) {
                // The hidden source hides edit, copy, move, secure and rename, and shows unsecure.
                moreLayout.setVisibility(View.VISIBLE);
                txtEdit.setVisibility(View.GONE);
                txtCopyTo.setVisibility(View.GONE);
                txtMoveTo.setVisibility(View.GONE);
                txtSecure.setVisibility(View.GONE);
                txtRename.setVisibility(View.GONE);
                txtUnsecure.setVisibility(View.VISIBLE);
                try {
                    this.imagePath = HideVideoFragment.visibleVideos.get(currentPosition).path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.txtCounter.setText(this.displayIndex + "/" + HideVideoFragment.visibleVideos.size());
                this.totalCount = HideVideoFragment.visibleVideos.size();
            }
            imagePath = this.imagePath;
        }

        // Only mp4, 3gp and mkv endings, in lower or upper case, reset the thumbnail and player
        // state. Any other extension leaves them as they were.
        String extention = app.prefs.FileUtils.getExtension(imagePath);

        if (extention.endsWith("mp4") || extention.endsWith("MP4") || extention.endsWith("3gp") || extention.endsWith("3GP") || extention.endsWith("mkv")
                || extention.endsWith("MKV")) {

            q4.a_2<f_2> options = new f_2();
            options.c();

            u3.c_2.e(getApplicationContext()).n(this.imagePath).A_2(options).F(videoThumb);

            isPlaying = false;

            showStoppedState();
        }

        // Registered again on every call. It runs when the player has the video's dimensions
        // ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Fit the video into the surface while keeping its aspect ratio
                float videoProportion = (float) mp.getVideoWidth() / mp.getVideoHeight();
                int screenWidth = surfaceLayout.getWidth();
                int screenHeight = surfaceLayout.getHeight();
                float screenProportion = (float) screenWidth / (float) screenHeight;

                ViewGroup.LayoutParams lp = videoView.getLayoutParams();
                if (videoProportion > screenProportion) {
                    lp.width = screenWidth;
                    lp.height = (int) ((float) screenWidth / videoProportion);
                } else {
                    lp.width = (int) (videoProportion * (float) screenHeight);
                    lp.height = screenHeight;
                }
                videoView.setLayoutParams(lp);
            }
        });

    }

    /**
     * Asks the video list screen to reload its data and scroll to currentPosition, using the
     * ".act_video_reload" action built from currentActivity.
     */
    public void sendReloadBroadcast() {
        StringBuilder builder = new StringBuilder();
        Intent intent = new Intent(StringUtils.buildAction(BaseActivity.currentActivity, builder, ".act_video_reload"));
        intent.putExtra("adshidevideofrag", false);
        intent.putExtra("adsinnervideoact", false);
        intent.putExtra("act_scroll1", false);
        intent.putExtra("act_video_reload", true);
        intent.putExtra("scroll_pos", currentPosition);
        BaseActivity.currentActivity.sendBroadcast(intent);
    }

    public void shareVideo() {
        try {
            // getUriForFile throws for a file outside the provider's configured paths. The catch
            // below drops that error, so no chooser appears.
            Uri uri = FileProvider.getUriForFile(HPLAY_VideoEditorActivity.this, getApplicationContext().getPackageName() + ".provider", new File(imagePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Video"));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                return;
            case R.id.btnShareImage:
                shareVideo();
                return;
            case R.id.btnImageDetails:
                showImageDetails();
                return;
            case R.id.btnSetWallpaper:
                String path = AppState.currentPath;
                new SetWallpaperTask().execute(new String[0]);
                return;
            case R.id.lin_more:
                optionsLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.rel_op_main:
                optionsLayout.setVisibility(View.GONE);
                return;
            case R.id.txt_detail:
                optionsLayout.setVisibility(View.GONE);
                showImageDetails();
                return;
            // Both branches show the same confirmation layout. A hidden video's dialog wires
            // VideoEditorSaveClickListener and VideoEditorCloseListener2; any other wires
            // VideoEditorDialogRunListener and VideoEditorCloseListener.
            case R.id.txt_del:
                optionsLayout.setVisibility(View.GONE);
                if (activityName.equals("HideVideoFragment")) {
                    final Dialog dialog = new Dialog(HPLAY_VideoEditorActivity.this, R.style.ThemeWithCorners1);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    StringUtils.setupTitledDialog(0, dialog.getWindow(), dialog, R.layout.hplay_delete_video_dialog, "Delete Video");
                    dialog.setCancelable(true);
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    txtTitle.setTypeface(typeface);
                    TextView exithint1 = dialog.findViewById(R.id.exithint1);
                    exithint1.setTypeface(typeface);
                    Button btnDelete = dialog.findViewById(R.id.btndeleteimage);
                    btnDelete.setTypeface(typeface);
                    btnDelete.setOnClickListener(new VideoEditorSaveClickListener(this, dialog));
                    ((RelativeLayout) dialog.findViewById(R.id.btncanceldelete)).setOnClickListener(new VideoEditorCloseListener2(this, dialog));
                    dialog.show();
                    return;
                }
                final Dialog dialog = new Dialog(HPLAY_VideoEditorActivity.this, R.style.ThemeWithCorners1);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                StringUtils.setupTitledDialog(0, dialog.getWindow(), dialog, R.layout.hplay_delete_video_dialog, "Delete Video");
                dialog.setCancelable(true);
                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                txtTitle.setTypeface(typeface);
                TextView exithint1 = dialog.findViewById(R.id.exithint1);
                exithint1.setTypeface(typeface);
                Button btnDelete = dialog.findViewById(R.id.btndeleteimage);
                btnDelete.setTypeface(typeface);
                btnDelete.setOnClickListener(new VideoEditorDialogRunListener(this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.btncanceldelete)).setOnClickListener(new VideoEditorCloseListener(this, dialog));
                dialog.show();
                return;
            case R.id.txt_Copy_Path:
                optionsLayout.setVisibility(View.GONE);
                String str = "text";
                // The clip label is "text" and the content is the full path of the current video.
                ClipData clip = ClipData.newPlainText(str, this.imagePath);
                clipboard.setPrimaryClip(clip);
                optionsLayout.setVisibility(View.GONE);
                Toast.makeText(HPLAY_VideoEditorActivity.this, "Path copied successfully.", Toast.LENGTH_LONG).show();
                return;
            case R.id.txt_Set_as_wallpaper:
                optionsLayout.setVisibility(View.GONE);

                String path1 = AppState.currentPath;
                new SetWallpaperTask().execute(new String[0]);
                return;
            case R.id.txt_copy_to:
                optionsLayout.setVisibility(View.GONE);
                showAlbumPicker(false);
                return;
            case R.id.txt_max_brightness:
                // Which brightness icon is visible records the state. Visible plain icon means
                // brightness is forced to 1.0, full. Otherwise it is set to -1, which returns
                // control to the user's system setting.
                if (imgBrightness.getVisibility() == View.VISIBLE) {
                    Window window = getWindow();
                    window.addFlags(128);
                    WindowManager.LayoutParams layout = window.getAttributes();
                    layout.screenBrightness = 1.0f;
                    window.setAttributes(layout);
                    imgBrightness.setVisibility(View.GONE);
                    imgBrightnessSelect.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.GONE);
                    return;
                }
                Window window = getWindow();
                window.addFlags(128);
                WindowManager.LayoutParams layout = window.getAttributes();
                layout.screenBrightness = -1.0f;
                window.setAttributes(layout);
                imgBrightnessSelect.setVisibility(View.GONE);
                imgBrightness.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.GONE);
                return;
            case R.id.txt_move_to:
                optionsLayout.setVisibility(View.GONE);
                showAlbumPicker(true);
                return;
            case R.id.txt_rename:
                optionsLayout.setVisibility(View.GONE);

                // Rename is offered only outside the hidden list. The field is filled with the
                // file's base name, without the extension.
                if (!this.activityName.equals("HideVideoFragment")) {

                    final String imgFilePath = this.imagePath;
                    final Dialog dialog1 = new Dialog(HPLAY_VideoEditorActivity.this, R.style.ThemeWithCorners1);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    StringUtils.setupDialog(0, dialog1.getWindow(), dialog1, R.layout.hplay_rename_dialog, true);
                    TextView txtTitle2 = dialog1.findViewById(R.id.txtTitle);
                    txtTitle2.setTypeface(typeface);
                    final EditText edit1 = dialog1.findViewById(R.id.edit1);
                    edit1.setText(FileExtensions.getBaseName(imgFilePath));
                    edit1.setTypeface(typeface);
                    Button btnDoneRename = dialog1.findViewById(R.id.btnDoneRename);
                    btnDoneRename.setTypeface(typeface);
                    btnDoneRename.setOnClickListener(new VideoEditorRenameListener(this, edit1, imgFilePath, dialog1));
                    ((RelativeLayout) dialog1.findViewById(R.id.btnCancelRename)).setOnClickListener(new VideoEditorDismissListener(this, dialog1));
                    dialog1.show();
                }
                return;
            case R.id.txt_secure:
                optionsLayout.setVisibility(View.GONE);
                // With "isLockStatus" at 0, a dialog asks the user to set up a lock first.
                // Otherwise the video at currentPosition in currentVideos goes to MoveToVaultTask
                // as a one-item list.
                int islockstatus = prefsHelper.preferences.getInt("isLockStatus", 0);
                if (islockstatus == 0) {
                    final Dialog dialog2 = new Dialog(HPLAY_VideoEditorActivity.this, R.style.ThemeWithCorners1);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    StringUtils.setupDialog(0, dialog2.getWindow(), dialog2, R.layout.hplay_set_security_lock_dialog1, true);
                    TextView txtTitle3 = dialog2.findViewById(R.id.txtTitle);
                    txtTitle3.setTypeface(typeface);
                    TextView exithint12 = dialog2.findViewById(R.id.exithint1);
                    exithint12.setTypeface(typeface);
                    Button btnSetLockImage = dialog2.findViewById(R.id.btnsetlockimage);
                    btnSetLockImage.setTypeface(typeface);
                    btnSetLockImage.setOnClickListener(new VideoEditorExitClickListener(this, dialog2));
                    ((RelativeLayout) dialog2.findViewById(R.id.btncanceldelete)).setOnClickListener(new VideoEditorCancelListener2(this, dialog2));
                    dialog2.show();
                    return;
                }
                ArrayList<VideoItem> demo = new ArrayList<>();
                demo.add(HPLAY_VideoSelectActivity.currentVideos.get(this.currentPosition));
                new MoveToVaultTask(demo).execute(new Void[0]);
                return;
            case R.id.txt_share:
                optionsLayout.setVisibility(View.GONE);
                shareVideo();
                return;
            case R.id.txt_unsecure:
                optionsLayout.setVisibility(View.GONE);
                // The unlock dialog's confirm button gets VideoEditorProgressListener and its
                // cancel button gets VideoEditorCancelListener.
                final Dialog dialog3 = new Dialog(HPLAY_VideoEditorActivity.this, R.style.ThemeWithCorners1);
                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                StringUtils.setupTitledDialog(0, dialog3.getWindow(), dialog3, R.layout.hplay_unlock_video_dialog, "Delete Image");
                dialog3.setCancelable(true);
                TextView txtTitle4 = dialog3.findViewById(R.id.txtTitle);
                txtTitle4.setTypeface(typeface);
                TextView exithint13 = dialog3.findViewById(R.id.exithint1);
                exithint13.setTypeface(typeface);
                Button btnDeleteunSecure = dialog3.findViewById(R.id.btndeleteimage);
                btnDeleteunSecure.setTypeface(typeface);
                btnDeleteunSecure.setOnClickListener(new VideoEditorProgressListener(this, dialog3));
                ((RelativeLayout) dialog3.findViewById(R.id.btncanceldelete)).setOnClickListener(new VideoEditorCancelListener(this, dialog3));
                dialog3.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hplay_video_editor);
        // Registers this as BaseActivity.currentActivity. The broadcasts here build their action
        // and send through it, and onBackPressed finishes it only when it is a different activity.
        currentActivity = this;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ColorUtils.getColor(currentActivity, R.color.black));

        toolbar = findViewById(R.id.my_toolbar);
        ImageView btnBack = toolbar.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        setupToolbar(toolbar);

        // Loaded once from assets and applied to the dialog texts this class builds.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        Intent intent = getIntent();
        if (intent == null) {
            Log.e("finish", intent.getData() + "finish");
            finish();
        }

        this.clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        this.txtCounter = findViewById(R.id.txtCurrentImageNo);
        this.btnShareImage = findViewById(R.id.btnShareImage);
        this.imgPlay = findViewById(R.id.imgPlay);
        this.videoThumb = findViewById(R.id.videothumb);
        this.btnSetWallpaper = findViewById(R.id.btnSetWallpaper);
        this.btnSlideShow = findViewById(R.id.btnSlideShow);
        this.btnEdit = findViewById(R.id.btnEditImnage);
        this.btnImageDetails = findViewById(R.id.btnImageDetails);

        this.controlsLayout = findViewById(R.id.linearLayout2);
        this.videoLayout = findViewById(R.id.video_layout);
        this.moreLayout = findViewById(R.id.lin_more);

        this.optionsLayout = findViewById(R.id.rel_op_main);

        this.txtDetail = findViewById(R.id.txt_detail);
        this.txtDelete = findViewById(R.id.txt_del);
        this.txtEdit = findViewById(R.id.txt_edit);
        this.txtRename = findViewById(R.id.txt_rename);
        this.txtShare = findViewById(R.id.txt_share);
        this.txtCopyTo = findViewById(R.id.txt_copy_to);
        this.txtMoveTo = findViewById(R.id.txt_move_to);
        this.txtSecure = findViewById(R.id.txt_secure);
        this.txtUnsecure = findViewById(R.id.txt_unsecure);
        this.txtCopyPath = findViewById(R.id.txt_Copy_Path);
        this.txtSetWallpaper = findViewById(R.id.txt_Set_as_wallpaper);
        this.txtShare = findViewById(R.id.txt_share);

        this.brightnessLayout = findViewById(R.id.txt_max_brightness);

        this.imgBrightness = findViewById(R.id.img_brightness);
        this.imgBrightnessSelect = findViewById(R.id.img_brightness_select);

        this.moreLayout = findViewById(R.id.lin_more);

        applyFont((ViewGroup) findViewById(android.R.id.content));

        this.btnShareImage.setOnClickListener(this);
        this.btnSetWallpaper.setOnClickListener(this);
        this.btnSlideShow.setOnClickListener(this);
        this.btnEdit.setOnClickListener(this);
        this.btnImageDetails.setOnClickListener(this);

        this.controlsLayout.setOnClickListener(this);
        this.moreLayout.setOnClickListener(this);

        this.optionsLayout.setOnClickListener(this);
        this.txtDetail.setOnClickListener(this);
        this.txtDelete.setOnClickListener(this);
        this.txtEdit.setOnClickListener(this);
        this.txtRename.setOnClickListener(this);
        this.txtShare.setOnClickListener(this);
        this.txtCopyTo.setOnClickListener(this);
        this.txtMoveTo.setOnClickListener(this);
        this.txtSecure.setOnClickListener(this);
        this.txtUnsecure.setOnClickListener(this);
        this.txtCopyPath.setOnClickListener(this);
        this.txtSetWallpaper.setOnClickListener(this);

        this.brightnessLayout.setOnClickListener(this);
        this.moreLayout.setOnClickListener(this);
        this.btnSlideShow.setVisibility(View.GONE);
        // Intent extras read here: "imagePath", "totalimage", "currenrtPosition" (spelled that
        // way) and "activityname". Senders must use these exact keys.
        this.imagePath = intent.getStringExtra("imagePath");
        this.totalCount = intent.getIntExtra("totalimage", 0);

        this.currentPosition = intent.getIntExtra("currenrtPosition", 0);
        this.activityName = intent.getStringExtra("activityname");
        try {
            Log.e("videopath", intent.getData().toString());
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Example: a start index of 0 with 12 items shows "1/12" until loadCurrentImage rewrites
        // the counter.
        this.displayIndex = this.currentPosition + 1;

        this.txtCounter.setText(this.displayIndex + "/" + this.totalCount);

        imageSwitcher = findViewById(R.id.imageSwitcher);
        // videoView and surfaceLayout are found before loadCurrentImage runs, because that method
        // and its prepared listener use them.
        this.videoView = findViewById(R.id.videoview);
        this.surfaceLayout = findViewById(R.id.layout_surface_view);
        UniversalMediaController mediaController = findViewById(R.id.media_controller);
        this.videoView.setMediaController(mediaController);
        // Errors while resolving the first item are caught so the activity still finishes setting
        // up the completion and touch listeners.
        try {
            loadCurrentImage();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // At the end of playback the thumbnail returns and the next resume starts at 0.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showStoppedState();
                seekPosition = 0;
            }
        });

        imageSwitcher.setOnTouchListener(new GestureTouchListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.videoView != null) {
            // f() is called on the video view whenever the activity leaves the foreground.
            this.videoView.f();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial is requested on every resume, so one can be ready for showInterstitial
        // in onBackPressed.
        AdManager2.getInstance(HPLAY_VideoEditorActivity.this).loadInterstitial(HPLAY_VideoEditorActivity.this, AdManager.interstitialIds[2], "");
        // If the activity was playing before it paused, the path is set again and k() is called.
        if (this.videoView != null && isPlaying) {
            this.videoView.setVideoPath(imagePath);
            this.videoView.k();

        }
    }

    @Override
    public void onBackPressed() {

        // Back has two roles. When videoView.c() is true it only ends playback and stays on this
        // screen. Otherwise it leaves through the interstitial.
        if (videoView.c()) {
            // Stop and release the player
            MediaPlayer mediaPlayer = videoView.h;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                videoView.h.release();
                videoView.h = null;
                videoView.e = 0;
                videoView.f = 0;
            }
            isPlaying = false;
            videoLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
            videoThumb.setVisibility(View.VISIBLE);

            imgPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_btn_play));

            // Unlike showStoppedState, this restores the toolbar and controls and clears
            // isPlaying, so the next tap starts playback from the beginning.
            toolbar.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);

        } else {
            // Outside playback, BaseActivity.currentActivity closes right away when it is another
            // activity, and this activity closes once the interstitial is dismissed.
            Activity mActivity = BaseActivity.currentActivity;
            if (mActivity != null && mActivity != this) {
                mActivity.finish();
            }
            // finish() runs in the callback's onComplete, so this activity closes only when the ad
            // manager reports completion.
            AdManager2.getInstance(HPLAY_VideoEditorActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, HPLAY_VideoEditorActivity.this, new AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.backAdMode);
        }
    }

}
