/*
 * Base for list adapters that read from items for getCount and getItem while also keeping
 * filteredItems. Both start as the same list object, so a subclass can swap items for a filtered
 * list and still use filteredItems as the full source.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class FilterableBaseAdapter<T> extends BaseAdapter  {

    public ArrayList<T> items;
    public Context context;
    public LayoutInflater inflater;

    public int imageSize;
    public ArrayList<T> filteredItems;

    public FilterableBaseAdapter(Activity activity,
                                 Context context, ArrayList<T> items) {
        this.items = items;
        // Same reference as items at construction. Only items is meant to be replaced by
        // filtering.
        this.filteredItems = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        // Reads the current items list, which may be a filtered subset after a subclass swaps it.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
