/*
 * Watches a text field on the forgot-PIN screen and locks the activity's security answer field
 * while the watched text is non-empty. Only afterTextChanged acts; the other two callbacks are
 * empty.
 */
package app.gallery;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ForgotPinActivity;

public class ForgotPinAnswerLockWatcher implements TextWatcher {
    public final HPLAY_ForgotPinActivity activity;

    public ForgotPinAnswerLockWatcher(HPLAY_ForgotPinActivity activity) {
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

        // Any length above zero clears securityAnswerField and disables it, so the answer cannot
        // be typed while this field holds text. Emptying the watched field re-enables the answer
        // field but does not restore its old text.
        if (result > 0) {
            activity.securityAnswerField.setText("");
            activity.securityAnswerField.setEnabled(false);
            Log.e("ForgotPinActivity", "answer beforeTextChanged: " + result);
        } else {
            activity.securityAnswerField.setEnabled(true);
        }
    }

}
