/*
 * Lists status images and videos found in a fixed DCIM subfolder as a grid of thumbnails.
 * loadStatusFiles rebuilds the shared AppStatusHolder.statusList, which is then sorted newest
 * first; LoadStatusTask does this off the main thread and installs a StatusAdapter that reads that
 * same list by position. onResume picks between a synchronous rescan, when startActivity set
 * reloadOnResume, and a new background task. Taps go to StatusItemClickListener, which reaches
 * this fragment through the task.
 */
package app.statussaver.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_utils.SVDO_W_SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import k1.m_2;
import app.status.AppStatusHolder;
import app.status.BannerAdLoader;
import model.VideoItem;
import db.StatusFile;
import app.gallery.loader.ImageLoader;

@SuppressLint("WrongConstant")
public class SavedStatusFragment extends m_2 {

    /**
     * Static, so it holds whichever view the latest onCreateView found.
     */
    public static LinearLayout emptyLayout;
    public GridView gridView;
    public StatusAdapter adapter;
    public String selectedName;
    public int selectedPosition;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View clickedView;
    /**
     * Filled by StatusItemClickListener with the image entries when an image is tapped.
     */
    public ArrayList<VideoItem> savedImages = new ArrayList<>();
    /**
     * Set when this fragment launches an activity, so that returning to it triggers an in-place
     * rescan instead of a new task.
     */
    public static boolean reloadOnResume;

    @Override
    public void startActivity(Intent intent) {
        reloadOnResume = true;
        super.startActivity(intent);
    }

    /**
     * Clears the shared list and appends matches without sorting; callers sort afterwards. It runs
     * on the worker thread from LoadStatusTask and on the main thread from onResume.
     */
    public void loadStatusFiles() {
        AppStatusHolder.statusList.clear();
        StatusFile status;
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/whats status/";
        String statusFolder = AppStatusHolder.statusFolder;
        File directory = new File(path);
        // A missing folder leaves the list empty.
        if (directory.isDirectory()) {
            File[] listFiles = new File(path).listFiles();
            // listFiles returns null when the folder cannot be read; that counts as zero entries.
            int length = listFiles == null ? 0 : listFiles.length;

            for (int i = 0; i < length; i++) {
                String folder = AppStatusHolder.statusFolder;

                // Video Code

                if ((listFiles[i].getName().contains(".mp4") || listFiles[i].getName().contains(".3gp")) && listFiles[i].getName().contains("wa_video")) {


                    status = new StatusFile();
                    status.name = listFiles[i].getName();
                    status.path = listFiles[i].getPath();
                    // File.lastModified gives 0 when the time cannot be read, which sorts the
                    // entry last.
                    status.lastModified = new File(listFiles[i].getPath()).lastModified();
                    status.isVideo = true;

                    AppStatusHolder.statusList.add(status);
                } else if ((listFiles[i].getName().contains(".jpg") || listFiles[i].getName().contains(".png") || listFiles[i].getName().contains(".jepg") || listFiles[i].getName().contains(".jpeg")) && listFiles[i].getName().contains("wa_img")) {

                    status = new StatusFile();
                    status.name = listFiles[i].getName();
                    status.path = listFiles[i].getPath();
                    status.lastModified = new File(listFiles[i].getPath()).lastModified();
                    status.isVideo = false;
                    status.selected = false;
                    AppStatusHolder.statusList.add(status);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // marks the lifecycle callback as handled
        G = true;
        // A rescan only happens if the list already had entries; an empty list just shows the
        // empty layout. The rescan uses the adapter left by an earlier LoadStatusTask.
        if (reloadOnResume) {
            if (AppStatusHolder.statusList.size() > 0) {
                loadStatusFiles();
                Collections.sort(AppStatusHolder.statusList, new ModifiedTimeComparator(this));
                adapter.notifyDataSetChanged();
                // The adapter keeps its place on the grid and now reports a count of zero.
                if (AppStatusHolder.statusList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            // Reset here so that later resumes use the background task again.
            reloadOnResume = false;
        } else {
            new LoadStatusTask().execute(new Void[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.svdo_w_saved_list_fragment, container, false);
        swipeRefreshLayout = inflate.findViewById(R.id.saveImageSwipeRefreshLayout);
        // Pull-to-refresh runs a full reload; onPostExecute turns the spinner off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadStatusTask().execute(new Void[0]);
            }
        });
        gridView = inflate.findViewById(R.id.gvsavedlist);
        new BannerAdLoader(getActivity());
        emptyLayout = inflate.findViewById(R.id.llnomedia);
        return inflate;
    }

    /**
     * Takes the adapter off the grid, then scans and sorts off the main thread. Back on the main
     * thread it stops the refresh spinner, then either installs a fresh adapter or shows the empty
     * layout. The outer fragment is
     * exposed as fragment for StatusItemClickListener.
     */
    public class LoadStatusTask extends AsyncTask<Void, Void, Void> {
        final SavedStatusFragment fragment = SavedStatusFragment.this;

        @Override
        public Void doInBackground(Void... voidArr) {
            SavedStatusFragment.this.loadStatusFiles();
            // Sorting here means onPostExecute only has to bind the result.
            Collections.sort(AppStatusHolder.statusList, new ModifiedTimeComparator(SavedStatusFragment.this));
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
            // The grid must not read the shared list while the worker thread rebuilds it.
            gridView.setAdapter(null);
        }

        public void onPostExecute(Void r6) {
            super.onPostExecute(r6);
            // Stops the spinner whether or not anything was found.
            swipeRefreshLayout.setRefreshing(false);
            if (AppStatusHolder.statusList.size() > 0) {
                // A new adapter is built on each load, and the click listener gets this task so it
                // can reach the fragment.
                adapter = new StatusAdapter(getActivity());
                gridView.setAdapter(adapter);
                emptyLayout.setVisibility(View.GONE);
                gridView.setOnItemClickListener(new StatusItemClickListener(this));
                return;
            }
            // With no results the shared list is replaced by an empty one, and the grid stays
            // without an adapter because onPreExecute removed it.
            AppStatusHolder.statusList = new ArrayList<>();
            AppStatusHolder.statusList.clear();
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads AppStatusHolder.statusList directly by position, so any change to that list must be
     * followed by notifyDataSetChanged.
     */
    public class StatusAdapter extends BaseAdapter {
        public Context context;

        public long getItemId(int i) {
            return (long) i;
        }

        /**
         * All positions share one view type; getView rebinds the thumbnail and icon on every reuse.
         */
        public int getViewTypeCount() {
            return 1;
        }

        public int getItemViewType(int i) {
            return 0;
        }

        public Object getItem(int i) {
            // Returns the boxed position, not the StatusFile.
            return Integer.valueOf(i);
        }

        public int getCount() {
            return AppStatusHolder.statusList.size();
        }

        public StatusAdapter(Context activity) {
            this.context = activity;
            new BannerAdLoader(activity);
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.svdo_w_saved_list_adapter, null);
                holder = new ViewHolder();
                holder.thumbnail = view.findViewById(R.id.imgView);
                holder.videoIcon = view.findViewById(R.id.imgVideo);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Videos also get a thumbnail loaded from their file path.
            ImageLoader.with(context).load(AppStatusHolder.statusList.get(i).path).into(holder.thumbnail);

            // Both branches set visibility because recycled views keep the state of their previous
            // item.
            if (AppStatusHolder.statusList.get(i).isVideo) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }

            return view;
        }

        public class ViewHolder {
            public ImageView thumbnail;
            public ImageView videoIcon;
        }
    }
}
