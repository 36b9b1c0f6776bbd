package app.gallery.options;

public class RequestOptionsBase<T> {
}
