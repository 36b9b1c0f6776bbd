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
        // Matched on the button's exact label; any other label keeps the previous slideDelay.
        if (radioButton.getText().equals("1 Sec.")) {
            editor.slideDelay = 1000;
        } else if (radioButton.getText().equals("2 Sec.")) {
            editor.slideDelay = 2000;
        } else if (radioButton.getText().equals("3 Sec.")) {
            editor.slideDelay = 3000;
        } else if (radioButton.getText().equals("4 Sec.")) {
            editor.slideDelay = 4000;
        } else if (radioButton.getText().equals("5 Sec.")) {
            editor.slideDelay = 5000;
        }
        dialog.dismiss();
        // Start the slideshow: hide the editor chrome and advance pages on a timer
        try {
            editor.isSlideshowRunning = true;
            if (editor.pagerAdapter != null) {
                // Start from the page after the current one; without an adapter slidePosition is
                // left as it was.
                editor.slidePosition = editor.viewPager.getCurrentItem() + 1;
            }
            editor.headerLayout.setVisibility(View.GONE);
            editor.footerLayout.setVisibility(View.GONE);
            editor.menuLayout.setVisibility(View.GONE);
            // Created here on the UI thread so SlideshowTimerTask can post each tick back to it
            // from the timer thread.
            editor.handler = new Handler();
            HPLAY_ImageEditorActivity.SlideShowRunnable runnable = editor.new SlideShowRunnable();
            (editor.slideTimer = new Timer()).schedule(new SlideshowTimerTask(editor, runnable), 0L, editor.slideDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
