// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper under its shrunk names (d = setForceShowIcon, g = gravity, f = show).
// The shown popup lists the menu's items; a pick is performed on the menu, which hands it to the menu's own listener.
package p;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class l_2 {
    private final Context context;
    private final Menu menu;
    private final View anchor;
    private boolean forceShowIcon;
    public int g;

    public l_2(Context context, Menu menu, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
    }

    public void d(boolean forceShow) {
        forceShowIcon = forceShow;
    }

    public void f() {
        PopupMenu popup = new PopupMenu(context, anchor, g);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) popup.getMenu().add(item.getGroupId(), item.getItemId(), i, item.getTitle()).setIcon(item.getIcon());
        }
        popup.setForceShowIcon(forceShowIcon);
        popup.setOnMenuItemClickListener(item -> menu.performIdentifierAction(item.getItemId(), 0));
        popup.show();
    }
}
