/*
 * Wraps a ViewPager that fills this layout and forwards adapter and page calls to it. Auto-scroll
 * runs through timer and timerCallback: startTimer hands the current page to the timer, the
 * callback moves one page and restarts the timer, and detaching from the window stops it. With
 * timer null, starting and stopping do nothing.
 */
package com.pelnotra.musicmedia.allformatvideoplayer.Theme.UltraViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pager.AutoScrollTask;
import pager.PageIndicator;

/** Theme preview pager: a ViewPager with an optional page indicator and auto-scroll timer. */
public class UltraViewPager extends RelativeLayout {
	public enum Orientation { HORIZONTAL, VERTICAL }

	public enum ScrollMode { HORIZONTAL, VERTICAL }

	public ViewPager viewPager;
	public PageIndicator pagerIndicator;
	public AutoScrollTask timer;
	public ScrollMode scrollMode = ScrollMode.HORIZONTAL;
	public boolean infiniteLoop;
	/** Moves to the next page (back to the first one when looping) and schedules the next move. */
	public final Runnable timerCallback = new Runnable() {
		@Override
		public void run() {
			// e.g. with 5 pages and page 4 showing, next is 5, which wraps to 0 when infiniteLoop
			// is set; otherwise scrolling stops and the timer is not restarted.
			int next = viewPager.getCurrentItem() + 1;
			// An adapter must be set before this runs, since getAdapter is read without a null
			// check.
			if (next >= viewPager.getAdapter().getCount()) {
				if (!infiniteLoop) return;
				next = 0;
			}
			viewPager.setCurrentItem(next);
			startTimer();
		}
	};

	public UltraViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		// The pager is the first child and fills the whole layout.
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setScrollMode(ScrollMode scrollMode) {
		this.scrollMode = scrollMode;
	}

	public void setAdapter(PagerAdapter adapter) {
		viewPager.setAdapter(adapter);
	}

	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
	}

	public Object getIndicator() {
		return pagerIndicator;
	}

	public void setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
	}

	public void startTimer() {
		// The current page is handed over so the timer starts counting from it.
		if (timer != null) timer.start(viewPager.getCurrentItem());
	}

	public void stopTimer() {
		if (timer != null) timer.stop();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopping before super keeps the timer from moving a pager that is no longer attached.
		stopTimer();
		super.onDetachedFromWindow();
	}
}
