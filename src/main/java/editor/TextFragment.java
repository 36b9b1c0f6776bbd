/*
 * Builds the text dialog from its layout and reuses BrushFragment's swatch row to pick a colour;
 * on Done it sends the trimmed text and the chosen colour to listener. textColor lives on the
 * fragment rather than the dialog, so a colour picked once carries over.
 */
package editor;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

/** Text entry sheet: the text typed is added over the photo in the colour of the swatch tapped (white if none). */
public class TextFragment extends k1.l_2 {
    public TextListener listener;
    private int textColor = Color.WHITE;

    @Override
    public Dialog U0(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.hplay_fragment_text);
        EditText input = dialog.findViewById(R.id.add_text_edit_text);
        BrushFragment.addColorSwatches(dialog.findViewById(R.id.rvColors), color -> {
            textColor = color;
            input.setTextColor(color);
        });
        dialog.findViewById(R.id.add_text_done_tv).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            T0(false, false);
            // Whitespace-only input trims to empty and is dropped without calling the listener.
            if (!text.isEmpty() && listener != null) listener.onTextDone(text, textColor);
        });
        return dialog;
    }

    public interface TextListener {
        void onTextDone(String text, int colorCode);
    }
}
