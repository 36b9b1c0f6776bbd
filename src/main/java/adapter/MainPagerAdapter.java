/*
 * Supplies the tab pages as a FragmentPagerAdapter: getItem builds a new fragment for a position,
 * and getCount reports the tab count the caller passed in.
 */
package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.statussaver.ui.ImageStatusFragment;
import app.statussaver.ui.SavedStatusFragment;
import app.statussaver.ui.VideoFragment;

/** Pages of the status hub, one per tab: status images, status videos, saved statuses. */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final int tabCount;

    public MainPagerAdapter(Context context, FragmentManager manager, int tabCount) {
        super(manager);
        this.context = context;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the image list, 1 the video list, and every other position the saved list;
        // with tabCount 3 that gives one page each.
        if (position == 0) {
            return new ImageStatusFragment();
        }
        if (position == 1) {
            return new VideoFragment();
        }
        return new SavedStatusFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
