// Stand-in for androidx.fragment.app.BackStackRecord: queues its ops on the manager at commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    final FragmentManager manager;
    final ArrayList<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.add(containerViewId, fragment));
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.replace(containerViewId, fragment));
        return this;
    }

    @Override
    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    @Override
    public int c() {
        // A second call queues the ops again, unlike AndroidX, where committing a transaction
        // twice throws IllegalStateException.
        manager.enqueue(() -> {
            for (Runnable op : ops) op.run();
        });
        return -1;
    }
}
