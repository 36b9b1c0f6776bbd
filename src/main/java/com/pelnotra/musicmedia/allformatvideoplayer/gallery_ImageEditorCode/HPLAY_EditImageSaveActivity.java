/*
 * Displays a saved picture from a file path passed in the intent and offers to share it through a
 * chooser; the back button only finishes the activity.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.gallery_ImageEditorCode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;

/** Shows the picture the editor just saved ("imagepath") and shares it. */
public class HPLAY_EditImageSaveActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hplay_activity_edit_image_save);
        String imagepath = getIntent().getStringExtra("imagepath");
        ((ImageView) findViewById(R.id.imgSaved)).setImageURI(Uri.fromFile(new File(imagepath)));
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnShare).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Other apps get a content URI from the provider registered under the package name
            // plus ".provider" rather than a raw file path, and the read-grant flag lets the
            // chosen app open it.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagepath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.msg_share_image)));
        });
    }
}
