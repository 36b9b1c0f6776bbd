package db;

/**
 * One saved status file (image or video) in the saved-status folder.
 */
public class StatusFile {
    public String name;
    public String path;
    public long lastModified;
    public boolean isVideo;
    public boolean selected;
}
