/*
 * Shows a dialog whose only content is a four-column grid, built in code from the fixed EMOJIS
 * array, and hands the string of the tapped cell to listener.
 */
package editor;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

/** Emoji sheet: a grid of colour emoji; the one tapped is added over the photo. */
public class ColorFragment extends k1.l_2 {
    static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83C\uDF1F", "\uD83D\uDD25"};
    public ColorListener listener;

    @Override
    public Dialog U0(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        GridView grid = new GridView(getContext());
        grid.setId(R.id.emoji_grid);
        grid.setNumColumns(4);
        // ArrayAdapter shows each string in a stock one-line text item, so a grid position equals
        // its array index.
        grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, EMOJIS));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            T0(false, false);
            // position indexes EMOJIS directly, which holds because the adapter was built from the
            // same array.
            if (listener != null) listener.onEmojiClick(EMOJIS[position]);
        });
        dialog.setContentView(grid);
        return dialog;
    }

    public interface ColorListener {
        void onEmojiClick(String emojiUnicode);
    }
}
