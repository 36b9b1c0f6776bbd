/*
 * U0 creates an r8.d_2 from q() and field c0. Y0 makes sure that dialog's sheet exists before
 * reading e.C, then calls T0(false, false).
 */
package r8;

import android.app.Dialog;
import android.os.Bundle;

import j.s_2;

public class e_2 extends s_2 {
    @Override
    public Dialog U0(Bundle savedInstanceState) {
        return new r8.d_2(q(), this.c0);
    }

    public void Y0() {
        Dialog dialog = this.i0;
        if (dialog instanceof r8.d_2) {
            r8.d_2 mDialog = (r8.d_2) dialog;

            if (mDialog.e == null) {
                // The behavior exists only after d() has run, so it is built here before e is
                // read.
                mDialog.d();
            }
            boolean behaviorFlag = mDialog.e.C;
        }
        this.T0(false, false);
    }
}
