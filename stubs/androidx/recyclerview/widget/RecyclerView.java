// Stand-in for androidx.recyclerview.widget.RecyclerView: a linear list that makes and binds one item view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Every item is made and bound at once and never recycled, unlike AndroidX, which binds only the
 * items on screen.
 */
public class RecyclerView extends ScrollView {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final LinearLayout list;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        // A horizontal list still sits in a ScrollView, which scrolls only vertically.
        list.setOrientation(layout.orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.recycler = null;
        adapter = newAdapter;
        if (adapter != null) adapter.recycler = this;
        rebind();
    }

    /** scrollToPosition, under its shrunk name. */
    public void l0(int position) {
        if (position >= 0 && position < list.getChildCount()) {
            View child = list.getChildAt(position);
            scrollTo(child.getLeft(), child.getTop());
        }
    }

    @SuppressWarnings("unchecked")
    void rebind() {
        list.removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            list.addView(holder.itemView);
        }
    }

    public static class LayoutManager {
        final int orientation;

        LayoutManager(int orientation) {
            this.orientation = orientation;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recycler;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recycler != null) recycler.rebind();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            // Rebinds the whole list, where AndroidX updates only the given range.
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
