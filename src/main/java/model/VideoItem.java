/*
 * A plain mutable record shared by lists, adapters and dialogs, whose callers change its fields in
 * place. The three convenience constructors chain into the six-argument one and differ only in
 * whether size is set and whether newPath is given.
 */
package model;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One media file (video, image or saved status), or an album of them in the vault lists
 * (isAlbum, with albumItems).
 */
public class VideoItem {
    public long id;
    public String name;
    public String title;
    /**
     * Defaults to an empty string rather than null; every constructor except the no-argument one
     * overwrites it.
     */
    public String path = "";
    public String displayPath;
    public String newPath;
    public String folderPath;
    public String parentPath;
    public String fileName;
    public String thumbnailPath;
    public Bitmap thumbnail;
    public long size;
    public long score;
    public long duration;
    public long lastModified;
    public boolean selected;
    public boolean longPressed;
    public boolean isPrivate;
    public boolean isAlbum;
    public ArrayList<VideoItem> albumItems;

    public VideoItem() {
    }

    public VideoItem(long id, String name, String path, String newPath, String folderPath, boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.newPath = newPath;
        this.folderPath = folderPath;
        this.selected = selected;
    }

    public VideoItem(long id, String name, String path, long size, String newPath, String folderPath, boolean selected) {
        this(id, name, path, newPath, folderPath, selected);
        this.size = size;
    }

    public VideoItem(long id, String name, String path, String folderPath, long size, boolean selected) {
        // Same as the first constructor with newPath null; the swapped order of folderPath and
        // size is what distinguishes it from the seven-argument form.
        this(id, name, path, null, folderPath, selected);
        this.size = size;
    }
}
