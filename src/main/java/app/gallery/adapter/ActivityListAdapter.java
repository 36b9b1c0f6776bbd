/*
 * Base class for list adapters whose rows come from a shared ArrayList. Subclasses supply getView
 * and may use itemSize. Count, item lookup and ids come straight from the list and the position.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ActivityListAdapter<T> extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public ArrayList<T> items;
    public int itemSize;

    public ActivityListAdapter(Activity activity, Context context, ArrayList<T> items) {
        this.items = items;
        this.activity = activity;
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
        // Ids are plain positions, so an item's id shifts whenever the list is reordered or
        // changed.
        return position;
    }
}
