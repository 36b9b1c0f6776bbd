package app.video.model;

public class FolderItem {
}
