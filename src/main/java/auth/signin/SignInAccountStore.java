/*
 * Keeps one process-wide reader over the com.google.android.gms.signin preferences file and
 * rebuilds the saved Google sign-in account from it. getInstance creates the instance lazily under
 * the static sLock, always from the application context. Each read takes the per-instance lock.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInAccountStore {
    public static final Lock sLock = new ReentrantLock();
    @GuardedBy("sLk")
    public static SignInAccountStore instance;
    @GuardedBy("mLk")
    public final SharedPreferences prefs;
    public final Lock lock = new ReentrantLock();

    public static SignInAccountStore getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        sLock.lock();
        SignInAccountStore signInAccountStore;
        try {
            if (instance == null) {
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            signInAccountStore = instance;
        } finally {
            sLock.unlock();
        }
        return signInAccountStore;
    }

    @Nullable
    public GoogleSignInAccount getSavedSignInAccount() {
        // Two-step lookup: the default key holds an account id, whose own key holds the JSON.
        // Example: default value abc leads to googleSignInAccount:abc. A missing or empty id, a
        // missing entry or a JSONException all yield null.
        String readString = readString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(readString)) {
            readString = readString("googleSignInAccount:" + readString);
            if (readString != null) {
                try {
                    return GoogleSignInAccount.m(readString);
                } catch (JSONException unused) {
                }
            }
        }
        return null;
    }

    public SignInAccountStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @Nullable
    public final String readString(String str) {
        // The lock covers one getString only, so the two reads in getSavedSignInAccount are not
        // atomic together.
        this.lock.lock();
        try {
            String string = this.prefs.getString(str, null);
            return string;
        } finally {
            this.lock.unlock();
        }
    }
}
