package app.model;

import java.util.ArrayList;

/**
 * One MediaStore bucket in the album grids: its folder (path), first file (coverPath) and files.
 */
public class AlbumItem {
    public String bucketId;
    public String name;
    public String path;
    public String coverPath;
    public ArrayList<String> mediaList;
    public boolean selected;
}
