// Stand-in for androidx DialogFragment under its shrunk names (X0 = show, U0 = onCreateDialog, T0 = dismissInternal).
package k1;

import android.app.Dialog;
import android.os.Bundle;

/**
 * In this stub, X0 ignores the tag, unlike DialogFragment.show, and T0 ignores allowStateLoss,
 * always using commit.
 */
public class l_2 extends m_2 {
    /** mTheme */
    public int c0;
    /** mDialog */
    public Dialog i0;

    public void X0(c0_2 manager, String tag) {
        manager.beginTransaction().add(0, this).commit();
    }

    public Dialog U0(Bundle savedInstanceState) {
        return new Dialog(q(), c0);
    }

    public void T0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (i0 != null && !fromOnDismiss) i0.dismiss();
        if (isAdded()) k().B().beginTransaction().remove(this).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (i0 == null) {
            i0 = U0(null);
            if (getView() != null) i0.setContentView(getView());
            i0.setOnDismissListener(d -> T0(false, true));
        }
        i0.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (i0 != null) i0.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (i0 != null) {
            i0.setOnDismissListener(null);
            i0.dismiss();
            i0 = null;
        }
    }
}
