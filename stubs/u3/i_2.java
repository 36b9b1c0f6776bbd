// Stand-in for Glide's RequestBuilder (shrunk): n/m load, A_2 apply, F into; the work is app.gallery.loader.ImageLoader's.
package u3;

import android.net.Uri;
import android.widget.ImageView;

import app.gallery.loader.ImageLoader;

public class i_2 extends ImageLoader {
    public i_2 n(String path) {
        load(path);
        return this;
    }

    public i_2 m(Uri uri) {
        return n(uri.getPath());
    }

    public i_2 A_2(q4.a_2<?> options) {
        apply(options);
        return this;
    }

    public void F(ImageView view) {
        into(view);
    }
}
