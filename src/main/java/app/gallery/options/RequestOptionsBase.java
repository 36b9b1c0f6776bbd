package app.gallery.options;

/**
 * Options for a load: images are cropped to fill the view by default.
 */
public class RequestOptionsBase<T extends RequestOptionsBase<T>> {
    public boolean centerCrop;

    @SuppressWarnings("unchecked")
    public T applyDefaults() {
        centerCrop = true;
        return (T) this;
    }
}
