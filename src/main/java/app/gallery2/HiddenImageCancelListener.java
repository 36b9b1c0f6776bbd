/*
 * Closes the dialog given at construction on every click; the hidden image fragment argument is
 * not stored.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;

public class HiddenImageCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public HiddenImageCancelListener(HiddenImageFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
