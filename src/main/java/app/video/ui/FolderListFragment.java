/*
 * Shows video folders in a vertical list, with a native ad slot and four bottom buttons whose
 * icons are tinted when the view is built. a0 builds the view, then hands a
 * VideoLoader.VideoLoadTask to a one-thread executor. FolderLoadCallback groups the loaded videos
 * into folders, stores them in folders and passes them to folderAdapter. The sort methods reorder
 * that same folders list and push it to the adapter again, so they do nothing until the load has
 * filled it. A position read from the "position" preferences picks the play button's tint in a0
 * and again in q0.
 */
package app.video.ui;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.video.data.LoadListener;
import app.video.data.VideoLoader;
import app.video.model.FolderItem;
import app.videolist.FolderAdapter;
import k1.p_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoCall.HPLAY_ChatRoom;
import com.pelnotra.musicmedia.allformatvideoplayer.VideoPlayer.customizeUI.HPLAY_SX_WrapContentLinearLayoutManager;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FolderListFragment extends SelectableFragment {
    /**
     * Static, so every instance shares one reference; each a0 call replaces it with the list from
     * the newest inflated view.
     */
    public static RecyclerView recyclerView;
    public FolderAdapter folderAdapter;

    /**
     * Null until FolderLoadCallback assigns the grouped list; every sort method checks for null or
     * empty first and does nothing until then.
     */
    public ArrayList<FolderItem> folders;
    public ImageView playButton, galleryButton, callingButton, statusButton;
    /**
     * Static like recyclerView; this class only looks it up and never changes its visibility.
     */
    public static TextView noDataView;

    public FolderListFragment() {

    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
    }

    @Override
    public View a0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view =
                inflater.inflate(R.layout.hplay_sx_fragment_folder_list, container, false);

        ViewGroup native_container = view.findViewById(R.id.native_container);
        AdManager.getInstance(k()).showNativeAd(native_container,"EFEBEB","2", AdManager.nativeIds[2],"");

        recyclerView = view.findViewById(R.id.recyclerView);
        noDataView = view.findViewById(R.id.txt_nodata);
        playButton = view.findViewById(R.id.play);
        galleryButton = view.findViewById(R.id.gallery);
        callingButton = view.findViewById(R.id.calling);
        statusButton = view.findViewById(R.id.status);

        // Play starts in the primary color and the other three buttons in gray;
        // updateColorForPosition, called below, can then replace the play tint.
        playButton.getDrawable().setColorFilter(G().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        galleryButton.getDrawable().setColorFilter(G().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        callingButton.getDrawable().setColorFilter(G().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
        statusButton.getDrawable().setColorFilter(G().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);

        // Vertical and not reversed, so index 0 of the adapter's list sits at the top.
        recyclerView.setLayoutManager(new HPLAY_SX_WrapContentLinearLayoutManager(k(), RecyclerView.VERTICAL, false));
        folderAdapter = new FolderAdapter(k());
        recyclerView.setAdapter(folderAdapter);

        // Reads key "pos" from the "position" preferences, defaulting to 0, which gives the c1
        // tint when nothing was stored.
        SharedPreferences sharedPreferences = k().getSharedPreferences("position", 0);
        savedPosition = sharedPreferences.getInt("pos", 0);
        updateColorForPosition();

        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Navigation waits for the interstitial's onComplete callback; only then is
                // MainActivity started through Q0 and finish() called on k()'s result. The calling
                // and status buttons repeat this pattern with other target screens.
                AdManager.getInstance(k()).showInterstitial(R.mipmap.ad_ic_launcher, k(), new AdCallback() {
                    @Override
                    public void onComplete() {
                        Q0(new Intent(k(), MainActivity.class));
                        k().finish();
                    }
                }, "", AdManager.forwardAdMode);

            }
        });
        callingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AdManager.getInstance(k()).showInterstitial(R.mipmap.ad_ic_launcher, k(), new AdCallback() {
                    @Override
                    public void onComplete() {
                        Q0(new Intent(k(), HPLAY_ChatRoom.class));
                        k().finish();
                    }
                }, "", AdManager.forwardAdMode);

            }
        });
        statusButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AdManager.getInstance(k()).showInterstitial(R.mipmap.ad_ic_launcher, k(), new AdCallback() {
                    @Override
                    public void onComplete() {
                        Q0(new Intent(k(), SVDO_W_MainActivity.class));
                        k().finish();
                    }
                }, "", AdManager.forwardAdMode);

            }
        });

        // Load videos
        p_2 activity = k();
        // The callback keeps this fragment so it can write folders and folderAdapter once loading
        // ends.
        LoadListener callback = new app.video.ui.FolderLoadCallback(this);
        // A fresh single-thread executor per a0 call runs the load away from the calling thread;
        // shutdown() right after execute() still lets the queued task finish, but accepts no more
        // tasks and lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new VideoLoader.VideoLoadTask(callback, activity));
        executor.shutdown();
        // The view is returned without waiting for the load, so folders may still be null at this
        // point.
        return view;
    }

    /**
     * Replaces folders with a new list in ascending, case-insensitive name_path order from
     * sortFolders, then refreshes the adapter.
     */
    @Override
    public void applySortOrder() {

        if (this.folders != null && this.folders.size() > 0) {
            ArrayList<FolderItem> folders = sortFolders(this.folders);
            this.folders = folders;
            this.folderAdapter.setFolders(folders);
        }
    }

    /**
     * Despite its name, orders folders by how many videos each holds, most first, through an
     * in-place bubble sort. Swaps happen only on a strict less-than, so folders with equal counts
     * keep their order; counts [1, 4, 2] become [4, 2, 1].
     */
    @Override
    public void sortByScore() {

        if (this.folders != null && this.folders.size() > 0) {
            // Same object as this.folders, so the swaps reorder the stored list itself.
            ArrayList<FolderItem> videos = this.folders;
            for (int i = 0; i < videos.size() - 1; i++) {
                for (int j = 0; j < videos.size() - 1 - i; j++) {
                    if (videos.get(j).videos.size() < videos.get(j + 1).videos.size()) {
                        Collections.swap(videos, j, j + 1);
                    }
                }
            }
            this.folders = videos;
            this.folderAdapter.setFolders(videos);
        }
    }

    /**
     * Sorts ascending by name_path through sortFolders and reverses that copy, giving Z-to-A
     * order; for example, "camera" and "Movies" become "Movies" then "camera".
     */
    @Override
    public void reverseOrder() {

        if (this.folders != null && this.folders.size() > 0) {
            ArrayList<FolderItem> videos = sortFolders(this.folders);
            Collections.reverse(videos);
            this.folders = videos;
            this.folderAdapter.setFolders(videos);
        }
    }

    /**
     * Builds a name_path key for each folder and sorts the keys ignoring case. Then, for every
     * key, it scans the whole input and adds the folders whose key matches. It returns a new list
     * and leaves the input order alone, at a cost of n*n comparisons. Example: "Movies_/m" and
     * "camera_/c" sort as camera then Movies, since case is ignored.
     */
    public final ArrayList<FolderItem> sortFolders(ArrayList<FolderItem> folders) {
        ArrayList<FolderItem> sortedFolders = new ArrayList<>();
        ArrayList<String> folderTitles = new ArrayList<>();
        for (int i = 0; i < folders.size(); i++) {
            // Appending the path keeps folders with the same name apart, with the tie broken by
            // path.
            folderTitles.add(folders.get(i).name + "_" + folders.get(i).path);
        }
        Collections.sort(folderTitles, String::compareToIgnoreCase);

        // Add folders
        for (int i = 0; i < folderTitles.size(); i++) {
            for (int j = 0; j < folders.size(); j++) {
                if (folderTitles.get(i).equals(folders.get(j).name + "_" + folders.get(j).path)) {
                    sortedFolders.add(folders.get(j));
                }
            }
        }

        return sortedFolders;
    }

    /**
     * Rereads "pos" each time q0 runs, so a value stored after a0 ran shows up in the play button
     * tint.
     */
    @Override
    public void q0() {
        G = true;
        SharedPreferences sharedPreferences = k().getSharedPreferences("position", 0);
        savedPosition = sharedPreferences.getInt("pos", 0);
        updateColorForPosition();

    }
    /**
     * Static, so the last value read by any instance is seen by all; here it only selects a tint.
     */
    public static int savedPosition = 0;


    /**
     * Maps positions 0 to 11 onto colors c1 to c12 for the play icon, so position 3 gives c4. Any
     * other value matches no branch and leaves the tint as it was, which after a0 is colorPrimary.
     */
    public void updateColorForPosition(){

        if (savedPosition == 0) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c1), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 1) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c2), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 2) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c3), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 3) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c4), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 4) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c5), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 5) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c6), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 6) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c7), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 7) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c8), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 8) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c9), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 9) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c10), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 10) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c11), PorterDuff.Mode.SRC_IN);
        }
        if (savedPosition == 11) {
            playButton.getDrawable().setColorFilter(G().getColor(R.color.c12), PorterDuff.Mode.SRC_IN);
        }
    }
}
