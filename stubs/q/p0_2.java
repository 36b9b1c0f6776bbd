// Stand-in for androidx.appcompat.widget.PopupMenu under its shrunk names (a = context, b = menu, e = item listener).
package q;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class p0_2 {
    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }

    public final Context a;
    public final Menu b;
    public a_2 e;

    public p0_2(Context context, View anchor) {
        a = context;
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
        b = menu.getMenu();
    }
}
