/*
 * Draws one dot per adapter page and redraws when the pager reports a newly selected page.
 * setViewPager must be called before the first draw, since onDraw reads viewPager unconditionally.
 */
package pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelnotra.musicmedia.allformatvideoplayer.Theme.UltraViewPager.UltraViewPager;

/** Row (or column) of dots along the pager's bottom (or right) edge, the current page filled. */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {
	public interface IndicatorBuildListener {
	}

	public ViewPager viewPager;
	public IndicatorBuildListener buildListener;
	public UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageIndicator(Context context) {
		super(context);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageSelected(int position) {
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	public void setIndicatorBuildListener(IndicatorBuildListener buildListener) {
		this.buildListener = buildListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		// The dot radius is 4dp; each dot is 2r wide with a 4r gap, so dot centres sit 6r apart.
		float r = 4 * getResources().getDisplayMetrics().density;
		boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
		// Centres the row: count dots span (3*count-1)*2r. For example, three dots at r=8 span 128
		// px, so in a 328 px view the first centre is at 100+8=108.
		float start = ((horizontal ? getWidth() : getHeight()) - (count * 3 - 1) * 2 * r) / 2 + r;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
			float along = start + i * 6 * r;
			// The cross-axis position is 3r in from the far edge, which places dots along the
			// bottom when horizontal and along the right side when vertical.
			float across = (horizontal ? getHeight() : getWidth()) - 3 * r;
			canvas.drawCircle(horizontal ? along : across, horizontal ? across : along, r, paint);
		}
	}
}
