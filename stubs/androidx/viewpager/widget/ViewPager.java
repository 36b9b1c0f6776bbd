// Stand-in for androidx.viewpager.widget.ViewPager: keeps the current page and its neighbours made, shows the current one;
// a horizontal drag moves to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Pages are stacked, with all but the current one GONE; nothing scrolls or animates, so
 * smoothScroll is ignored and onPageScrollStateChanged never fires, unlike AndroidX.
 */
public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** OnPageChangeListener under its shrunk names: a = scrolled, b = scroll state, c = selected. */
    public interface j_2 extends OnPageChangeListener {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);

        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            a(position, positionOffset, positionOffsetPixels);
        }

        default void onPageSelected(int position) {
            c(position);
        }

        default void onPageScrollStateChanged(int state) {
            b(state);
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private PagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;
    private final SparseArray<Object> items = new SparseArray<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener listener;
    private PageTransformer transformer;
    private float downX;
    private boolean dragging;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.pager = null;
            for (int i = 0; i < items.size(); i++) adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
            items.clear();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        current = item;
        populate();
        if (listener != null) listener.onPageSelected(item);
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        // the jump ends with the new page scrolled into place
        if (listener != null) listener.onPageScrolled(item, 0, 0);
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrolled(item, 0, 0);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    public void b(j_2 l) {
        addOnPageChangeListener(l);
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    /**
     * reverseDrawingOrder is ignored here.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer t) {
        transformer = t;
        showCurrent();
    }

    public void A(boolean reverseDrawingOrder, PageTransformer t) {
        setPageTransformer(reverseDrawingOrder, t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A drag past the slop moves exactly one page on release, whatever its length or speed;
        // AndroidX also weighs fling velocity and drag offset.
        if (drag(ev) && ev.getActionMasked() == MotionEvent.ACTION_UP) setCurrentItem(current + (ev.getX() < downX ? 1 : -1), true);
        return adapter != null;
    }

    /** Follows a finger; true once it has moved sideways past the touch slop. */
    private boolean drag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    void dataSetChanged() {
        for (int i = items.size() - 1; i >= 0; i--) {
            // Only POSITION_NONE is acted on; a page given a new position keeps its old index
            // here, unlike AndroidX, which moves it.
            if (adapter.getItemPosition(items.valueAt(i)) == PagerAdapter.POSITION_NONE) {
                adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
                items.removeAt(i);
            }
        }
        populate();
    }

    private void populate() {
        if (adapter == null) return;
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (position >= count || Math.abs(position - current) > offscreenLimit) {
                adapter.destroyItem(this, position, items.valueAt(i));
                items.removeAt(i);
            }
        }
        for (int p = Math.max(0, current - offscreenLimit); p < Math.min(count, current + offscreenLimit + 1); p++) {
            if (items.indexOfKey(p) < 0) items.put(p, adapter.instantiateItem(this, p));
        }
        showCurrent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        if (adapter == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (int j = 0; j < items.size(); j++) {
                if (!adapter.isViewFromObject(child, items.valueAt(j))) continue;
                int offset = items.keyAt(j) - current;
                child.setVisibility(offset == 0 ? VISIBLE : GONE);
                // The transformer gets whole-page offsets once per update, not the fractional
                // positions AndroidX passes while scrolling.
                if (transformer != null) transformer.transformPage(child, offset);
            }
        }
    }
}
