package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.video.ui.BaseFragment;
import prefs.PrefsHelper;

/**
 * Base of the app's screens: the shared prefs store (PIN list, lock status, vault "oldPath"),
 * the last started screen, the toolbar and the Roboto font on every TextView.
 */
public class BaseActivity extends AppCompatActivity {
    public static Activity currentActivity;
    public Context context;
    public PrefsHelper currentVideo;
    public PrefsHelper prefsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        currentVideo = new PrefsHelper(this);
        prefsHelper = currentVideo;
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void handleFragment(BaseFragment fragment) {
    }

    public void applyFont(ViewGroup parent) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        applyFont(parent, typeface);
    }

    private void applyFont(ViewGroup parent, Typeface typeface) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyFont((ViewGroup) child, typeface);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
