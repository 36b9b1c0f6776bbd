// Stand-in for androidx ActionBar under its shrunk names (m = setDisplayHomeAsUpEnabled, n = setDisplayShowHomeEnabled, p = setTitle).
package j;

import androidx.appcompat.app.ActionBar;

public class a_2 extends ActionBar {
    public a_2(android.app.ActionBar bar) {
        super(bar);
    }

    public void m(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void n(boolean enabled) {
        setDisplayShowHomeEnabled(enabled);
    }

    public void p(CharSequence title) {
        setTitle(title);
    }
}
