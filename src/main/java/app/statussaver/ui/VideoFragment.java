/*
 * Lists .mp4 and .3gp statuses as a thumbnail grid with a save button per cell, backed by the
 * shared AppStatusHolder.videoStatuses. LoadVideosTask is started by swipe-to-refresh and by q0.
 * It detaches the grid's adapter in onPreExecute, rescans and sorts the list newest first on the
 * worker thread, then in onPostExecute binds a new VideoAdapter and VideoClickListener or shows
 * the no-media layout. VideoAdapter keeps no copy and reads the list by position on every call.
 * The static refreshInPlace flag makes the next q0 refresh in place instead of starting a task.
 */
package app.statussaver.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils.SVDO_W_SquareFrameLayout;
import model.VideoItem;
import k1.m_2;
import k1.p_2;
import app.status.AppStatusHolder;
import app.status.BannerAdLoader;
import u3.c_2;
import app.prefs.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("WrongConstant")
public class VideoFragment extends m_2 {
    /**
     * When true, the next q0 refreshes in place instead of starting LoadVideosTask. It is static,
     * shared by all instances, and reset by q0.
     */
    public static boolean refreshInPlace = false;
    public View selectedView;
    /**
     * Replaced on each non-empty load. It is null until then, and then the in-place branch of q0
     * does nothing.
     */
    public VideoAdapter adapter;
    /**
     * Assigned in a0; the task callbacks and q0 use these views unchecked, so a0 must run first.
     */
    public GridView gridView;
    public LinearLayout noMediaLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    public VideoFragment() {
        new ArrayList<>();
    }

    public class LoadVideosTask extends AsyncTask {
        // Outer fragment, read by the grid's item click listener.
        public final VideoFragment fragment = VideoFragment.this;

        @Override
        public void onPostExecute(Object obj) {
            Void voidR = (Void) obj;
            super.onPostExecute(voidR);
            // The list was already rescanned and sorted in doInBackground, so this callback only
            // binds or shows the empty state.
            VideoFragment.this.swipeRefreshLayout.setRefreshing(false);
            if (AppStatusHolder.videoStatuses.size() > 0) {
                VideoFragment.this.adapter = new VideoAdapter(VideoFragment.this.k());
                VideoFragment.this.gridView.setAdapter(VideoFragment.this.adapter);
                VideoFragment.this.noMediaLayout.setVisibility(View.GONE);
                VideoFragment.this.gridView.setOnItemClickListener(new VideoClickListener(this));
                return;
            }
            // With no videos, the shared list is swapped for a new empty one and the no-media
            // layout is shown. The grid stays without an adapter.
            AppStatusHolder.videoStatuses = new ArrayList<>();
            AppStatusHolder.videoStatuses.clear();
            VideoFragment.this.noMediaLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The grid must not read the shared list while the worker thread rebuilds it.
            VideoFragment.this.gridView.setAdapter(null);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // The sort must follow the rescan. Ties keep listFiles order because Collections.sort
            // is stable.
            VideoFragment.this.loadStatuses();
            Collections.sort(AppStatusHolder.videoStatuses, new VideoDateComparator(VideoFragment.this));
            return null;
        }
    }

    /**
     * Grid adapter over AppStatusHolder.videoStatuses; count, thumbnail and saved state come from
     * the shared list by position at call time.
     */
    public class VideoAdapter extends BaseAdapter {
        public Context context;
        /**
         * Receives markDownloaded(status name, output file name) after a copy and is asked
         * isDownloaded(status name) on each bind.
         */
        public BannerAdLoader downloadTracker;

        public class ViewHolder {
            public AppCompatCheckBox checkBox;
            public ImageView imageView;
            public ImageView downloadButton;
            public ImageView savedIcon;
        }

        public VideoAdapter(p_2 activity) {
            this.context = activity;
            this.downloadTracker = new BannerAdLoader(activity);
        }

        @Override
        public int getCount() {
            return AppStatusHolder.videoStatuses.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself; items are read from AppStatusHolder.videoStatuses by
            // index.
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are positions, so a file can get another id after re-sorting.
            return (long) i;
        }

        @Override
        public int getItemViewType(int i) {
            // Each position is its own view type, so a row view is only reused for the position it
            // was built for.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                // A null parent means layout params on the row XML's root are not applied.
                view = LayoutInflater.from(this.context).inflate(R.layout.svdo_w_video_row, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = view.findViewById(R.id.imgView);
                SVDO_W_SquareFrameLayout sVDO_W_SquareFrameLayout = view.findViewById(R.id.llsquarelayout);
                viewHolder.downloadButton = view.findViewById(R.id.imgdownload);
                viewHolder.savedIcon = view.findViewById(R.id.imgsaved);
                viewHolder.checkBox = view.findViewById(R.id.grid_item_checkbox1);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        throw null;
                    }
                    throw null;
                }
            });
            ViewHolder viewHolder2 = viewHolder;
            // A new listener per bind captures this call's position, so a recycled row saves the
            // item it currently shows.
            viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the status file to a new "wa_video" output file. An IOException is
                    // printed, and the steps below are skipped.
                    File file = new File(AppStatusHolder.videoStatuses.get(position).path);
                    VideoFragment.this.k();
                    String str = AppStatusHolder.tag;
                    // Unlike the image adapter, the source name's extension from
                    // FileUtils.getExtension is passed with the prefix.
                    File outputFile = FileUtils.createOutputFile("wa_video", FileUtils.getExtension(new File(AppStatusHolder.videoStatuses.get(position).path).getName()));
                    try {
                        FileUtils.copyFile(file, outputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Reached only after a successful copy, since the catch returns.
                    downloadTracker.markDownloaded(AppStatusHolder.videoStatuses.get(position).name, outputFile.getName());
                    viewHolder2.downloadButton.setVisibility(View.GONE);
                    viewHolder2.savedIcon.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Status downloaded", Toast.LENGTH_SHORT).show();
                }
            });
            c_2.e(this.context).n(AppStatusHolder.videoStatuses.get(position).path).F(viewHolder.imageView);
            // Both icons are set in each branch because a recycled row may carry the previous
            // item's state.
            if (this.downloadTracker.isDownloaded(AppStatusHolder.videoStatuses.get(position).name)) {
                viewHolder.downloadButton.setVisibility(View.GONE);
                viewHolder.savedIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadButton.setVisibility(View.VISIBLE);
                viewHolder.savedIcon.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public int getViewTypeCount() {
            // Equals getCount, so at setAdapter time every type from getItemViewType is below it.
            // GridView reads this in setAdapter, and q0 calls setAdapter again after a non-empty
            // rescan.
            return getCount();
        }
    }

    @Override
    public void V(Bundle bundle) {
        super.V(bundle);
        K0(true);
    }

    @Override
    public View a0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.w_svdo_recent, viewGroup, false);
        SwipeRefreshLayout swipeRefreshLayout = inflate.findViewById(R.id.recentVideoSwipeRefreshLayout);
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadVideosTask().execute(new Void[0]);
            }
        });
        this.gridView = inflate.findViewById(R.id.gvvideolist);
        new BannerAdLoader(k());
        this.noMediaLayout = inflate.findViewById(R.id.llnomedia);
        return inflate;
    }

    /**
     * Clears and refills the shared list in listFiles order. It is called from doInBackground on
     * the worker thread and directly from q0.
     */
    public void loadStatuses() {
        AppStatusHolder.videoStatuses.clear();
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        File file = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
        // The storage-root folder is used when it exists. Otherwise the Android/media path is used
        // even if absent, and isDirectory below then leaves the list empty.
        if (file.exists() && file.isDirectory()) {
            sb.append("/WhatsApp/Media/.Statuses/");
        } else {
            sb.append("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        }
        File file2 = new File(sb.toString());
        if (file2.isDirectory()) {
            File[] listFiles = file2.listFiles();
            // Unreadable folders (e.g. missing storage permission) yield no listing.
            if (listFiles == null) {
                return;
            }
            for (int i = 0; i < listFiles.length; i++) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(listFiles[i].getName());
                String str = AppStatusHolder.tag;
                sb2.toString();
                // Substring match, case sensitive: "clip.mp4" and "clip.mp4.tmp" match, while
                // "clip.MP4" does not.
                if (listFiles[i].getName().contains(".mp4") || listFiles[i].getName().contains(".3gp")) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.name = listFiles[i].getName();
                    videoItem.path = listFiles[i].getPath();
                    // File.lastModified is 0 for a file deleted since the listing, so it sorts
                    // last.
                    videoItem.lastModified = new File(listFiles[i].getPath()).lastModified();
                    AppStatusHolder.videoStatuses.add(videoItem);
                }
            }
        }
    }

    @Override
    public void q0() {
        this.G = true;
        // Without refreshInPlace, rescans in the background. With it set, an empty list only shows
        // the no-media layout. Otherwise, if an adapter exists, the list is rescanned and sorted
        // on this thread and the adapter is set on the grid again, or only notified when the
        // rescan finds nothing. With no adapter, nothing is redrawn.
        if (!refreshInPlace) {
            new LoadVideosTask().execute(new Void[0]);
        } else if (AppStatusHolder.videoStatuses.size() <= 0) {
            this.noMediaLayout.setVisibility(View.VISIBLE);
        } else if (this.adapter != null) {
            loadStatuses();
            Collections.sort(AppStatusHolder.videoStatuses, new VideoDateComparator(this));
            if (AppStatusHolder.videoStatuses.size() > 0) {
                this.gridView.setAdapter(this.adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        }
        // Cleared on every path, so the flag covers one q0 call.
        refreshInPlace = false;
    }
}
