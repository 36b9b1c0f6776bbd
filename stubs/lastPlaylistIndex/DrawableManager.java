// Stand-in for AppCompat's ResourceManagerInternal (drawable manager): one shared instance.
package lastPlaylistIndex;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    /**
     * No caching or tinting, unlike AppCompat's manager.
     */
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
