/*
 * Stateless shared callback that dismisses the dialog it is handed and ignores the action
 * argument.
 */
package app.videolist;

public final class CancelDialogListener implements s2.g_2.e_2 {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override // s2.g_2.e_2
    public final void a(s2.g_2 dialog, s2.b_2 action) {
        dialog.dismiss();
    }
}
