/*
 * Watches a text field on the forgot-PIN screen and clears the activity's email field whenever the
 * watched text is non-empty. Only afterTextChanged acts.
 */
package app.gallery;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ForgotPinActivity;

public class ForgotPinAnswerWatcher implements TextWatcher {
    public final HPLAY_ForgotPinActivity activity;

    public ForgotPinAnswerWatcher(HPLAY_ForgotPinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int result = s.length();

        // Any non-empty text wipes emailField. Both branches leave emailField enabled, so the two
        // branches differ only in the clearing and the log line.
        if (result > 0) {
            activity.emailField.setText("");
            activity.emailField.setEnabled(true);
            Log.e("ForgotPinActivity", "answer beforeTextChanged: " + result);
        } else {
            activity.emailField.setEnabled(true);
        }
    }
}
