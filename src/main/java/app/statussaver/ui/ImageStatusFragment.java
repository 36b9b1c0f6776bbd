/*
 * Lists image statuses from the status folder as a thumbnail grid with a save button per cell.
 * LoadImagesTask is started by the swipe-to-refresh listener and by q0. Its worker step returns at
 * once, and its onPostExecute rescans through loadStatuses, sorts the shared
 * AppStatusHolder.imageStatuses newest first, then binds a new ImageAdapter and ImageClickListener
 * or shows the no-media layout. ImageAdapter keeps no copy and reads that shared list by position
 * on every call, so a list change needs a new adapter or notifyDataSetChanged. The static
 * refreshInPlace flag lets the next q0 refresh the current adapter instead of starting a task.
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
public class ImageStatusFragment extends m_2 {
    /**
     * When true, the next q0 skips LoadImagesTask and refreshes the current adapter, and q0 then
     * resets it to false. Being static, one flag is shared by every instance.
     */
    public static boolean refreshInPlace = false;
    /**
     * Last tapped cell, written by ImageClickListener before the interstitial is requested.
     */
    public View selectedView;
    /**
     * Replaced on each non-empty load in onPostExecute. It is null until the first one, and then
     * the in-place branch of q0 does nothing.
     */
    public ImageAdapter adapter;
    /**
     * These three views are assigned in a0, and onPostExecute and q0 use them without null checks,
     * so a0 must run first.
     */
    public GridView gridView;
    public LinearLayout noMediaLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ImageStatusFragment() {
        new ArrayList<>();
    }

    /**
     * Rescans and sorts the shared image list, then binds the grid, all on the UI thread after the
     * worker step completes.
     */
    public class LoadImagesTask extends AsyncTask {
        // Outer fragment, read by the grid's item click listener.
        public final ImageStatusFragment fragment = ImageStatusFragment.this;

        @Override
        public void onPostExecute(Object obj) {
            // Runs on the UI thread after doInBackground; the list is rescanned and sorted here. A
            // new adapter is built on each pass, so the grid also reads a fresh view-type count.
            Void voidR = (Void) obj;
            super.onPostExecute(voidR);
            // Stops the spinner whether the task was started by a pull or by q0.
            ImageStatusFragment.this.swipeRefreshLayout.setRefreshing(false);
            ImageStatusFragment.this.loadStatuses();
            // Must follow loadStatuses, which refills the list in listFiles order.
            // Collections.sort is stable, so equal lastModified values keep that order.
            Collections.sort(AppStatusHolder.imageStatuses, new ImageDateComparator(ImageStatusFragment.this));
            if (AppStatusHolder.imageStatuses.size() > 0) {
                ImageStatusFragment.this.adapter = new ImageAdapter(ImageStatusFragment.this.k());
                ImageStatusFragment.this.gridView.setAdapter(ImageStatusFragment.this.adapter);
                ImageStatusFragment.this.noMediaLayout.setVisibility(View.GONE);
                // The listener is given this task and reaches the fragment through its fragment
                // field.
                ImageStatusFragment.this.gridView.setOnItemClickListener(new ImageClickListener(this));
                return;
            }
            // With no images, the shared list is swapped for a new empty one and the no-media
            // layout is shown. The grid is left without an adapter.
            AppStatusHolder.imageStatuses = new ArrayList<>();
            AppStatusHolder.imageStatuses.clear();
            ImageStatusFragment.this.gridView.setAdapter(null);
            ImageStatusFragment.this.noMediaLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // Leaves AppStatusHolder.imageStatuses untouched, since the grid reads it on the UI
            // thread. onPostExecute refills and sorts it there.
            return null;
        }
    }

    /**
     * Grid adapter over AppStatusHolder.imageStatuses; count, thumbnail and saved state are all
     * read from the shared list by position at call time.
     */
    public class ImageAdapter extends BaseAdapter {
        public Context context;
        /**
         * Receives markDownloaded(status name, output file name) after a copy and is asked
         * isDownloaded(status name) on each bind to choose the icon.
         */
        public BannerAdLoader downloadTracker;

        /**
         * Views of one inflated row, kept in the row's tag so recycled rows skip the lookups.
         */
        public class ViewHolder {
            public AppCompatCheckBox checkBox;
            public ImageView imageView;
            public ImageView downloadButton;
            public ImageView savedIcon;
        }

        public ImageAdapter(p_2 activity) {
            this.context = activity;
            this.downloadTracker = new BannerAdLoader(activity);
        }

        @Override
        public int getCount() {
            return AppStatusHolder.imageStatuses.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the VideoItem. Items are looked up in
            // AppStatusHolder.imageStatuses by index.
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are positions, so the same file can get another id after a re-sort.
            return (long) i;
        }

        @Override
        public int getItemViewType(int i) {
            // All positions share one view type; getView rebinds every reused row.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                // Inflated with a null parent, so layout params on the row XML's root are not
                // applied.
                view = LayoutInflater.from(this.context).inflate(R.layout.svdo_w_image_row, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = view.findViewById(R.id.imgView);
                viewHolder.checkBox = view.findViewById(R.id.grid_item_checkbox);
                viewHolder.downloadButton = view.findViewById(R.id.imgdownload);
                viewHolder.savedIcon = view.findViewById(R.id.imgsaved);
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
            // A new listener is set on each bind and captures this call's position, so a recycled
            // row saves the item it now shows.
            viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the status file to a new "wa_img" output file. An IOException is only
                    // printed, and the file is not marked as saved.
                    File file = new File(AppStatusHolder.imageStatuses.get(position).path);
                    ImageStatusFragment.this.k();
                    String str = AppStatusHolder.tag;
                    File outputFile = FileUtils.createOutputFile("wa_img");
                    try {
                        FileUtils.copyFile(file, outputFile);
                        // Runs only if copyFile returned normally. The key is the status file
                        // name, the same key getView checks.
                        downloadTracker.markDownloaded(AppStatusHolder.imageStatuses.get(position).name, outputFile.getName());
                        viewHolder2.downloadButton.setVisibility(View.GONE);
                        viewHolder2.savedIcon.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "Status downloaded", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            c_2.e(this.context).n(AppStatusHolder.imageStatuses.get(position).path).F(viewHolder.imageView);
            // Both icons are set in each branch because a recycled row may still show the previous
            // item's state.
            if (this.downloadTracker.isDownloaded(AppStatusHolder.imageStatuses.get(position).name)) {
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
            // Must stay larger than every value getItemViewType returns.
            return 1;
        }
    }

    @Override
    public void V(Bundle bundle) {
        super.V(bundle);
        K0(true);
    }

    @Override
    public View a0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.svdo_w_imagefregment, viewGroup, false);
        SwipeRefreshLayout swipeRefreshLayout = inflate.findViewById(R.id.recentImageSwipeRefreshLayout);
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadImagesTask().execute(new Void[0]);
            }
        });
        this.gridView = inflate.findViewById(R.id.gvimagelist);
        new BannerAdLoader(q());
        this.noMediaLayout = inflate.findViewById(R.id.llnomedia);
        return inflate;
    }

    /**
     * Clears the shared list and refills it with one VideoItem per image file in the status
     * folder, in listFiles order, which File leaves unspecified; callers sort afterwards.
     */
    public void loadStatuses() {
        AppStatusHolder.imageStatuses.clear();
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The path under the storage root is used when it exists as a folder. Otherwise the
        // Android/media path is used even if absent, and the isDirectory check below then leaves
        // the list empty.
        File file = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
        String str = "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        if (file.exists() && file.isDirectory()) {
            str = "/WhatsApp/Media/.Statuses/";
        }
        sb.append(str);
        new File(sb.toString()).listFiles();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(Environment.getExternalStorageDirectory());
        sb2.append(str);
        File file2 = new File(sb2.toString());
        if (file2.isDirectory()) {
            File[] listFiles = file2.listFiles();
            // Unreadable folders (e.g. missing storage permission) yield no listing.
            if (listFiles == null) {
                return;
            }
            for (int i = 0; i < listFiles.length; i++) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(listFiles[i].getName());
                String str2 = AppStatusHolder.tag;
                sb3.toString();
                // Substring match, not suffix, and case sensitive: "a.png" and "a.jpg.part" match,
                // while "A.JPG" does not.
                if (listFiles[i].getName().contains(".jpg") || listFiles[i].getName().contains(".png") || listFiles[i].getName().contains(".jpeg")) {
                    VideoItem imageItem = new VideoItem();
                    imageItem.name = listFiles[i].getName();
                    imageItem.path = listFiles[i].getPath();
                    // File.lastModified gives 0 for a file deleted since the listing, so that
                    // entry sorts last.
                    imageItem.lastModified = new File(listFiles[i].getPath()).lastModified();
                    AppStatusHolder.imageStatuses.add(imageItem);
                }
            }
        }
    }

    @Override
    public void q0() {
        this.G = true;
        // Without refreshInPlace, a full reload runs through LoadImagesTask. With it, an empty
        // list only shows the no-media layout, and a non-empty list with an adapter is rescanned,
        // sorted and the adapter notified, all on this thread.
        if (!refreshInPlace) {
            new LoadImagesTask().execute(new Void[0]);
        } else if (AppStatusHolder.imageStatuses.size() <= 0) {
            this.noMediaLayout.setVisibility(View.VISIBLE);
        } else if (this.adapter != null) {
            loadStatuses();
            Collections.sort(AppStatusHolder.imageStatuses, new ImageDateComparator(this));
            // If the rescan finds nothing, this leaves an empty grid and the no-media layout keeps
            // whatever visibility it had.
            this.adapter.notifyDataSetChanged();
        }
        // Cleared on every path, so the flag affects a single q0 call.
        refreshInPlace = false;
    }
}
