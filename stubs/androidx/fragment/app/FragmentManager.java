// Stand-in for androidx.fragment.app.FragmentManager: runs transactions and moves fragments with the host's lifecycle.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments move only through attach, create, view, start and resume and back; onViewCreated,
 * onActivityCreated and onDetach, which AndroidX calls, never run here.
 */
public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    int state;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public boolean executePendingTransactions() {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).run();
        return ran;
    }

    void enqueue(Runnable op) {
        pending.add(op);
        handler.post(this::executePendingTransactions);
    }

    void add(int containerId, Fragment f) {
        if (f == null) return;
        f.containerId = containerId;
        fragments.add(f);
        moveTo(f, state);
    }

    void replace(int containerId, Fragment f) {
        for (Fragment old : new ArrayList<>(fragments)) if (old.containerId == containerId) remove(old);
        add(containerId, f);
    }

    void remove(Fragment f) {
        if (fragments.remove(f)) moveTo(f, 0);
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) moveTo(f, newState);
    }

    private ViewGroup container(int id) {
        View v = host.findViewById(id);
        for (int i = 0; v == null && i < fragments.size(); i++) {
            if (fragments.get(i).view != null) v = fragments.get(i).view.findViewById(id);
        }
        if (v == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        return (ViewGroup) v;
    }

    // states: 0 none, 1 created (view made), 2 started, 3 resumed
    void moveTo(Fragment f, int target) {
        while (f.state < target) {
            if (f.state == 0) {
                f.host = host;
                f.onAttach((android.content.Context) host);
                // onCreate always gets null, since no fragment state is saved or restored here.
                f.onCreate(null);
                ViewGroup parent = f.containerId != 0 ? container(f.containerId) : null;
                f.view = f.onCreateView(host.getLayoutInflater(), parent, null);
                if (f.view != null && parent != null) parent.addView(f.view);
            } else if (f.state == 1) {
                f.onStart();
            } else {
                f.onResume();
            }
            f.state++;
        }
        while (f.state > target) {
            if (f.state == 3) {
                f.onPause();
            } else if (f.state == 2) {
                f.onStop();
            } else {
                f.onDestroyView();
                if (f.view != null && f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
                f.view = null;
                f.onDestroy();
                f.host = null;
            }
            f.state--;
        }
    }
}
