/*
 * Wraps the inherited PIN lock screen with a verification stage. Digit taps are intercepted until
 * four digits match the stored list "currentPassword"; after that, every tap goes to the parent's
 * handling for entering the new PIN. oldPinChecked switches between the two stages, and once it
 * becomes true it is never recomputed.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.Arrays;

/**
 * Asks for the stored PIN first; once it matches, the PIN lock screen's two entries set the new
 * one. "Forgot Password?" opens the security question screen.
 */
public class HPLAY_ChangePinActivity extends HPLAY_PinLockActivity {
    public boolean oldPinChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText("Change Password");
        hintText.setText("Enter Old Password.");
        View forgot = findViewById(R.id.txtForgotPassword);
        forgot.setVisibility(View.VISIBLE);
        forgot.setOnClickListener(v -> startActivity(new Intent(this, HPLAY_ForgotPinActivity.class)));
    }

    @Override
    public void onClick(View view) {
        // A tapped view's position in this list is its digit, e.g. btnNumber7 gives index 7; any
        // other button gives -1 and falls through to the parent.
        int digit = Arrays.asList(R.id.btnNumber0, R.id.btnNumber1, R.id.btnNumber2, R.id.btnNumber3, R.id.btnNumber4,
                R.id.btnNumber5, R.id.btnNumber6, R.id.btnNumber7, R.id.btnNumber8, R.id.btnNumber9).indexOf(view.getId());
        if (oldPinChecked || digit < 0) {
            super.onClick(view);
            return;
        }
        Button[] pins = {hidePin1, hidePin2, hidePin3, hidePin4};
        passwordDigits.add(String.valueOf(digit));
        // After the first digit the size is 1, so the first dot pins[0] is filled; the fourth
        // digit fills pins[3].
        pins[passwordDigits.size() - 1].setBackground(getResources().getDrawable(R.drawable.fill_password));
        if (passwordDigits.size() < 4) {
            return;
        }
        // Order matters: entering 4-3-2-1 against a stored 1-2-3-4 fails.
        oldPinChecked = passwordDigits.equals(currentVideo.getList("currentPassword"));
        hintText.setText(oldPinChecked ? "Add New Password." : "Wrong Password.");
        if (!oldPinChecked) {
            shakeLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
        }
        // Both outcomes reset the entry and empty the four dots, so a wrong try starts over and a
        // right one leaves a blank row for the new PIN.
        passwordDigits.clear();
        for (Button pin : pins) {
            pin.setBackground(getResources().getDrawable(R.drawable.null_circle));
        }
    }
}
