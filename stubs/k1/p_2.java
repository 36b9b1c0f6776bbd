// Stand-in for androidx FragmentActivity under its shrunk name (B = getSupportFragmentManager).
package k1;

import androidx.fragment.app.FragmentActivity;

public class p_2 extends FragmentActivity {
    public c0_2 B() {
        return (c0_2) getSupportFragmentManager();
    }
}
