/*
 * Pages a ViewPager through an array of drawable resource ids, one fit-centered ImageView per
 * page. The pager calls instantiateItem to build and add a page and destroyItem to remove it.
 * Because the returned key object is the page view itself, isViewFromObject matches by identity.
 * refresh only signals a data change, so replace drawables before calling it.
 */
package pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/** Pages of theme preview images. */
public class ThumbAdapter extends PagerAdapter {
	public interface ThumbAdapterListener {
	}

	public Context context;
	public int[] drawables;
	public ThumbAdapterListener listener;

	public ThumbAdapter(Context context, int[] drawables, ThumbAdapterListener listener) {
		this.context = context;
		this.drawables = drawables;
		this.listener = listener;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return drawables.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// position indexes drawables directly, so it is valid only below getCount.
		image.setImageResource(drawables[position]);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
