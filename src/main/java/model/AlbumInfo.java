package model;

import java.util.ArrayList;

/**
 * One MediaStore bucket in the pickers' album lists: its folder, first file (cover) and files.
 */
public class AlbumInfo {
    public String bucketId;
    public String name;
    public String cover;
    public String folderPath;
    public ArrayList<String> images;
}
