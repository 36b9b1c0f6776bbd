// Stand-in for Material's BottomSheetBehavior, without drag or peek: one behavior per sheet view
// that keeps the state and tells its callbacks. Shrunk names: H = from, B = addBottomSheetCallback,
// K = setHideable, M = setState, F = state, P = callbacks, C = hideable, i = the sheet's shape
// drawable; d_2 = BottomSheetCallback (a onSlide, b onStateChanged).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {

    public abstract static class d_2 {
        public abstract void a(View bottomSheet, float slideOffset);

        public abstract void b(View bottomSheet, int newState);
    }

    private static final WeakHashMap<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    public int F = 4;
    public final ArrayList<d_2> P = new ArrayList<>();
    public boolean C;
    public j9.g_2 i;
    private final V view;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> H(V view) {
        BottomSheetBehavior<V> behavior = (BottomSheetBehavior<V>) BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return behavior;
    }

    public void B(d_2 callback) {
        if (!P.contains(callback)) {
            P.add(callback);
        }
    }

    public void K(boolean hideable) {
        C = hideable;
    }

    // 5 = hidden, allowed only while hideable.
    public void M(int state) {
        if (state == F || (state == 5 && !C)) {
            return;
        }
        F = state;
        for (int k = 0; k < P.size(); k++) {
            P.get(k).b(view, state);
        }
    }
}
