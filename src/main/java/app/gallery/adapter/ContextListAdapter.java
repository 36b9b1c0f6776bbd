/*
 * Base class for list adapters that keep a Context for inflating and for asset access, plus a
 * typeface field for subclasses to fill. Count, item lookup and position-based ids come straight
 * from the list.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ContextListAdapter<T> extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<T> items;
    public int itemSize;
    public Typeface typeface;

    public ContextListAdapter(Activity activity, Context context, ArrayList<T> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when the list changes.
        return position;
    }
}
