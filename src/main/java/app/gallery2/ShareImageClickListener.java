/*
 * Shares one hidden image through the system chooser and then dismisses its dialog.
 */
package app.gallery2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import model.VideoItem;

import java.io.File;
import java.util.ArrayList;

public class ShareImageClickListener implements View.OnClickListener {
    public final HiddenImageFragment fragment;
    public final ArrayList images;
    public final Integer position;
    public final Dialog dialog;

    public ShareImageClickListener(HiddenImageFragment fragment, ArrayList images, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.images = images;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        HiddenImageFragment fragment = this.fragment;
        // The entry is read as a VideoItem, and an element of another type or a bad position
        // throws before the try block is reached.
        String path = ((VideoItem) this.images.get(this.position)).path;
        try {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // the app declares. The file must also lie under one of that provider's paths, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(fragment.k(),
                    fragment.k().getApplicationContext().getPackageName() + ".provider", new File(path));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            fragment.Q0(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            // Any failure is only printed, and the dialog below is still dismissed.
            e.printStackTrace();
        }
        this.dialog.dismiss();
    }
}
