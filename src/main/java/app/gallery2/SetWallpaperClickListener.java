/*
 * Sends the selected image to an app chosen by the user through an ATTACH_DATA chooser titled with
 * set_as, then dismisses the dialog the option sat in.
 */
package app.gallery2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import java.io.File;
import java.util.ArrayList;

import model.VideoItem;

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
        String path = ((VideoItem) items.get(position)).path;
        // Paths starting with a slash are wrapped by FileProvider under the authority packageName
        // plus .provider, which must be declared to cover that file; anything else is parsed as a
        // URI as given.
        intent.setDataAndType(path.startsWith("/") ? FileProvider.getUriForFile(fragment.k(), fragment.k().getPackageName() + ".provider", new File(path)) : Uri.parse(path), "image/*");
        // Grants the receiving app read access to that URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("jpg", "image/*");
        intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
        fragment.R0(Intent.createChooser(intent, fragment.K(R.string.set_as)), fragment.b0);
        dialog.dismiss();
    }
}
