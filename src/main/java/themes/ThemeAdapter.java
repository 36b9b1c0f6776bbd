/*
 * Feeds a GridView one square ImageView per drawable id, reusing convertView when one is given.
 * The cell at selectedPosition gets a black background, which shows through the padding as a
 * frame. selectedPosition starts at 0; after changing it, the caller must call
 * notifyDataSetChanged for the grid to redraw.
 */
package themes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** Grid of theme thumbnails; the selected one is framed. */
public class ThemeAdapter extends BaseAdapter {
	public Context context;
	public int[] drawables;
	public int selectedPosition;

	public ThemeAdapter(Context context, int[] drawables) {
		this.context = context;
		this.drawables = drawables;
	}

	@Override
	public int getCount() {
		return drawables.length;
	}

	@Override
	public Object getItem(int position) {
		return drawables[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
		// Converts 96 dp to pixels; e.g. a density of 2.0 gives 192 px.
		int size = (int) (96 * context.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		// These 8s are raw pixels, not dp, so the frame gets thinner relative to the cell on
		// denser screens.
		image.setPadding(8, 8, 8, 8);
		image.setImageResource(drawables[position]);
		image.setBackgroundColor(position == selectedPosition ? Color.BLACK : Color.TRANSPARENT);
		return image;
	}
}
