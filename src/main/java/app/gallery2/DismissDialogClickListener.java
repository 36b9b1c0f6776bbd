/*
 * Closes the Dialog given to its constructor whenever the view it listens on is clicked; it is
 * built with a HideVideoFragment.
 */
package app.gallery2;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

     public DismissDialogClickListener(HideVideoFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
