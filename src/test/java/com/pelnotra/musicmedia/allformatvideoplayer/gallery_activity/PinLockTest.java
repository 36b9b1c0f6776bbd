/*
 * Robolectric tests that drive the app lock setup by clicking through its screens and then check
 * what lands in the app's preferences. `question` answers the security question screen, `next`
 * follows to whichever screen it started, and `type` presses keypad buttons one character at a
 * time. The tests cover setting a lock, a short answer being refused, a PIN that doesn't match its
 * confirmation, and changing and recovering the PIN. Screens share state only through the
 * preferences, which each check reads again through a new `prefs()` helper.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    /**
     * The array is indexed by digit value, so KEYS[7] is the id of the 7 button.
     */
    static final int[] KEYS = {R.id.btnNumber0, R.id.btnNumber1, R.id.btnNumber2, R.id.btnNumber3, R.id.btnNumber4,
            R.id.btnNumber5, R.id.btnNumber6, R.id.btnNumber7, R.id.btnNumber8, R.id.btnNumber9};

    static void type(Activity a, String digits) {
        for (char c : digits.toCharArray()) {
            // 'C' presses the clear button, and any other character is taken as a digit: '5' - '0'
            // = 5 selects KEYS[5]. A letter such as 'A' gives 17 and is outside the array.
            a.findViewById(c == 'C' ? R.id.btnClearNumber : KEYS[c - '0']).performClick();
        }
    }

    static PrefsHelper prefs() {
        // Reads and writes the same application preferences the screens use, so values saved by
        // clicks are visible here.
        return new PrefsHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Asserts that `from` started an activity of `type`, then builds and runs that activity with
     * the same intent so its extras carry over. Robolectric removes the intent from the started
     * queue, and if nothing was started the intent is null and the component lookup fails.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static HPLAY_SecurityQuestionActivity question(String answer) {
        HPLAY_SecurityQuestionActivity q = Robolectric.setupActivity(HPLAY_SecurityQuestionActivity.class);
        ((Spinner) q.findViewById(R.id.spinnerCustom)).setSelection(3);
        // The spinner's selection callback is posted to the main looper, so it must run before the
        // answer is typed and submitted.
        shadowOf(q.getMainLooper()).idle();
        ((EditText) q.findViewById(R.id.editAnswer)).setText(answer);
        q.findViewById(R.id.btnSubmit).performClick();
        return q;
    }

    @Test
    public void setLockStoresQuestionAndPin() {
        // A ten-character answer passes the length check that a three-character answer fails.
        HPLAY_PinLockActivity pin = next(question("Casablanca"), HPLAY_PinLockActivity.class);
        // "12C345" types 1 and 2, clears the 2, then types 3, 4 and 5, giving 1345. The confirming
        // "1345" matches it.
        type(pin, "12C345" + "1345");
        // The lock flag is 1 once the PIN is confirmed. 0 is the default when the key is absent.
        assertEquals(1, prefs().preferences.getInt("isLockStatus", 0));
        // The PIN is stored as a list of one-character strings.
        assertEquals(Arrays.asList("1", "3", "4", "5"), prefs().getList("currentPassword"));
        assertEquals("What is your favorite movie?", prefs().preferences.getString("question", ""));
        assertTrue(pin.isFinishing());
        // The PIN must not be written to a plain file in the external storage root.
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".password.txt").exists());
    }

    @Test
    public void shortAnswerIsRefused() {
        HPLAY_SecurityQuestionActivity q = question("abc");
        // The toast text is compared exactly as the screen shows it.
        assertEquals("atleast enter 4 character in security answer", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started, so the PIN screen never opens.
        assertNull(shadowOf(q).getNextStartedActivity());
    }

    @Test
    public void mismatchKeepsNoLock() {
        HPLAY_PinLockActivity pin = next(question("Casablanca"), HPLAY_PinLockActivity.class);
        // The two entries differ only in the last digit, and no lock flag is stored.
        type(pin, "1234" + "1235");
        assertEquals("No match Password.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().preferences.getInt("isLockStatus", 0));
    }

    @Test
    public void changeAndForgotPin() {
        // Seeds the preferences as if a lock had already been set, with answer "Casablanca" and
        // PIN 1234.
        prefs().preferences.edit().putInt("isLockStatus", 1).putString("questionanswer", "Casablanca").apply();
        prefs().putList("currentPassword", new java.util.ArrayList<>(Arrays.asList("1", "2", "3", "4")));
        // The change screen is given an "activityname" extra of "MainActivity".
        HPLAY_ChangePinActivity change = Robolectric.buildActivity(HPLAY_ChangePinActivity.class,
                new Intent().putExtra("activityname", "MainActivity")).setup().get();
        // Enters a wrong old PIN, then the right one, then 5678 twice. The test expects the wrong
        // attempt not to end the flow and 5678 to be stored.
        type(change, "9999" + "1234" + "5678" + "5678");
        assertEquals(Arrays.asList("5", "6", "7", "8"), prefs().getList("currentPassword"));

        // The forgot link on the change screen opens the recovery screen.
        change.findViewById(R.id.txtForgotPassword).performClick();
        HPLAY_ForgotPinActivity forgot = next(change, HPLAY_ForgotPinActivity.class);
        ((EditText) forgot.findViewById(R.id.edit_security_answer)).setText("casablanca");
        // The lowercase answer is refused, so the comparison is case sensitive.
        forgot.findViewById(R.id.btnSubmitForgetPassword).performClick();
        assertEquals("Invalid Answer.", ShadowToast.getTextOfLatestToast());
        ((EditText) forgot.findViewById(R.id.edit_security_answer)).setText("Casablanca ");
        // The answer with a trailing space is accepted, while the lowercase one was refused.
        forgot.findViewById(R.id.btnSubmitForgetPassword).performClick();
        HPLAY_PinLockActivity pin = next(forgot, HPLAY_PinLockActivity.class);
        // The recovery path sets a new PIN with the same twice-entered confirmation, and the
        // recovery screen finishes.
        type(pin, "2468" + "2468");
        assertEquals(Arrays.asList("2", "4", "6", "8"), prefs().getList("currentPassword"));
        assertTrue(forgot.isFinishing());
    }
}
