/*
 * Click handler that selects the third tab. btnSaved gets the w_btn_white background, btnImages
 * and btnVideos get w_btn_trans, and mainPager moves to page 2. It matches the other tab listeners
 * apart from the highlighted button and page index.
 */
package app.story.ui;

import android.view.View;

import com.pelnotra.musicmedia.allformatvideoplayer.R;
import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;

import util.StringUtils;

public final class MainTabThirdListener implements View.OnClickListener {
    public final SVDO_W_MainActivity activity;

    public MainTabThirdListener(SVDO_W_MainActivity activity) {
        this.activity = activity;
    }

    // Highlights the third tab button and shows the third page.
    @Override
    public final void onClick(View v) {
        activity.btnImages.setBackground(activity.getDrawable(R.drawable.w_btn_trans));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnImages);
        activity.btnVideos.setBackground(activity.getDrawable(R.drawable.w_btn_trans));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnVideos);

        activity.btnSaved.setBackground(activity.getDrawable(R.drawable.w_btn_white));
        StringUtils.applyTextColor(this.activity, R.color.black, activity.btnSaved);
        // The page index matches the highlighted button's position, counting from 0.
        SVDO_W_MainActivity.mainPager.setCurrentItem(2);
    }
}
