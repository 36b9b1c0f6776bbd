/*
 * Builds the brush settings dialog and forwards each change to listener: slider moves become size
 * or opacity updates, and a swatch tap reports a colour. addColorSwatches is shared with the text
 * sheet, so the colour row looks and behaves the same in both.
 */
package editor;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

/** Brush settings sheet: size and opacity sliders and a row of colours. */
public class BrushFragment extends k1.l_2 implements SeekBar.OnSeekBarChangeListener {
    /**
     * The order here is the left-to-right order of the swatches.
     */
    static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};
    public BrushListener listener;

    /** Adds one swatch per colour to row; a tap on a swatch hands its colour to picker. */
    static void addColorSwatches(LinearLayout row, ColorPicker picker) {
        for (int color : COLORS) {
            View swatch = new View(row.getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> picker.onColor(color));
            // Width 0 with weight 1 gives every swatch an equal share of the row, so each of the
            // eight colours takes an eighth; the height is a fixed 80 pixels.
            row.addView(swatch, new LinearLayout.LayoutParams(0, 80, 1f));
        }
    }

    @Override
    public Dialog U0(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.hplay_fragment_brush);
        ((SeekBar) dialog.findViewById(R.id.sbSize)).setOnSeekBarChangeListener(this);
        ((SeekBar) dialog.findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(this);
        addColorSwatches(dialog.findViewById(R.id.rvColors), color -> {
            T0(false, false);
            // A missing listener only skips the report.
            if (listener != null) listener.onColorChanged(color);
        });
        return dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without a listener, slider moves are ignored.
        if (listener == null) return;
        if (seekBar.getId() == R.id.sbSize) {
            listener.onBrushSizeChanged(progress);
        } else {
            listener.onOpacityChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    interface ColorPicker {
        void onColor(int color);
    }

    public interface BrushListener {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }
}
