package app.gallery2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.util.ArrayList;

import model.VideoItem;

/**
 * Offers the chosen image to other apps through a system chooser, then closes the menu dialog.
 */
public class SetWallpaperClickListener implements View.OnClickListener {
    public final HiddenImageFragment fragment;
    public final ArrayList items;
    public final Integer position;
    public final Dialog dialog;

    public SetWallpaperClickListener(HiddenImageFragment fragment, ArrayList items, Integer position, Dialog dialog) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
        // The cast requires items to hold VideoItem objects. Unboxing position throws if it is
        // null.
        intent.setDataAndType(Uri.parse(((VideoItem) items.get(position)).path), "image/*");
        intent.putExtra("jpg", "image/*");
        intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
        fragment.R0(Intent.createChooser(intent, fragment.K(R.string.set_as)), fragment.b0);
        // Dismissed only after the chooser has been started.
        dialog.dismiss();
    }
}
