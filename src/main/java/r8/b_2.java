/*
 * Stores a BottomSheetBehavior and a boolean flag, both unchanged from the constructor, as an s_2.
 */
package r8;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d9.s_2;

public class b_2 implements s_2 {
    public final BottomSheetBehavior b;
    public final boolean a;

    public b_2(BottomSheetBehavior behavior, boolean hideable) {
        this.b = behavior;
        this.a = hideable;
    }

}
