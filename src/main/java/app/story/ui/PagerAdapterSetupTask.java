/*
 * Runnable that builds a MainPagerAdapter sized by tabLayout's tab count. It stores the adapter in
 * settingsHelper and installs it on the static mainPager.
 */
package app.story.ui;

import adapter.MainPagerAdapter;

import com.pelnotra.musicmedia.allformatvideoplayer.WhatsAppStory.W_activity.SVDO_W_MainActivity;

public class PagerAdapterSetupTask implements Runnable {
    public final SVDO_W_MainActivity activity;

    public PagerAdapterSetupTask(SVDO_W_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception is swallowed. If it occurs before setAdapter, mainPager keeps its earlier
        // adapter.
        try {
            activity.settingsHelper = new MainPagerAdapter(this.activity, this.activity.B(), this.activity.tabLayout.getTabCount());
            SVDO_W_MainActivity.mainPager.setAdapter(this.activity.settingsHelper);
            // With a limit of 3, up to three pages on each side of the current one stay attached.
            SVDO_W_MainActivity.mainPager.setOffscreenPageLimit(3);
        } catch (Exception ignored) {
        }
    }
}
