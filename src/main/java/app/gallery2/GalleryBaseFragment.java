/*
 * Fragment base that turns the top level of AppState.vaultPath into lists of VideoItem entries for
 * an image or a video gallery, and that loads a Roboto font for applyFontToTextViews to spread
 * over a view tree. Each scan makes one album entry per non-empty subdirectory, holding an entry
 * for every child inside it, plus a single entry for each loose file whose name ends with a listed
 * suffix. The activity argument of both scans only feeds a preferences lookup whose result is
 * dropped, so what is read depends on AppState.vaultPath alone. a0 must run before
 * applyFontToTextViews, because a0 is what assigns robotoTypeface.
 */
package app.gallery2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import app.prefs.FileUtils;
import app.state.AppState;
import k1.m_2;
import k1.p_2;
import model.VideoItem;
import util.StringUtils;

public class GalleryBaseFragment extends m_2 {

    /**
     * Set only by a0 and null until then, so applyFontToTextViews called earlier passes null to
     * setTypeface.
     */
    public Typeface robotoTypeface;

    /**
     * Walks the tree depth first: groups are descended into, every TextView leaf gets
     * robotoTypeface (Buttons too, since they extend TextView), and other views are left alone.
     */
    public void applyFontToTextViews(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyFontToTextViews((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(this.robotoTypeface);
            }
        }
    }

    /**
     * Scans one level under AppState.vaultPath. Each subdirectory becomes a folder entry, and
     * loose image files become single entries. Returns an empty list when the folder cannot be
     * listed. Empty subdirectories are deleted as a side effect.
     */
    public ArrayList<VideoItem> loadImageFolders(p_2 activity) {
        PreferenceManager.getDefaultSharedPreferences(activity);

        ArrayList<VideoItem> v = new ArrayList<>();
        File[] children = new File(AppState.vaultPath).listFiles();
        if (children != null) {
            // for each child in the directory
            for (File f : children) {
                if (f != null) {
                    if (f.isDirectory()) {
                        VideoItem videoItem = new VideoItem();
                        String parentPath = f.getParent();
                        String fileName = StringUtils.lastPathSegment(f, "/", 1, f.getPath());
                        ArrayList<VideoItem> videoItems = new ArrayList<>();

                        // Every child is taken with no suffix check, so a text file or a nested
                        // directory inside an album becomes an album item too; only loose
                        // top-level files are filtered. Example: Trip holding a.jpg and notes.txt
                        // gives one album with two items.
                        for (File tem : f.listFiles()) {
                            String nestedFolderPath = tem.getParent();
                            String nestedFileName = StringUtils.lastPathSegment(tem, "/", 1, tem.getPath());
                            VideoItem videoItem2 = new VideoItem();
                            videoItem2.isAlbum = false;
                            videoItem2.parentPath = nestedFolderPath;
                            // size is fixed at 0 for every entry; neither scan reads file lengths.
                            videoItem2.size = 0L;
                            videoItem2.fileName = nestedFileName;
                            // Each nested item is named after its album folder, not its own file;
                            // its own name goes in fileName.
                            videoItem2.name = fileName;
                            videoItem2.folderPath = nestedFolderPath;
                            videoItem2.path = tem.getPath();
                            videoItem2.thumbnailPath = "";
                            videoItem2.selected = false;
                            videoItems.add(videoItem2);
                        }
                        // An album needs at least one child, since its path below is taken from
                        // element 0.
                        if (videoItems.size() > 0) {
                            videoItem.albumItems = videoItems;
                            videoItem.parentPath = parentPath;
                            videoItem.isAlbum = true;
                            videoItem.size = 0L;
                            videoItem.fileName = fileName;
                            videoItem.name = fileName;
                            videoItem.folderPath = f.getPath();
                            // The cover is whichever child listFiles returned first;
                            // File.listFiles gives no order guarantee, so the cover can differ
                            // between runs or devices.
                            videoItem.path = videoItems.get(0).path;
                            // Albums put the folder path in thumbnailPath, while nested and loose
                            // entries leave it empty.
                            videoItem.thumbnailPath = f.getPath();
                            videoItem.selected = false;
                            v.add(videoItem);
                        } else {
                            // Only reached when the listing came back empty, so File.delete, which
                            // removes only empty directories, can succeed here.
                            f.delete();
                            Log.e("GalleryBaseFrag", "Delete Empty Directory: " + parentPath);
                        }
                    } else {
                        //File is not a directory
                        String fileName = StringUtils.lastPathSegment(f, "/", 1, f.getPath());
                        // For a loose file the parent is AppState.vaultPath itself, so name holds
                        // the vault folder's own name and parentPath is left empty, unlike nested
                        // items.
                        File parentFolder = new File(f.getParent());
                        String folderName = StringUtils.lastPathSegment(parentFolder, "/", 1, parentFolder.getPath());
                        // The match is case-sensitive on exact spellings: photo.JPG and photo.jpg
                        // pass, photo.Jpg does not, and non-matching files at this level are
                        // ignored, not removed.
                        if (fileName.endsWith(".jpg")
                                || fileName.endsWith(".JPG")
                                || fileName.endsWith(".jpeg")
                                || fileName.endsWith(".JPEG")
                                || fileName.endsWith(".png")
                                || fileName.endsWith(".PNG")
                                || fileName.endsWith(".gif")
                                || fileName.endsWith(".GIF")
                                ) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.size = 0L;
                            videoItem.fileName = fileName;
                            videoItem.path = f.getPath();
                            videoItem.name = folderName;
                            videoItem.folderPath = parentFolder.getPath();
                            videoItem.thumbnailPath = "";
                            videoItem.parentPath = "";
                            videoItem.isAlbum = false;
                            videoItem.selected = false;
                            v.add(videoItem);
                        }
                    }
                }
            }
        }
        // Entries keep the order of the top-level listFiles result, with albums and loose files
        // interleaved.
        return v;
    }

    /**
     * Same scan as loadImageFolders, but over AppState.vaultPath with video suffixes. It also
     * reads each file's duration. A folder with 50 files costs 51 getDuration calls, because the
     * cover file is read twice.
     */
    public ArrayList<VideoItem> loadVideoFolders(p_2 activity) {
        PreferenceManager.getDefaultSharedPreferences(activity);

        ArrayList<VideoItem> v = new ArrayList<>();
        // Both scans read the same folder; which media a caller gets depends only on the suffix
        // filter and on whether durations are read.
        File[] children = new File(AppState.vaultPath).listFiles();
        if (children != null) {
            // for each child in the directory
            for (File f : children) {
                if (f != null) {
                    if (f.isDirectory()) {
                        VideoItem videoItem = new VideoItem();
                        String parentPath = f.getParent();
                        String fileName = StringUtils.lastPathSegment(f, "/", 1, f.getPath());
                        ArrayList<VideoItem> videoItems = new ArrayList<>();

                        // As in loadImageFolders, children are not filtered by suffix, so
                        // getDuration is called on every child whatever its type.
                        for (File tem : f.listFiles()) {
                            String nestedFolderPath = tem.getParent();
                            String nestedFileName = StringUtils.lastPathSegment(tem, "/", 1, tem.getPath());
                            VideoItem videoItem2 = new VideoItem();
                            videoItem2.isAlbum = false;
                            videoItem2.parentPath = nestedFolderPath;
                            videoItem2.size = 0L;
                            videoItem2.fileName = nestedFileName;
                            videoItem2.name = fileName;
                            videoItem2.folderPath = nestedFolderPath;
                            videoItem2.path = tem.getPath();
                            videoItem2.duration = FileUtils.getDuration(tem.getPath());
                            videoItem2.thumbnailPath = "";
                            videoItem2.selected = false;
                            videoItems.add(videoItem2);
                        }
                        // Video albums mirror image albums, except that each item and the album
                        // also carry a duration.
                        if (videoItems.size() > 0) {
                            videoItem.albumItems = videoItems;
                            videoItem.parentPath = parentPath;
                            videoItem.isAlbum = true;
                            videoItem.size = 0L;
                            videoItem.fileName = fileName;
                            videoItem.name = fileName;
                            videoItem.folderPath = f.getPath();
                            videoItem.path = videoItems.get(0).path;
                            videoItem.duration = FileUtils.getDuration(videoItems.get(0).path);
                            videoItem.thumbnailPath = f.getPath();
                            videoItem.selected = false;
                            v.add(videoItem);
                        } else {
                            f.delete();
                            Log.e("GalleryBaseFrag", "Delete Empty Directory: " + parentPath);
                        }
                    } else {
                        //File is not a directory
                        String fileName = StringUtils.lastPathSegment(f, "/", 1, f.getPath());
                        File parentFolder = new File(f.getParent());
                        String folderName = StringUtils.lastPathSegment(parentFolder, "/", 1, parentFolder.getPath());
                        // Only mp4, 3gp and mkv in all-lower or all-upper case count; a loose
                        // image in the vault is skipped here, while loadImageFolders picks it up.
                        if (fileName.endsWith(".mp4")
                                || fileName.endsWith(".MP4")
                                || fileName.endsWith(".3gp")
                                || fileName.endsWith(".3GP")
                                || fileName.endsWith(".mkv")
                                || fileName.endsWith(".MKV")
                                ) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.size = 0L;
                            videoItem.fileName = fileName;
                            videoItem.path = f.getPath();
                            videoItem.duration = FileUtils.getDuration(f.getPath());
                            videoItem.name = folderName;
                            videoItem.folderPath = parentFolder.getPath();
                            videoItem.thumbnailPath = "";
                            videoItem.parentPath = "";
                            videoItem.isAlbum = false;
                            videoItem.selected = false;
                            v.add(videoItem);
                        }
                    }
                }
            }
        }
        return v;
    }

    /**
     * Creates no view and returns null; it only loads Roboto-Medium from the assets of the object
     * k() returns and stores it in robotoTypeface.
     */
    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.k();
        this.robotoTypeface = Typeface.createFromAsset(k().getAssets(), "fonts/Roboto-Medium.ttf");
        PreferenceManager.getDefaultSharedPreferences(k());
        return null;
    }
}
