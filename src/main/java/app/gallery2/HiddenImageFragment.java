/*
 * Builds the hidden-image grid. a0 inflates the layout, reads the images with loadImageFolders,
 * shares that list through the static hiddenImages, and wires the adapter's tap listener and the
 * bulk delete button. Selection lives in each VideoItem's selected flag; toggleSelection shows the
 * delete button while anything is selected, and a tap then toggles instead of opening the viewer.
 * A receiver for the package's ".hide_image_scroll" broadcast is registered in a0 and removed in
 * b0; it and the single-delete confirmation call reload, which swaps in a new instance that reads
 * the list again.
 */
package app.gallery2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

import java.util.ArrayList;

import app.gallery.adapter.HiddenPhotoAdapter;
import app.gallery.listener.ItemActionListener;
import model.VideoItem;
import util.StringUtils;

/**
 * The vault's hidden images (AppState.vaultPath) in R.id.private_frame_layout: a tap opens the
 * image viewer, a long press selects for deleting, the option button offers share, set as and
 * delete.
 */
public class HiddenImageFragment extends GalleryBaseFragment {
    /** The list the image viewer pages through ("HidePhotoFragment"). */
    public static ArrayList<VideoItem> hiddenImages;
    public ArrayList<VideoItem> allImages;
    public HiddenPhotoAdapter adapter;
    public Context context;
    public Typeface dialogTypeface;
    public ImageView deleteButton;
    public int b0 = 333;
    /**
     * Any matching broadcast rebuilds the screen; delivery happens only between registration in a0
     * and removal in b0.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            reload();
        }
    };

    @Override
    public void S(Context context) {
        super.S(context);
        // The delete listeners read this field as fragment.context.
        this.context = context;
    }

    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hide_photo_fragment, container, false);
        // Loaded once here and reused for every delete dialog's title.
        dialogTypeface = Typeface.createFromAsset(k().getAssets(), "fonts/Roboto-Medium.ttf");
        deleteButton = rootView.findViewById(R.id.btnPhotoDeleteButton);
        GridView grid = rootView.findViewById(R.id.grid_view_private_photo);
        // One list object backs the grid, the selection and the static hiddenImages, so flipping
        // an item's selected flag shows in all three.
        hiddenImages = allImages = loadImageFolders(k());
        // The hint is set only here; reload builds a new view instead of updating it.
        rootView.findViewById(R.id.hintNoHidePhotoLayout).setVisibility(allImages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new HiddenPhotoAdapter(k(), q(), allImages);
        // Integer division by 3; e.g. a 1080 px wide screen gives 360 px cells, and any remainder
        // is dropped.
        adapter.itemSize = G().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(adapter);
        adapter.listener = new ItemActionListener<ArrayList<VideoItem>, Integer, Boolean, View>() {
            @Override
            public void onItemClick(ArrayList<VideoItem> list, Integer position, Boolean isAlbum, View view) {
                // A visible delete button means selection mode, so a tap on an image toggles it
                // instead of opening it; album cells still open.
                if (deleteButton.getVisibility() == View.VISIBLE && !isAlbum) {
                    toggleSelection(position);
                    return;
                }
                // An album cell opens the viewer at the first item of its list; an image cell
                // opens at its own position.
                int start = isAlbum ? 0 : position;
                // hiddenImages is replaced with the tapped list before the viewer starts, so it
                // matches the totalimage and currenrtPosition extras.
                hiddenImages = list;
                Q0(new Intent(k(), HPLAY_ImageEditorActivity.class).putExtra("imagePath", list.get(start).path)
                        .putExtra("totalimage", list.size()).putExtra("currenrtPosition", start)
                        .putExtra("arrayType", "private").putExtra("activityname", "HidePhotoFragment"));
            }

            @Override
            public void onItemLongClick(ArrayList<VideoItem> list, Integer position, Boolean isAlbum, View view) {
                // A long press on an album does nothing; on an image it toggles selection and may
                // show or hide the delete button.
                if (!isAlbum) {
                    toggleSelection(position);
                }
            }

            @Override
            public void onOptionClick(ArrayList<VideoItem> list, Integer position, View view, Boolean option) {
                // Feature 1 is Window.FEATURE_NO_TITLE, ColorDrawable(0) is fully transparent, and
                // gravity BOTTOM pins the option dialog to the bottom of the screen.
                Dialog dialog = new Dialog(k(), R.style.ThemeWithCorners2);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.hplay_hide_photo_option_dialog);
                dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                // Each option listener is given this fragment, the list, the position and the
                // dialog it works on.
                dialog.findViewById(R.id.lin_share).setOnClickListener(new ShareImageClickListener(HiddenImageFragment.this, list, position, dialog));
                dialog.findViewById(R.id.lin_setas).setOnClickListener(new SetWallpaperClickListener(HiddenImageFragment.this, list, position, dialog));
                dialog.findViewById(R.id.lin_delete).setOnClickListener(new DeleteImageClickListener(HiddenImageFragment.this, list, position, dialog));
                dialog.findViewById(R.id.lin_cancel).setOnClickListener(new DismissDialogOnClickListener(HiddenImageFragment.this, dialog));
                dialog.show();
            }
        };
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation's delete and cancel listeners both receive this fragment and
                // the dialog.
                Dialog dialog = new Dialog(k(), R.style.ThemeWithCorners1);
                dialog.requestWindowFeature(1);
                StringUtils.setupTitledDialog(0, dialog.getWindow(), dialog, R.layout.hplay_delete_image_dialog, "Delete Image");
                ((TextView) dialog.findViewById(R.id.txtTitle)).setTypeface(dialogTypeface);
                ((Button) dialog.findViewById(R.id.btndeleteimage)).setOnClickListener(new HiddenImageDeleteClickListener(HiddenImageFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.btncanceldelete)).setOnClickListener(new HiddenImageCancelListener(HiddenImageFragment.this, dialog));
                dialog.show();
            }
        });
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app; the action is
        // prefixed with the package name.
        ContextCompat.registerReceiver(k(), reloadReceiver, new IntentFilter(k().getPackageName() + ".hide_image_scroll"), ContextCompat.RECEIVER_NOT_EXPORTED);
        return rootView;
    }

    @Override
    public void b0() {
        G = true;
        // Removes the receiver registered in a0; unregisterReceiver throws if no matching
        // registration exists.
        k().unregisterReceiver(reloadReceiver);
    }

    /**
     * Scans the whole list on each call, so the cost grows with the number of hidden images.
     */
    public ArrayList<VideoItem> getSelectedItems() {
        ArrayList<VideoItem> selected = new ArrayList<>();
        for (VideoItem item : allImages) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void toggleSelection(int position) {
        // Flips the flag in place; selecting the first item shows the button, clearing the last
        // one hides it, and the grid then redraws.
        allImages.get(position).selected = !allImages.get(position).selected;
        deleteButton.setVisibility(getSelectedItems().isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /** Puts a fresh copy of this screen in place, so the list is read from the vault again. */
    public void reload() {
        // A new HiddenImageFragment is created rather than reused, so a0 runs again and reads the
        // vault list from scratch.
        k1.a_2 transaction = new k1.a_2(k().B());
        transaction.e(R.id.private_frame_layout, new HiddenImageFragment());
        transaction.c();
    }
}
