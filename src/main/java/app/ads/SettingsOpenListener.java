/*
 * Handles clicks on the connection dialog's button using host.online, which ConnectionRetryTask
 * keeps updated. When online, control passes to the RetryCallback. Otherwise the system settings
 * screen opens.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

public class SettingsOpenListener implements View.OnClickListener {
    public final NetworkActivity host;
    public final RetryCallback connection;

    public SettingsOpenListener(NetworkActivity internetActivity, RetryCallback callback) {
        host = internetActivity;
        connection = callback;
    }

    @Override
    public void onClick(View view) {

        if (host.online) {
            // regionVolume selects onRetry over onContinue.
            if (NetworkActivity.regionVolume) {
                connection.onRetry();
            } else {
                connection.onContinue();
            }
        } else {
            // The result returns to host with request code 0.
            host.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
        }
    }
}
