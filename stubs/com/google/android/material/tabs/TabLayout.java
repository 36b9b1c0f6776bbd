// Stand-in for Material's TabLayout: a row of tabs (first child is the strip holding one
// LinearLayout with a TextView per tab). Shrunk names: c = tabs, I = selected listeners, h() =
// newTab, a(tab, selected) = addTab, g(int) = getTabAt; g_2 = Tab (a() select, b() setText,
// d position); d_2 = OnTabSelectedListener (a reselected, b unselected, c selected);
// h_2 = TabLayoutOnPageChangeListener.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {

    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    public static class g_2 {
        public int d = -1;
        TabLayout parent;
        LinearLayout view;
        TextView text;

        public void a() {
            parent.select(this);
        }

        public g_2 b(CharSequence label) {
            text.setText(label);
            return this;
        }
    }

    public static class h_2 implements ViewPager.j_2 {
        private final TabLayout tabLayout;

        public h_2(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * Ignores scroll progress, whereas Material's listener slides the tab indicator here.
         */
        @Override
        public void a(int position, float offset, int offsetPixels) {
        }

        @Override
        public void b(int state) {
        }

        @Override
        public void c(int position) {
            // Selecting the page of the tab already selected calls each listener's reselected
            // method a here, whereas Material's listener skips a page whose tab is already
            // selected.
            if (position < tabLayout.getTabCount()) {
                tabLayout.select(tabLayout.g(position));
            }
        }
    }

    public final ArrayList<g_2> c = new ArrayList<>();
    public final ArrayList<d_2> I = new ArrayList<>();
    private final LinearLayout strip;
    private d_2 selectedListener;
    private g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(-1, -1));
    }

    // Tabs declared in XML become tabs; the first one is selected.
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Any other child after the strip makes HorizontalScrollView throw IllegalStateException,
        // whereas Material throws IllegalArgumentException for a child that is not a TabItem.
        if (child instanceof TabItem) {
            a(h().b(((TabItem) child).text), c.isEmpty());
        } else {
            super.addView(child, params);
        }
    }

    public g_2 h() {
        final g_2 tab = new g_2();
        tab.parent = this;
        tab.view = new LinearLayout(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.text = new TextView(getContext());
        tab.text.setTextColor(0xFFFFFFFF);
        tab.view.addView(tab.text);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.a();
            }
        });
        return tab;
    }

    public void a(g_2 tab, boolean setSelected) {
        tab.d = c.size();
        c.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, -1, 1));
        tab.text.setAlpha(0.7f);
        if (setSelected) {
            select(tab);
        }
    }

    public g_2 g(int index) {
        return index < 0 || index >= c.size() ? null : c.get(index);
    }

    public int getTabCount() {
        return c.size();
    }

    // Tabs always fill the row, which is gravity 0 (GRAVITY_FILL), the only value the callers use.
    public void setTabGravity(int gravity) {
    }

    @Deprecated
    public void setOnTabSelectedListener(d_2 listener) {
        if (selectedListener != null) {
            I.remove(selectedListener);
        }
        selectedListener = listener;
        if (listener != null && !I.contains(listener)) {
            I.add(listener);
        }
    }

    void select(g_2 tab) {
        g_2 previous = selected;
        if (previous == tab) {
            for (int i = I.size() - 1; i >= 0; i--) {
                I.get(i).a(tab);
            }
            return;
        }
        selected = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            previous.text.setAlpha(0.7f);
            for (int i = I.size() - 1; i >= 0; i--) {
                I.get(i).b(previous);
            }
        }
        tab.view.setSelected(true);
        tab.text.setAlpha(1f);
        for (int i = I.size() - 1; i >= 0; i--) {
            I.get(i).c(tab);
        }
    }
}
