// Stand-in for the equalizer fragment (shrunk t3.a_2): one SeekBar a band (starting flat, 0 mB) of android.media.audiofx.Equalizer on
// audio session p0, tinted with q0.
package t3;

import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import k1.m_2;

/**
 * Gives each band of an Equalizer on session p0 one SeekBar that runs from 0 to max minus min;
 * progress minus the offset min becomes the band level, so with a range of -1500 to 1500 a bar has
 * max 3000 and starts at 1500, which is level 0. b0 releases the equalizer.
 */
public class a_2 extends m_2 {
    public static int q0;
    public int p0;
    private Equalizer equalizer;

    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        equalizer = new Equalizer(0, p0);
        equalizer.setEnabled(true);
        short min = equalizer.getBandLevelRange()[0], max = equalizer.getBandLevelRange()[1];
        LinearLayout bands = new LinearLayout(inflater.getContext());
        bands.setOrientation(LinearLayout.VERTICAL);
        bands.setBackgroundColor(0xE0000000);
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(inflater.getContext());
            label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            label.setTextColor(0xFFFFFFFF);
            bands.addView(label);
            SeekBar level = new SeekBar(inflater.getContext());
            level.setMax(max - min);
            level.setProgress(-min);
            level.setProgressTintList(ColorStateList.valueOf(q0));
            final short b = band;
            level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(b, (short) (progress + min));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bands.addView(level);
        }
        return bands;
    }

    @Override
    public void b0() {
        equalizer.release();
    }
}
