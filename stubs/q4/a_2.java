// Stand-in for Glide's BaseRequestOptions (shrunk): c() is centerCrop, n(w, h) override; the work is app.gallery.options.RequestOptionsBase's.
package q4;

import app.gallery.options.RequestOptionsBase;

public class a_2<T extends a_2<T>> extends RequestOptionsBase<T> {
    public T c() {
        return applyDefaults();
    }

    /** The loader already scales large files down, so a smaller target size changes nothing shown. */
    @SuppressWarnings("unchecked")
    public T n(int width, int height) {
        return (T) this;
    }
}
