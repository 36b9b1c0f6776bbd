/*
 * Shows the saved security question, checks the typed answer against a stored answer, and on a
 * match opens HPLAY_PinLockActivity with the extra "activityname" set to "ForgetPassword".
 * onCreate binds the toolbar and fields, fills the question from preferences, attaches text
 * watchers and applies a theme. onResume applies the theme again. A broadcast receiver is
 * registered only after a correct answer. It is removed either in its own onReceive or in
 * onDestroy. The shared static PlayerConstants.currentPath decides whether that receiver reopens
 * the pin screen.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import app.gallery.BaseActivity;
import app.gallery.ForgotPinAnswerLockWatcher;
import app.gallery.ForgotPinAnswerWatcher;
import prefs.PrefsHelper;
import app.gallery.state.PlayerConstants;

public class HPLAY_ForgotPinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the newest instance in onCreate; nothing here clears it.
     */
    public static HPLAY_ForgotPinActivity activeInstance;
    /**
     * Theme index read from the "position" preferences under "pos", default 0; applyTheme maps 0
     * to 11 onto bg_theme1 to bg_theme12.
     */
    public static int themePosition;
    public EditText securityQuestionField;
    public EditText securityAnswerField;
    public EditText emailField;
    public ImageView backButton;
    public Button submitButton;
    public PrefsHelper preferenceHelper;
    /**
     * Listens for the "PinLockActivity" action once onClick registers it. It unregisters itself
     * first, so it handles at most one broadcast per registration.
     */
    public BroadcastReceiver pinLockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HPLAY_ForgotPinActivity forgotPinActivity = HPLAY_ForgotPinActivity.this;
            forgotPinActivity.unregisterReceiver(forgotPinActivity.pinLockReceiver);
            // Reopens the pin screen only if the shared path still equals "PinLockActivity" when
            // the broadcast arrives, then resets it to empty.
            if (PlayerConstants.currentPath.equals("PinLockActivity")) {
                Intent intent2 = new Intent(HPLAY_ForgotPinActivity.this, HPLAY_PinLockActivity.class);
                intent2.putExtra("activityname", "ForgetPassword");
                HPLAY_ForgotPinActivity.this.startActivity(intent2);
                PlayerConstants.currentPath = "";
            }
        }
    };
    public Toolbar toolbar;
    public TextView titleView;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnSubmitForgetPassword && this.securityAnswerField.isEnabled()) {
            String str;
            // The emptiness test uses the untrimmed text, so an answer of only spaces gets past it
            // and then fails the trimmed comparison below.
            if (this.securityAnswerField.getText().toString().length() == 0) {
                str = "Enter Answer.";
            } else {
                // The stored answer comes from key "questionanswer". Only the typed text is
                // trimmed, and the match is case-sensitive: with "Blue" stored, " Blue " matches,
                // while "blue" shows "Invalid Answer.".
                String question = this.preferenceHelper.preferences.getString("questionanswer", "");
                if (this.securityAnswerField.getText().toString().trim().equals(question)) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList<String> check_password_list = this.preferenceHelper.getList("currentPassword");
                    Log.e("ForgotPinActivity", "check password : " + check_password_list.size());
                    // Registered before the pin screen starts so that a broadcast it sends can be
                    // received here.
                    registerReceiver(this.pinLockReceiver, new IntentFilter("PinLockActivity"));
                    PlayerConstants.currentPath = "PinLockActivity";
                    Intent intent = new Intent(this, HPLAY_PinLockActivity.class);
                    intent.putExtra("activityname", "ForgetPassword");
                    startActivity(intent);
                    // The path is cleared right after startActivity returns, so onReceive
                    // relaunches only if something sets it again before the broadcast.
                    PlayerConstants.currentPath = "";
                    return;
                }
                str = "Invalid Answer.";
            }
            // Shows whichever message the failed check chose; the success path has already
            // returned.
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN. The title feature must be requested before
        // setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.hplay_forget_password);
        activeInstance = this;
        preferenceHelper = new PrefsHelper(getApplicationContext());
        toolbar = findViewById(R.id.my_toolbar);
        backButton = toolbar.findViewById(R.id.btnBack);
        titleView = toolbar.findViewById(R.id.toolbarTitle);
        titleView.setText("Forgot Password");
        titleView.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        securityQuestionField = findViewById(R.id.edit_security_question);
        securityAnswerField = findViewById(R.id.edit_security_answer);
        emailField = findViewById(R.id.editEmail);
        submitButton = findViewById(R.id.btnSubmitForgetPassword);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        securityAnswerField.addTextChangedListener(new ForgotPinAnswerWatcher(this));
        emailField.addTextChangedListener(new ForgotPinAnswerLockWatcher(this));
        applyFont((ViewGroup) findViewById(android.R.id.content));
        // Shows the question saved under "question", or an empty field if none is stored.
        securityQuestionField.setText(preferenceHelper.preferences.getString("question", ""));

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = getSharedPreferences("position", 0);
        themePosition = sp.getInt("pos", 0);
        // Runs after every view lookup, because applyTheme needs toolbar and submitButton to be
        // non-null.
        applyTheme();
    }

    /**
     * Each branch sets the same drawable on the toolbar and the submit button. An index outside 0
     * to 11 leaves both with their layout backgrounds.
     */
    public void applyTheme() {

        if (themePosition == 0) {
            toolbar.setBackgroundResource(R.drawable.bg_theme1);
            submitButton.setBackgroundResource(R.drawable.bg_theme1);
        }
        if (themePosition == 1) {
            toolbar.setBackgroundResource(R.drawable.bg_theme2);
            submitButton.setBackgroundResource(R.drawable.bg_theme2);
        }
        if (themePosition == 2) {
            toolbar.setBackgroundResource(R.drawable.bg_theme3);
            submitButton.setBackgroundResource(R.drawable.bg_theme3);
        }
        if (themePosition == 3) {
            toolbar.setBackgroundResource(R.drawable.bg_theme4);
            submitButton.setBackgroundResource(R.drawable.bg_theme4);
        }
        if (themePosition == 4) {
            toolbar.setBackgroundResource(R.drawable.bg_theme5);
            submitButton.setBackgroundResource(R.drawable.bg_theme5);
        }
        if (themePosition == 5) {
            toolbar.setBackgroundResource(R.drawable.bg_theme6);
            submitButton.setBackgroundResource(R.drawable.bg_theme6);
        }
        if (themePosition == 6) {
            toolbar.setBackgroundResource(R.drawable.bg_theme7);
            submitButton.setBackgroundResource(R.drawable.bg_theme7);
        }
        if (themePosition == 7) {
            toolbar.setBackgroundResource(R.drawable.bg_theme8);
            submitButton.setBackgroundResource(R.drawable.bg_theme8);
        }
        if (themePosition == 8) {
            toolbar.setBackgroundResource(R.drawable.bg_theme9);
            submitButton.setBackgroundResource(R.drawable.bg_theme9);
        }
        if (themePosition == 9) {
            toolbar.setBackgroundResource(R.drawable.bg_theme10);
            submitButton.setBackgroundResource(R.drawable.bg_theme10);
        }
        if (themePosition ==10) {
            toolbar.setBackgroundResource(R.drawable.bg_theme11);
            submitButton.setBackgroundResource(R.drawable.bg_theme11);
        }
        if (themePosition == 11) {
            toolbar.setBackgroundResource(R.drawable.bg_theme12);
            submitButton.setBackgroundResource(R.drawable.bg_theme12);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the index again means a theme chosen on another screen shows when the user
        // returns here.
        SharedPreferences sp = getSharedPreferences("position", 0);
        themePosition = sp.getInt("pos", 0);
        applyTheme();
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. That is the case if no correct answer was given, or if onReceive has
            // already removed it.
            unregisterReceiver(this.pinLockReceiver);
        } catch (IllegalArgumentException ignored) {
            // Not registered, or already removed in onReceive.
        }
        super.onDestroy();
    }
}
