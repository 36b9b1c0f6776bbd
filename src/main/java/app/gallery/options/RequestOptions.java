package app.gallery.options;

public class RequestOptions {
}
