/*
 * Routes tab selections on the home TabLayout to HomeTabFragment, which swaps the visible
 * fragment; only c reacts, while a and b do nothing.
 */
package app.gallery2;

import com.google.android.material.tabs.TabLayout;

public class TabSelectListener implements TabLayout.d_2 {
    public final HomeTabFragment homeTab;

    public TabSelectListener(HomeTabFragment homeTabFragment) {
        this.homeTab = homeTabFragment;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override 
    public void b(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // Index 0 shows p1, index 1 p2, index 2 the hidden images and index 3 the hidden videos.
        int pos = tab.d;
        int themePos = HomeTabFragment.theme_pos;

        if (pos == 0) {
            this.homeTab.showFragment(this.homeTab.p1);
        } else if (pos == 1) {
            this.homeTab.showFragment(this.homeTab.p2);
        } else if (pos == 2) {
            this.homeTab.showPrivateFragment(new HiddenImageFragment());
        } else {
            // Every index other than 0, 1 and 2 lands here, and each selection of a vault tab
            // builds a new fragment instead of reusing one.
            this.homeTab.showPrivateFragment(new HideVideoFragment());
        }

    }
}
