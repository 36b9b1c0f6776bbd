/*
 * When a is invoked, passes the stored int to the behavior's M and returns true to report the
 * event as handled.
 */
package r8;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class c_2 implements a1.d_2 {
    public final BottomSheetBehavior b;
    public final int a;

    @Override
    public boolean a(View view, a1.d_2.a_2 arguments) {
        this.b.M(this.a);
        return true;
    }

    public c_2(BottomSheetBehavior behavior, int state) {
        this.b = behavior;
        this.a = state;
    }

}
