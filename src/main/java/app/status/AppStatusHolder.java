package app.status;

import java.util.ArrayList;

import db.StatusFile;
import model.VideoItem;

/**
 * The status screens' shared lists: the recent image and video statuses and the saved ones.
 */
public class AppStatusHolder {
    public static String shareText;
    public static String tag;
    public static String statusFolder;
    public static ArrayList<VideoItem> imageStatuses = new ArrayList<>();
    public static ArrayList<VideoItem> videoStatuses = new ArrayList<>();
    public static ArrayList<StatusFile> statusList = new ArrayList<>();
}
