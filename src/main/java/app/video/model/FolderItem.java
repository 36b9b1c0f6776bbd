package app.video.model;

import java.util.ArrayList;

import model.VideoItem;

/**
 * A folder that holds videos, with the videos found in it.
 */
public class FolderItem {
    public String name;
    public String path;
    public ArrayList<VideoItem> videos = new ArrayList<>();

    public FolderItem(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
