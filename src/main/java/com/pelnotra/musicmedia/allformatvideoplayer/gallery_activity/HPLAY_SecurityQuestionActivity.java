/*
 * Collects a security question, an answer and an email before PIN setup. The spinner lists a
 * prompt and six questions through QuestionAdapter. On submit, onClick validates selectedQuestion
 * and the answer, writes question, questionanswer and email to PrefsHelper preferences, then opens
 * HPLAY_PinLockActivity with activityname "SecurityQuetion" and finishes. The static instance lets
 * the pin screen finish this screen. pinLockReceiver is registered on submit and unregistered in
 * onReceive or onDestroy; it opens the pin screen when a "PinLockActivity" broadcast arrives while
 * currentPath still holds that value.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.gallery.BaseActivity;
import app.gallery.SecurityQuestionSpinnerListener;
import app.gallery.state.PlayerConstants;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import prefs.PrefsHelper;

@SuppressLint("WrongConstant")

public class HPLAY_SecurityQuestionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Question text that onClick checks and saves; the value "Select Question" is rejected as no
     * choice.
     */
    public String selectedQuestion = "null";
    public EditText answerEdit;
    public Button submitButton;

    public ImageView backButton;

    public EditText emailEdit;
    /**
     * Its preferences field receives question, questionanswer and email on submit.
     */
    public PrefsHelper preferenceStore;
    /**
     * Static theme index, read from the "position" preferences in onCreate and onResume and used
     * by applyTheme.
     */
    public static int themePosition;
    public Toolbar toolbar;

    public TextView toolbarTitle;

    /**
     * Set in onCreate so that HPLAY_PinLockActivity can finish this screen after the PIN is
     * confirmed.
     */
    public static HPLAY_SecurityQuestionActivity instance;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView((int) R.layout.hplay_security_question);
        // Published right after setContentView, before any submit can start the pin screen that
        // reads it.
        HPLAY_SecurityQuestionActivity.instance = this;

        toolbar = findViewById(R.id.my_toolbar);
        backButton = this.toolbar.findViewById(R.id.btnBack);
        toolbarTitle = this.toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Security Quetion");
        toolbarTitle.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        setupToolbar(this.toolbar);

        this.submitButton = findViewById(R.id.btnSubmit);
        this.answerEdit = findViewById(R.id.editAnswer);
        this.emailEdit = findViewById(R.id.editEmail);
        this.submitButton.setOnClickListener(this);


        this.preferenceStore = new PrefsHelper(getApplicationContext());
        applyFont((ViewGroup) findViewById(android.R.id.content));


        Spinner spinner = findViewById(R.id.spinnerCustom);
        // Index 0 is a prompt, not a question; onClick refuses to submit while it is chosen.
        ArrayList arrayList = new ArrayList();
        arrayList.add("Select Question");
        arrayList.add("What was your childhood nickname?");
        arrayList.add("In what city or town did your parent meet?");
        arrayList.add("What is your favorite movie?");
        arrayList.add("What was your favorite food as a child?");
        arrayList.add("Who is your childhood sports hero?");
        arrayList.add("In what town was your first job?");
        spinner.setAdapter(new QuestionAdapter(arrayList));
        // Selection changes are handled by SecurityQuestionSpinnerListener, which is given this
        // activity.
        spinner.setOnItemSelectedListener(new SecurityQuestionSpinnerListener(this));

        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Registered for the "PinLockActivity" action on submit. It unregisters itself on the first
     * delivery, so it runs at most once per registration. It starts the pin screen only if
     * currentPath still reads "PinLockActivity".
     */
    public BroadcastReceiver pinLockReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(pinLockReceiver);

            if (PlayerConstants.currentPath.equals("PinLockActivity")) {
                Intent intent2 = new Intent(HPLAY_SecurityQuestionActivity.this, HPLAY_PinLockActivity.class);
                intent2.putExtra("activityname","SecurityQuetion");
                startActivity(intent2);
                // currentPath is reset before finishing, so the check above no longer matches.
                PlayerConstants.currentPath="";
                HPLAY_SecurityQuestionActivity.this.finish();
            }
        }
    };

    /**
     * Supplies the question strings to the spinner. Both view methods build a fresh TextView on
     * each call, ignoring the recycled view, and load Roboto-Medium from assets each time.
     */
    public class QuestionAdapter extends BaseAdapter implements SpinnerAdapter {
        public ArrayList<String> questions;

        @Override
        public long getItemId(int i) {
            // Ids are positions, so item 0 is the prompt.
            return (long) i;
        }

        public QuestionAdapter(ArrayList questionList) {
            this.questions = questionList;
        }

        @Override
        public int getCount() {
            return this.questions.size();
        }

        @Override
        public Object getItem(int i) {
            return this.questions.get(i);
        }

        @Override
        public View getDropDownView(int i, View view, ViewGroup viewGroup) {

            Typeface createFromAsset = Typeface.createFromAsset(HPLAY_SecurityQuestionActivity.this.getAssets(), "fonts/Roboto-Medium.ttf");
            TextView textView = new TextView(HPLAY_SecurityQuestionActivity.this);
            textView.setPadding(18, 18, 18, 18);
            textView.setTextSize(15.0f);
            textView.setTypeface(createFromAsset);
            textView.setGravity(16);
            textView.setText(this.questions.get(i));
            textView.setTextColor(HPLAY_SecurityQuestionActivity.this.getResources().getColor(R.color.spinner_text_color));
            return textView;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            Typeface createFromAsset = Typeface.createFromAsset(HPLAY_SecurityQuestionActivity.this.getAssets(), "fonts/Roboto-Medium.ttf");
            TextView textView = new TextView(HPLAY_SecurityQuestionActivity.this);
            textView.setGravity(16);
            textView.setPadding(18, 18, 18, 18);
            textView.setTextSize(15.0f);
            textView.setTypeface(createFromAsset);
            // Puts dropdownarrow at the right end of the collapsed spinner only; the dropdown rows
            // leave it out.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdownarrow, 0);
            textView.setText(this.questions.get(i));
            textView.setTextColor(HPLAY_SecurityQuestionActivity.this.getResources().getColor(R.color.spinner_text_color));
            return textView;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.btnBack){
            onBackPressed();
        }

        else if(id == R.id.btnSubmit) {
            // Checks run in order and show one message for the first failure: no question, no
            // answer, then an answer shorter than four characters, counted before trimming.
            if (this.selectedQuestion.equals("Select Question")) {
                Toast.makeText(this, "Please select question.", Toast.LENGTH_SHORT).show();
            } else if (this.answerEdit.getText() == null) {
                Toast.makeText(this, "Please enter answer.", Toast.LENGTH_SHORT).show();
            } else if (this.answerEdit.getText().length() < 4) {
                Toast.makeText(this, "atleast enter 4 character in security answer", Toast.LENGTH_SHORT).show();
            } else {
                // Each value is written with its own edit() and apply(); the answer and email are
                // trimmed before saving.
                PrefsHelper preferenceStore2 = this.preferenceStore;
                String question = this.selectedQuestion;
                preferenceStore2.preferences.edit().putString("question", question).apply(); //to save our preference
                String trim = this.answerEdit.getText().toString().trim();
                preferenceStore2.preferences.edit().putString("questionanswer", trim).apply(); //to save our preference
                String trim2 = this.emailEdit.getText().toString().trim();
                preferenceStore2.preferences.edit().putString("email", trim2).apply(); //to save our preference
                // Registers pinLockReceiver for the "PinLockActivity" action and sets currentPath,
                // which onReceive checks before launching the pin screen.
                registerReceiver(this.pinLockReceiver, new IntentFilter("PinLockActivity"));
                PlayerConstants.currentPath="PinLockActivity";

                if ("PinLockActivity".equals("PinLockActivity")) {
                    Intent intent2 = new Intent(this, HPLAY_PinLockActivity.class);
                    // The "SecurityQuetion" value tells HPLAY_PinLockActivity to finish this
                    // screen through instance once the PIN is confirmed.
                    intent2.putExtra("activityname","SecurityQuetion");
                    startActivity(intent2);
                    PlayerConstants.currentPath="";
                    finish();
                }
            }
        }
    }

    /**
     * Uses the same index-to-drawable mapping as the pin screen but applies it to both the toolbar
     * and the submit button; for example, position 0 gives bg_theme1. Values outside 0 to 11
     * change neither view.
     */
    public void applyTheme(){
        if(themePosition==0){
            toolbar.setBackgroundResource(R.drawable.bg_theme1);
            submitButton.setBackgroundResource(R.drawable.bg_theme1);
        }
        if(themePosition==1){
            toolbar.setBackgroundResource(R.drawable.bg_theme2);
            submitButton.setBackgroundResource(R.drawable.bg_theme2);
        }
        if(themePosition==2){
            toolbar.setBackgroundResource(R.drawable.bg_theme3);
            submitButton.setBackgroundResource(R.drawable.bg_theme3);
        }
        if(themePosition==3){
            toolbar.setBackgroundResource(R.drawable.bg_theme4);
            submitButton.setBackgroundResource(R.drawable.bg_theme4);
        }
        if(themePosition==4){
            toolbar.setBackgroundResource(R.drawable.bg_theme5);
            submitButton.setBackgroundResource(R.drawable.bg_theme5);
        }
        if(themePosition==5){
            toolbar.setBackgroundResource(R.drawable.bg_theme6);
            submitButton.setBackgroundResource(R.drawable.bg_theme6);
        }
        if(themePosition==6){
            toolbar.setBackgroundResource(R.drawable.bg_theme7);
            submitButton.setBackgroundResource(R.drawable.bg_theme7);
        }
        if(themePosition==7){
            toolbar.setBackgroundResource(R.drawable.bg_theme8);
            submitButton.setBackgroundResource(R.drawable.bg_theme8);
        }
        if(themePosition==8){
            toolbar.setBackgroundResource(R.drawable.bg_theme9);
            submitButton.setBackgroundResource(R.drawable.bg_theme9);
        }
        if(themePosition==9){
            toolbar.setBackgroundResource(R.drawable.bg_theme10);
            submitButton.setBackgroundResource(R.drawable.bg_theme10);
        }
        if(themePosition==10){
            toolbar.setBackgroundResource(R.drawable.bg_theme11);
            submitButton.setBackgroundResource(R.drawable.bg_theme11);
        }
        if(themePosition==11){
            toolbar.setBackgroundResource(R.drawable.bg_theme12);
            submitButton.setBackgroundResource(R.drawable.bg_theme12);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Read again on resume so that a theme chosen elsewhere applies when the user returns.
        themePosition = getSharedPreferences("position", 0).getInt("pos", 0);
        applyTheme();
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // That happens if submit was never pressed or onReceive already unregistered it, and the
        // case is ignored.
        try {
            unregisterReceiver(this.pinLockReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

}
