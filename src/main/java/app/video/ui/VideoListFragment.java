/*
 * Lists videos in a RecyclerView and acts on the ones ticked in VideoAdapter. a0 picks the data
 * source by the type of k()'s result: a folder-list host loads all videos through VideoLoader and
 * VideoLoadCallback, while a video-list host reuses the videos of PlaybackState's current folder.
 * The sort methods reorder videos and push it to the adapter. The selection actions read the
 * adapter's selected videos, then delete them through a confirm dialog, share them through the
 * system chooser, or play them through PlaybackState and the player screen.
 */
package app.video.ui;

import app.ads.AdManager;
import app.core.AppContext;
import app.player.ui.BasePlayerActivity;
import app.player.ui.PlaybackState;
import model.VideoItem;
import app.video.data.VideoLoader;
import app.videolist.DeleteFilesConfirmListener;
import app.videolist.DismissDialogListener;
import app.videolist.VideoAdapter;
import s2.g_2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_FolderListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_PlayVideoActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_SearchActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.HPLAY_SX_VideoListActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.customizeUI.HPLAY_SX_WrapContentLinearLayoutManager;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.kxUtil.HPLAY_SX_VideoPlayerProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class VideoListFragment extends SelectableFragment {

    /**
     * Starts as an empty list from the constructor, so the sort and clear methods can run before
     * any data arrives. Later it may be the same object as the current folder's list or the
     * loader's result.
     */
    public ArrayList<VideoItem> videos;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;

    public VideoLoader loader;

    public VideoListFragment() {
        videos = new ArrayList<>();
    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
    }

    @Override
    public View a0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.hplay_sx_fragment_video_list, container, false);

        ViewGroup native_container = view.findViewById(R.id.native_container);
        AdManager.getInstance(k()).showNativeAd(native_container,"EFEBEB","2", AdManager.nativeIds[2],"");

        recyclerView = view.findViewById(R.id.recyclerView);

        int orientation = G().getConfiguration().orientation;
        // Only the two list hosts get a layout manager here, and both orientations use the same
        // vertical one. Any other host or orientation value leaves the RecyclerView without one.
        if (k() instanceof HPLAY_SX_FolderListActivity || k() instanceof HPLAY_SX_VideoListActivity) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.setLayoutManager(new HPLAY_SX_WrapContentLinearLayoutManager(k(), RecyclerView.VERTICAL, false));
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                recyclerView.setLayoutManager(new HPLAY_SX_WrapContentLinearLayoutManager(k(), RecyclerView.VERTICAL, false));
            }
        }

        adapter = new VideoAdapter(k());
        recyclerView.setAdapter(adapter);
        if (k() instanceof HPLAY_SX_FolderListActivity) {
            // videos keeps its empty initial list until VideoLoadCallback.onLoaded replaces it.
            this.loader = new VideoLoader(k());
            this.loader.load(new VideoLoadCallback(this));
        } else if (k() instanceof HPLAY_SX_VideoListActivity) {
            // Shares the folder's list object rather than copying it, so the in-place sortByScore
            // also reorders PlaybackState.INSTANCE.currentFolder.videos.
            videos=PlaybackState.INSTANCE.currentFolder.videos;
            adapter.setVideos(videos);
        } else if (k() instanceof HPLAY_SX_SearchActivity) {

        }
        return view;
    }

    /**
     * Bubble sorts videos in place by score, highest first. Swaps happen only on a strict
     * less-than, so equal scores keep their order; scores [2, 5, 5, 1] end as [5, 5, 2, 1].
     */
    @Override
    public void sortByScore() {
        if (this.videos != null && this.videos.size() > 0) {
            ArrayList<VideoItem> videos = this.videos;
            for (int i = 0; i < videos.size() - 1; i++) {
                for (int j = 0; j < videos.size() - 1 - i; j++) {
                    if (videos.get(j).score < videos.get(j + 1).score) {
                        Collections.swap(videos, j, j + 1);
                    }
                }
            }
            this.videos = videos;
            adapter.setVideos(videos);
        }
    }

    /**
     * Takes a fresh A-to-Z copy from sortVideos and reverses it, so the result is Z-to-A by
     * title_path whatever the current order.
     */
    @Override
    public void reverseOrder() {
        if (this.videos != null && this.videos.size() > 0) {
            ArrayList<VideoItem> videos = sortVideos(this.videos);
            Collections.reverse(videos);
            this.videos = videos;
            adapter.setVideos(videos);
        }
    }

    /**
     * Sorts by a title_path key, ignoring case, then rebuilds the list by matching each sorted key
     * against every video, n*n comparisons in all. The input is left unchanged and a new list is
     * returned; "beta_/b" and "Alpha_/a" come out Alpha then beta.
     */
    public final ArrayList<VideoItem> sortVideos(ArrayList<VideoItem> videos) {
        ArrayList<VideoItem> sortedVideos = new ArrayList<>();
        ArrayList<String> videoTitles = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            videoTitles.add(videos.get(i).title + "_" + videos.get(i).path);
        }
        Collections.sort(videoTitles, String::compareToIgnoreCase);

        for (int i = 0; i < videoTitles.size(); i++) {
            for (int j = 0; j < videos.size(); j++) {
                if (videoTitles.get(i).equals(videos.get(j).title + "_" + videos.get(j).path)) {
                    sortedVideos.add(videos.get(j));
                }
            }
        }
        return sortedVideos;
    }

    /**
     * Replaces videos with the new list, so it no longer shares an object with the list it came
     * from.
     */
    @Override
    public void applySortOrder() {
        if (this.videos != null && this.videos.size() > 0) {
            ArrayList<VideoItem> videos = sortVideos(this.videos);
            this.videos = videos;
            adapter.setVideos(videos);
        }
    }

    /**
     * Null input is ignored. The list is stored here and as the current folder's videos, and
     * finishOnConnect is raised, but this method does not refresh the adapter.
     */
    @Override
    public void setVideos(ArrayList<VideoItem> arrVideo) {
        if (arrVideo == null)
            return;
        videos=arrVideo;
        PlaybackState.INSTANCE.currentFolder.videos = arrVideo;
        PlaybackState.INSTANCE.finishOnConnect = true;
    }

    /**
     * Counts from the adapter's own list rather than videos, returning 0 when there is no adapter
     * or the list is null or empty.
     */
    @Override
    public int getSelectedCount() {
        if (this.adapter == null)
            return 0;

        ArrayList<VideoItem> videos = this.adapter.videos;
        if (videos == null || videos.size() == 0) {
            return 0;
        }

        int count = 0;
        for (VideoItem video : videos) {
            if (video.selected) {
                count++;
            }
        }

        return count;
    }

    /**
     * Clears the flags on the items in videos and resets the adapter with that list so rows redraw
     * without selection.
     */
    @Override
    public void clearSelection() {
        // Clear selected videos
        for (VideoItem video : this.videos) {
            if (video.selected) {
                video.selected = false;
            }
        }
        this.adapter.setVideos(this.videos);
    }

    /**
     * Repeats a0's layout choice for the new orientation, then resets the adapter's data so rows
     * bind again under the new layout manager.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (k() instanceof HPLAY_SX_FolderListActivity || k() instanceof HPLAY_SX_VideoListActivity) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.setLayoutManager(new HPLAY_SX_WrapContentLinearLayoutManager(k(), RecyclerView.VERTICAL, false));
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                recyclerView.setLayoutManager(new HPLAY_SX_WrapContentLinearLayoutManager(k(), RecyclerView.VERTICAL, false));
            }
            adapter.setVideos(this.videos);
        }
    }

    /**
     * Asks for confirmation before deleting: the dialog is built from g_2.a_2, with the adapter's
     * selected videos passed to DeleteFilesConfirmListener and DismissDialogListener.INSTANCE as
     * the other listener.
     */
    @Override
    public void deleteSelected() {
        VideoAdapter adapter = this.adapter;
        ArrayList<VideoItem> selectedVideos = adapter.getSelectedVideos();
        g_2.a_2 dialogBuilder = new g_2.a_2(adapter.activity);

        // Joins the confirm string, the selected count and the video string with spaces, then adds
        // " ?"; with three selected, the count part reads 3.
        String title = adapter.activity.getString(R.string.confirm) + " " +
                String.valueOf(selectedVideos.size()) + " " +
                adapter.activity.getString(R.string.video) + " ?";
        dialogBuilder.k = title;
        dialogBuilder.l = adapter.activity.getString(R.string.confirm_delete);
        dialogBuilder.m = adapter.activity.getString(R.string.confirm_cancel);
        dialogBuilder.s = new DeleteFilesConfirmListener(adapter, selectedVideos);
        dialogBuilder.t = DismissDialogListener.INSTANCE;

        g_2 dialog = new g_2(dialogBuilder);
        dialog.show();
    }

    @Override
    public void shareSelected() {
        // Returns early without an adapter or when k() yields null, since the share intent needs a
        // context to start from.
        if (this.adapter == null || k() == null)
            return;

        ArrayList<VideoItem> selectedVideos = this.adapter.getSelectedVideos();
        Context context = k();
        Context mContext = AppContext.instance;

        ArrayList<Uri> uriArrList = new ArrayList<>();
        for (Iterator<VideoItem> iterator1 = selectedVideos.iterator(); iterator1.hasNext(); ) {
            VideoItem video = iterator1.next();
            File file = new File(video.path);
            // Files missing from disk are skipped, as are ones for which no URI is produced.
            if (file.exists()) {
                Uri uri = null;
                try {
                    // The authority is the package name plus ".provider". An
                    // IllegalArgumentException is caught and printed, leaving uri null so the file
                    // is skipped.
                    uri = HPLAY_SX_VideoPlayerProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (uri == null)
                    continue;

                uriArrList.add(uri);
            }
        }

        // With no usable URI nothing is launched, so no chooser appears.
        if (uriArrList.size() > 0) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share all video files.");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrList);
                // Grants read access on the content URIs to whichever app receives the intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("video/*");
                context.startActivity(Intent.createChooser(intent, "Share To"));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the selected videos as the playlist, with the first as the current item. Then it either
     * asks the host for overlay permission or opens the player screen; an empty selection or a
     * null k() result stops it first.
     */
    @Override
    public void playSelected() {
        ArrayList<VideoItem> selectedVideos = this.adapter.getSelectedVideos();
        if (selectedVideos.size() <= 0 || k() == null)
            return;

        // Start the player
        PlaybackState state = PlaybackState.INSTANCE;
        state.playlist = selectedVideos;
        state.currentItem = selectedVideos.get(0);

        boolean isStart_popupPlayer = true;
        // A service that has a popupView sends control to checkOverlayPermission on the host cast
        // to BasePlayerActivity, and the player screen is not started.
        if (state.service != null && state.service.popupView != null) {
            isStart_popupPlayer = false;
        }
        if (!isStart_popupPlayer) {
            ((BasePlayerActivity) k()).checkOverlayPermission(k(), true);
            return;
        }

        // The service starts playback before the player screen is launched and releases its player
        // view afterwards; without a service, the screen is simply started.
        if (state.service != null)
            state.service.playVideo(false);
        Intent intent = new Intent(k(), HPLAY_SX_PlayVideoActivity.class);
        k().startActivity(intent);

        if (state.service != null)
            state.service.releasePlayerView();
    }
}
