// Stand-in for androidx FragmentManager under its shrunk name.
package k1;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class c0_2 extends FragmentManager {
    public c0_2(FragmentActivity host) {
        super(host);
    }
}
