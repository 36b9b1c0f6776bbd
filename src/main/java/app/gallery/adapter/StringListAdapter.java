/*
 * Lists fixed strings, each row with a round marker that appears pressed only at the position
 * stored in SelectionHolder.selectedPosition.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import app.util.SelectionHolder;

public class StringListAdapter extends ArrayAdapter<String> {
    public final Activity activity;
    public final String[] names;

    public StringListAdapter(Activity activity, String[] names) {
        super(activity, R.layout.hplay_simple_list_item_1, names);
        this.activity = activity;
        this.names = names;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        boolean selected = true;
        // A fresh row is inflated on every call and the recycled view is not reused, so each row's
        // marker reflects the current selection.
        view = this.activity.getLayoutInflater().inflate(R.layout.hplay_simple_list_item_1, null, true);
        ImageView imageView = view.findViewById(me.zhanghai.android.materialprogressbar.R.id.icon);
        ((TextView) view.findViewById(R.id.text1)).setText(this.names[position]);
        // With selectedPosition 2, only row 2 gets ic_press_round and every other row gets
        // ic_normal_round.
        if (SelectionHolder.selectedPosition != position) {
            selected = false;
        }
        imageView.setImageResource(selected ? R.drawable.ic_press_round : R.drawable.ic_normal_round);
        return view;
    }
}
