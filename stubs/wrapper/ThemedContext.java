// Stand-in for AppCompat's ContextThemeWrapper under this name (o.c_2 is the same class, shrunk),
// remembering its theme id.
package wrapper;

import android.content.Context;

public class ThemedContext extends o.c_2 {
    public final int themeResource;

    public ThemedContext(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
