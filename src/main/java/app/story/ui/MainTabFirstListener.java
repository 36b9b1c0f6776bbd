/*
 * Click handler that selects the first of three tabs. It gives btnImages the w_btn_white
 * background, gives the other two buttons w_btn_trans, and moves mainPager to page 0. The three
 * tab listeners differ only in which button turns white and which page index is set.
 */
package app.story.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;

import util.StringUtils;

public final class MainTabFirstListener implements View.OnClickListener {

    public final SVDO_W_MainActivity activity;

    public MainTabFirstListener(SVDO_W_MainActivity activity) {
        this.activity = activity;
    }

    // Highlights the first tab button and shows the first page.
    @Override
    public final void onClick(View v) {
        activity.btnImages.setBackground(activity.getDrawable(R.drawable.w_btn_white));
        // Every button keeps black text, so only the background marks the selected tab.
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnImages);
        activity.btnVideos.setBackground(activity.getDrawable(R.drawable.w_btn_trans));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnVideos);

        activity.btnSaved.setBackground(activity.getDrawable(R.drawable.w_btn_trans));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnSaved);
        SVDO_W_MainActivity.mainPager.setCurrentItem(0);
    }
}
