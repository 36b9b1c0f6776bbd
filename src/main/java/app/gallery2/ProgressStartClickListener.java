/*
 * Starts restoring the items selected in HideVideoFragment. It shows a progress dialog that cannot
 * be cancelled, clears the fragment's selection flags, runs a RestoreTask on the selected items
 * and closes the confirm dialog.
 */
package app.gallery2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

public class ProgressStartClickListener implements View.OnClickListener {

    public final HideVideoFragment host;
    public final Dialog dialog;

    public ProgressStartClickListener(HideVideoFragment fragment, Dialog dialog) {
        this.host = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HideVideoFragment fragment = this.host;
        // The progress dialog is stored on the fragment rather than in a local, and because it
        // cannot be cancelled it stays up until code holding the fragment dismisses it.
        fragment.progressDialog = new ProgressDialog(fragment.k());
        this.host.progressDialog.setMessage("Please wait a while...");
        this.host.progressDialog.setProgressStyle(0);
        this.host.progressDialog.setIndeterminate(false);
        this.host.progressDialog.setCancelable(false);
        this.host.progressDialog.show();
        fragment = this.host;
        fragment.selectAllActive = false;
        fragment.selectionMode = false;
        // The selected items are gathered after both flags are cleared and are passed to the
        // task's constructor, while execute itself gets no parameters.
        this.host.new RestoreTask(HideVideoFragment.getSelectedItems(fragment)).execute(new Void[0]);
        this.dialog.dismiss();
    }
}
