/*
 * Common activity base. onCreate stores the activity as context and builds one PrefsHelper that
 * both currentVideo and prefsHelper refer to, so subclasses may read either field. shareImages
 * turns file paths into FileProvider content URIs and opens a chooser to send them. applyFont
 * walks a view tree and gives every TextView under it the Roboto Medium asset font.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.video.ui.BaseFragment;
import model.VideoItem;
import prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;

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
        // Both fields hold the same helper and are set only here, so they are null until onCreate
        // has run.
        currentVideo = new PrefsHelper(this);
        prefsHelper = currentVideo;
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void handleFragment(BaseFragment fragment) {
    }

    /** Offers the given images to another app as content URIs, with read access granted. */
    public void shareImages(ArrayList<VideoItem> images) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (VideoItem image : images) {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for this app; getUriForFile throws for a file outside that provider's
            // configured paths.
            uris.add(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(image.path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Without this flag the receiving app could not open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Images"));
    }

    public void applyFont(ViewGroup parent) {
        // The typeface is created once per call and shared by the whole recursive walk.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        applyFont(parent, typeface);
    }

    private void applyFont(ViewGroup parent, Typeface typeface) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Nested ViewGroups are searched recursively; Button and EditText extend TextView, so
            // they get the font too.
            if (child instanceof ViewGroup) {
                applyFont((ViewGroup) child, typeface);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
