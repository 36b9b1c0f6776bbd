package app.util;

public class GalleryState {
}
