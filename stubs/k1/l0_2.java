// Stand-in for androidx FragmentTransaction under its shrunk name (e = replace, c = commit, f = transition).
package k1;

import androidx.fragment.app.Fragment;

public abstract class l0_2 {
    public int f;

    public abstract l0_2 e(int containerViewId, Fragment fragment);

    public abstract int c();
}
