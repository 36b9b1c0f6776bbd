/*
 * Polls connectivity once per second on host.handler and shows the result in a dialog's TextView,
 * keeping host.online in step for SettingsOpenListener. Online sets the retry text. Offline shows
 * the dialog and the connect text, but only while regionVolume is set.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

public class ConnectionRetryTask implements Runnable {
    public final NetworkActivity host;
    public final TextView messageView;
    public final Activity activity;
    public final Dialog dialog;

    public ConnectionRetryTask(NetworkActivity internetActivity, TextView textView, Activity activity1, Dialog dialog) {
        host = internetActivity;
        messageView = textView;
        activity = activity1;
        this.dialog = dialog;
    }

    // Re-checks the connection every second and updates the dialog text.
    @Override
    public void run() {

        if (host.isNetworkAvailable()) {
            host.online = true;
            messageView.setText(activity.getString(R.string.retry));
        } else if (NetworkActivity.regionVolume) {
            dialog.show();
            host.online = false;
            messageView.setText(activity.getString(R.string.connect_internet));
        }
        // The task reposts itself on every run, whatever the outcome.
        host.handler.postDelayed(this, 1000);
    }
}
