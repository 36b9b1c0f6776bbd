// Stand-in for androidx.fragment.app.FragmentTransaction.
package androidx.fragment.app;

public abstract class FragmentTransaction extends k1.l0_2 {
    public abstract FragmentTransaction add(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction remove(Fragment fragment);

    @Override
    public k1.l0_2 e(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment);
    }

    public int commit() {
        return c();
    }
}
