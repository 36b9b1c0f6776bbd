/*
 * Generic list adapter base that exposes items through getCount and getItem and builds its
 * inflater from the given Context. Subclasses supply getView and may use typeface and itemSize,
 * which this class declares but never sets.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class TypedListAdapter<T> extends BaseAdapter {

    public ArrayList<T> items;
    public Context context;
    public LayoutInflater inflater;
    public Typeface typeface;

    /**
     * Left at 0 here; a subclass or caller must assign it.
     */
    public int itemSize;

    public TypedListAdapter(Activity activity,
                            Context context, ArrayList<T> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Returns the element itself, unlike the position-returning adapters in this package.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
