package app.gallery;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import com.pelnotra.musicmedia.allformatvideoplayer.gallery_activity.HPLAY_ImageEditorActivity;

import java.util.Timer;

public class SlideDelayClickListener implements View.OnClickListener {

    public final HPLAY_ImageEditorActivity editor;
    public final Dialog dialog;

    public SlideDelayClickListener(HPLAY_ImageEditorActivity activity, Dialog dialog) {
        this.editor = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int selectedId = editor.radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = editor.radioGroup.findViewById(selectedId);
        // Matched on the button's exact label; any other label keeps the previous slideDelayMillis.
        if (radioButton.getText().equals("1 Sec.")) {
            editor.slideDelayMillis = 1000;
        } else if (radioButton.getText().equals("2 Sec.")) {
            editor.slideDelayMillis = 2000;
        } else if (radioButton.getText().equals("3 Sec.")) {
            editor.slideDelayMillis = 3000;
        } else if (radioButton.getText().equals("4 Sec.")) {
            editor.slideDelayMillis = 4000;
        } else if (radioButton.getText().equals("5 Sec.")) {
            editor.slideDelayMillis = 5000;
        }
        dialog.dismiss();
        // Start the slideshow: hide the editor chrome and advance pages on a timer
        try {
            editor.slideShowRunning = true;
            if (editor.pagerAdapter != null) {
                // Start from the page after the current one; without an adapter slideIndex is
                // left as it was.
                editor.slideIndex = editor.viewPager.getCurrentItem() + 1;
            }
            editor.toolbar.setVisibility(View.GONE);
            editor.bottomLayout.setVisibility(View.GONE);
            editor.optionsLayout.setVisibility(View.GONE);
            // Created here on the UI thread so SlideshowTimerTask can post each tick back to it
            // from the timer thread.
            editor.handler = new Handler();
            HPLAY_ImageEditorActivity.SlideShowRunnable runnable = editor.new SlideShowRunnable();
            (editor.slideShowTimer = new Timer()).schedule(new SlideshowTimerTask(editor, runnable), 0L, editor.slideDelayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
