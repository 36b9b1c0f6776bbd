/*
 * Lists every ImageFilter constant in declaration order, reuses ToolsAdapter's row layout, and
 * reports the tapped filter to listener.
 */
package filters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import editor.ImageFilter;
import tools.ToolsAdapter;
import tools.ToolsAdapter.ViewHolder;

/** The editor's strip of filters, one item per ImageFilter. */
public class FilterAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final FilterListener listener;

    public FilterAdapter(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ToolsAdapter.row(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position maps straight to ordinal, so adding or reordering constants changes the strip.
        ImageFilter filter = ImageFilter.values()[position];
        // Labels come from the constant name with underscores turned into spaces, e.g. GRAY_SCALE
        // shows as "GRAY SCALE".
        holder.name.setText(filter.name().replace('_', ' '));
        holder.name.setOnClickListener(v -> listener.onFilterSelected(filter));
    }

    @Override
    public int getItemCount() {
        return ImageFilter.values().length;
    }
}
