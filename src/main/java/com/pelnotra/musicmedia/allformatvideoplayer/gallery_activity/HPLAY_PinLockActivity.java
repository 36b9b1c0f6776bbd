/*
 * Runs a two-step, four-digit PIN setup screen. The user types a PIN on a custom keypad, then
 * types it again to confirm, and a matching pair is saved. Keypad taps go from onClick to
 * addDigit, which appends to passwordDigits and fills one of four indicator dots; the clear key
 * removes the last digit and empties its dot. confirmMode carries the active step from tap to tap,
 * and the first entry is parked with currentVideo.putList under "currentPassword" for the
 * comparison. On a match the screen sets isLockStatus to 1, finishes the launching screen named by
 * the activityname extra, writes the PIN to a file and finishes.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.gallery.BaseActivity;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.FileWriter;
import java.util.ArrayList;

@SuppressLint("WrongConstant")

public class HPLAY_PinLockActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Four indicator dots, one per entered digit. Dot n shows fill_password while at least n
     * digits are held and null_circle otherwise.
     */
    public Button hidePin1, hidePin2, hidePin3, hidePin4;
    public ImageView number0Button,number1Button, number2Button, number3Button, number4Button,number5Button,number6Button,number7Button,number8Button,number9Button,clearButton,backButton;
    /**
     * False while the first PIN is typed and true while the confirmation is typed. It turns true
     * after the fourth digit of the first entry, and back to false on a mismatch or when clear is
     * pressed with no digits.
     */
    public boolean confirmMode = false;
    /**
     * Digits of the entry in progress, as one-character strings in tap order. After the fourth
     * digit the list is stored and emptied, compared, or emptied on a mismatch.
     */
    public ArrayList<String> passwordDigits;

    /**
     * Shared across instances; holds the saved theme index that applyTheme reads.
     */
    public static int themePosition;
    public Toolbar toolbar;
    public LinearLayout shakeLayout;
    public TextView hintText;
    /**
     * Value of the "activityname" extra. After a confirmed PIN, addDigit compares it with
     * "SecurityQuetion" and "ForgetPassword" to pick which launching screen to finish.
     */
    public String activityName;
    public TextView toolbarTitle;

    @Override
    public void onClick(View view) {

        // Each digit button passes its digit to addDigit, and the back button hands off to
        // onBackPressed.
        switch (view.getId())
        {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnNumber1:
                addDigit("1");
                return;
            case R.id.btnNumber2:
                addDigit("2");
                return;
            case R.id.btnNumber3:
                addDigit("3");
                return;
            case R.id.btnNumber4:
                addDigit("4");
                return;
            case R.id.btnNumber5:
                addDigit("5");
                return;
            case R.id.btnNumber6:
                addDigit("6");
                return;
            case R.id.btnNumber7:
                addDigit("7");
                return;
            case R.id.btnNumber8:
                addDigit("8");
                return;
            case R.id.btnNumber9:
                addDigit("9");
                return;
            case R.id.btnNumber0:
                addDigit("0");
                return;
            // Clear removes only the most recent digit and empties the dot at that position. For
            // example, with digits [3, 7], hidePin2 returns to null_circle and the list becomes
            // [3].
            case R.id.btnClearNumber:
                // With nothing to remove, clear restarts setup: the hint returns to the
                // first-entry prompt and confirmMode drops to false. Pressing clear on an empty
                // confirmation therefore goes back to choosing a new PIN.
                if (this.passwordDigits.size() == 0) {
                    this.hintText.setText("Add New Password.");
                    this.passwordDigits.clear();
                    this.confirmMode = false;
                } else {
                    Button button;

                    if (this.passwordDigits.size() == 1) {
                        button = this.hidePin1;
                        button.setBackground(getResources().getDrawable(R.drawable.null_circle));
                        this.passwordDigits.remove(this.passwordDigits.size() - 1);
                    } else if (this.passwordDigits.size() == 2) {
                        button = this.hidePin2;
                        button.setBackground(getResources().getDrawable(R.drawable.null_circle));
                        this.passwordDigits.remove(this.passwordDigits.size() - 1);
                    } else if (this.passwordDigits.size() == 3) {
                        button = this.hidePin3;
                        button.setBackground(getResources().getDrawable(R.drawable.null_circle));
                        this.passwordDigits.remove(this.passwordDigits.size() - 1);
                    } else if (this.passwordDigits.size() == 4) {
                        button = this.hidePin4;
                        button.setBackground(getResources().getDrawable(R.drawable.null_circle));
                        this.passwordDigits.remove(this.passwordDigits.size() - 1);
                    }
                }
                Log.e("PinLockActivity", "checkPassword: " + this.passwordDigits.size());
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.hplay_pinlock);

        // The list is created before any listener is attached, because onClick and addDigit read
        // it on every tap.
        this.passwordDigits = new ArrayList<>();
        toolbar = findViewById(R.id.my_toolbar);
        backButton = toolbar.findViewById(R.id.btnBack);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Set Password");
        toolbarTitle.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        setupToolbar(toolbar);


        shakeLayout = findViewById(R.id.layoutShakeAnimation);
        hintText = findViewById(R.id.txtHintTextPassword);
        hidePin1 = findViewById(R.id.hidePin1);
        hidePin2 = findViewById(R.id.hidePin2);
        hidePin3 = findViewById(R.id.hidePin3);
        hidePin4 = findViewById(R.id.hidePin4);
        number1Button = findViewById(R.id.btnNumber1);
        number2Button = findViewById(R.id.btnNumber2);
        number3Button = findViewById(R.id.btnNumber3);
        number4Button = findViewById(R.id.btnNumber4);
        number5Button = findViewById(R.id.btnNumber5);
        number6Button = findViewById(R.id.btnNumber6);
        number7Button = findViewById(R.id.btnNumber7);
        number8Button = findViewById(R.id.btnNumber8);
        number9Button = findViewById(R.id.btnNumber9);
        number0Button = findViewById(R.id.btnNumber0);
        clearButton = findViewById(R.id.btnClearNumber);

        this.hidePin1.setOnClickListener(this);
        this.hidePin2.setOnClickListener(this);
        this.hidePin3.setOnClickListener(this);
        this.hidePin4.setOnClickListener(this);
        this.number1Button.setOnClickListener(this);
        this.number2Button.setOnClickListener(this);
        this.number3Button.setOnClickListener(this);
        this.number4Button.setOnClickListener(this);
        this.number5Button.setOnClickListener(this);
        this.number6Button.setOnClickListener(this);
        this.number7Button.setOnClickListener(this);
        this.number8Button.setOnClickListener(this);
        this.number9Button.setOnClickListener(this);
        this.number0Button.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.hintText.setText("Add new Password.");

        Intent intent = getIntent();
        if(intent==null){
            finish();
        }

        LinearLayout header =findViewById(R.id.topheader);
        this.activityName = intent.getStringExtra("activityname");

        applyFont((ViewGroup) findViewById(android.R.id.content));

        // The theme index comes from the private "position" preferences with a default of 0, so a
        // missing value gives bg_theme1.
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();
    }


    /**
     * Appends one digit and updates the dots. Digits one to three only fill their dot, through the
     * setBackground at the end. The fourth digit completes an entry and drives the two-step flow.
     */
    public final void addDigit(String str) {
        this.passwordDigits.add(str);
        Button button;
        if (this.passwordDigits.size() == 1) {
            button = this.hidePin1;
        } else if (this.passwordDigits.size() == 2) {
            button = this.hidePin2;
        } else if (this.passwordDigits.size() == 3) {
            button = this.hidePin3;
        } else {
            // Fourth digit: the entry is complete and is handled according to confirmMode.
            if (this.passwordDigits.size() == 4) {
                this.hidePin4.setBackground(getResources().getDrawable(R.drawable.fill_password));
                // Second entry: compare with the PIN stored by the first entry
                if (this.confirmMode) {
                    new ArrayList<>();
                    // List equality compares the digits position by position, so 1-2-3-4 matches
                    // only 1-2-3-4 and not 4-3-2-1.
                    if (this.passwordDigits.equals(this.currentVideo.getList("currentPassword"))) {
                        Toast.makeText(this, "Complate set Lock", Toast.LENGTH_SHORT).show();
                        this.currentVideo.preferences.edit().putInt("isLockStatus", 1).apply(); //to save our preference
                        // The launching screen is finished through its static instance field;
                        // HPLAY_SecurityQuestionActivity sets its instance in onCreate.
                        if (this.activityName.equals("SecurityQuetion")) {
                            HPLAY_SecurityQuestionActivity.instance.finish();
                        } else if (activityName.equals("ForgetPassword")){
                            HPLAY_ForgotPinActivity.activeInstance.finish();
                        }
                        // TextUtils.join with an empty separator concatenates the digits, so [1,
                        // 9, 0, 5] becomes "1905".
                        String valueOf = String.valueOf(TextUtils.join("", this.passwordDigits));
                        try {
                            // The joined PIN goes to .password.txt in the app's files directory.
                            // FileWriter opens without append, so earlier content is replaced. A
                            // write failure is only printed, and the screen still finishes.
                            FileWriter fileWriter = new FileWriter(getFilesDir() + "/.password.txt");
                            fileWriter.write(valueOf);
                            fileWriter.flush();
                            fileWriter.close();
                            Log.e("PinLockActivity", "createFile: Sucsess " + fileWriter.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                        return;
                    }
                    // On a mismatch the entry is discarded, the keypad area shakes and the device
                    // vibrates for 800 ms. All four dots then empty, and confirmMode returns to
                    // false, so the user must pick a PIN from the start.
                    Toast.makeText(this, "No match Password.", Toast.LENGTH_SHORT).show();
                    this.hintText.setText("Add New Password.");
                    this.passwordDigits.clear();
                    this.shakeLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_anim));
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(800);
                    this.hidePin1.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.hidePin2.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.hidePin3.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.hidePin4.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.confirmMode = false;
                } else {
                    // First entry: putList is called before clear(), so it receives the four
                    // digits. The dots are then reset, and confirmMode sends the next four taps
                    // into the comparison branch.
                    this.currentVideo.putList("currentPassword", this.passwordDigits);
                    Log.e("PinLockActivity", "save pin: " + this.passwordDigits.size());
                    this.passwordDigits.clear();
                    this.hintText.setText("Confirm Password.");
                    this.hidePin1.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.hidePin2.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.hidePin3.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.hidePin4.setBackground(getResources().getDrawable(R.drawable.null_circle));
                    this.confirmMode = true;
                }
            }
            return;
        }
        // Reached only for the first three digits, where button was set to the dot matching the
        // new count.
        button.setBackground(getResources().getDrawable(R.drawable.fill_password));
    }


    /**
     * Maps themePosition 0 to 11 onto bg_theme1 to bg_theme12 for the toolbar; for example,
     * position 4 gives bg_theme5. Any other value leaves the toolbar background unchanged.
     */
    public void applyTheme(){
        if(themePosition==0){
            toolbar.setBackgroundResource(R.drawable.bg_theme1);
        }
        if(themePosition==1){
            toolbar.setBackgroundResource(R.drawable.bg_theme2);
        }
        if(themePosition==2){
            toolbar.setBackgroundResource(R.drawable.bg_theme3);
        }
        if(themePosition==3){
            toolbar.setBackgroundResource(R.drawable.bg_theme4);
        }
        if(themePosition==4){
            toolbar.setBackgroundResource(R.drawable.bg_theme5);
        }
        if(themePosition==5){
            toolbar.setBackgroundResource(R.drawable.bg_theme6);
        }
        if(themePosition==6){
            toolbar.setBackgroundResource(R.drawable.bg_theme7);
        }
        if(themePosition==7){
            toolbar.setBackgroundResource(R.drawable.bg_theme8);
        }
        if(themePosition==8){
            toolbar.setBackgroundResource(R.drawable.bg_theme9);
        }
        if(themePosition==9){
            toolbar.setBackgroundResource(R.drawable.bg_theme10);
        }
        if(themePosition==10){
            toolbar.setBackgroundResource(R.drawable.bg_theme11);
        }
        if(themePosition==11){
            toolbar.setBackgroundResource(R.drawable.bg_theme12);
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // The theme is read again on every resume, so a change made on another screen shows when
        // the user returns.
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();

    }

}
