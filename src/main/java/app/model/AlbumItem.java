package app.model;

public class AlbumItem {
}
