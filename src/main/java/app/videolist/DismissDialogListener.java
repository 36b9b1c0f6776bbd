/*
 * Singleton callback that only dismisses the dialog passed to it; the action argument is unused.
 */
package app.videolist;

public final class DismissDialogListener implements s2.g_2.e_2 {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // s2.g_2.e_2
    public final void a(s2.g_2 dialog, s2.b_2 action) {
        dialog.dismiss();
    }
}
