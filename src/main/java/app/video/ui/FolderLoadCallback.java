/*
 * Turns a flat list of loaded videos into FolderItem groups keyed by each video's parent directory
 * path and hands them to a FolderListFragment. onLoaded also stores the full list in PlaybackState
 * as shuffledPlaylist, then sets fragment.folders and refreshes its folderAdapter. onError only
 * prints the stack trace.
 */
package app.video.ui;

import java.io.File;
import java.util.ArrayList;

import app.player.ui.PlaybackState;
import app.video.data.LoadListener;
import model.VideoItem;
import app.video.model.FolderItem;

public class FolderLoadCallback implements LoadListener {

    @Override
    public void onLoaded(ArrayList<VideoItem> videos) {
        PlaybackState.INSTANCE.shuffledPlaylist = videos;
        FolderListFragment fragment = this.fragment;
        ArrayList<FolderItem> folders = new ArrayList<>();

        if (videos != null && videos.size() > 0) {
            // Folders appear in the order their first video appears: /a/x.mp4, /b/y.mp4 and
            // /a/z.mp4 give folder /a holding x and z, then /b holding y.
            for (int i = 0; i < videos.size(); i++) {
                File parentFile = new File(videos.get(i).path);
                String parentPath = parentFile.getParent();
                File file = parentFile.getParentFile();
                // Kept when the parent directory does not exist on disk, so the folder is still
                // listed under this fallback name.
                String name = "Unknow Folder";
                if (file.exists()) {
                    name = file.getName();
                }

                // check if folder is already exist
                boolean isFolderExist = false;
                for (FolderItem folder : folders) {
                    // Grouping compares the full parent path, so two directories that share a name
                    // but not a path stay separate.
                    if (folder.path.equals(parentPath)) {
                        isFolderExist = true;
                        break;
                    }
                }

                // add folder to list
                if (!isFolderExist)
                    folders.add(new FolderItem(name, parentPath));

                // add video to folder
                for (FolderItem f : folders) {
                    if (f.path.equals(parentPath)) {
                        f.videos.add(videos.get(i));
                    }
                }
            }
        }

        fragment.folders = folders;

        // set dataset
        this.fragment.folderAdapter.setFolders(this.fragment.folders);
    }

    public final FolderListFragment fragment;

    public FolderLoadCallback(FolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Exception error) {
        error.printStackTrace();
    }
}
