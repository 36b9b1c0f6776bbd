package app.gallery.loader;

public class ImageLoader {
}
