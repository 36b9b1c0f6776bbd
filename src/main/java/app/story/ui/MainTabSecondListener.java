/*
 * Click handler that selects the second of three tabs. btnVideos gets the w_btn_white background,
 * btnImages and btnSaved get w_btn_trans, and mainPager moves to page 1. It mirrors the first and
 * third tab listeners except for this choice.
 */
package app.story.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;

import util.StringUtils;

public final class MainTabSecondListener implements View.OnClickListener {

    public final SVDO_W_MainActivity activity;

    public MainTabSecondListener(SVDO_W_MainActivity activity) {
        this.activity = activity;
    }

    // Highlights the second tab button and shows the second page.
    @Override
    public final void onClick(View v) {
        activity.btnImages.setBackground(activity.getDrawable(R.drawable.w_btn_trans));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnImages);
        activity.btnVideos.setBackground(activity.getDrawable(R.drawable.w_btn_white));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnVideos);

        activity.btnSaved.setBackground(activity.getDrawable(R.drawable.w_btn_trans));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnSaved);
        // mainPager is static on the activity class, so this targets whichever pager is stored
        // there.
        SVDO_W_MainActivity.mainPager.setCurrentItem(1);
    }
}
