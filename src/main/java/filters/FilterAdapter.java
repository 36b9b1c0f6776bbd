package filters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

import editor.ImageFilter;

/** The editor's strip of filters, one item per ImageFilter. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private final FilterListener listener;

    public FilterAdapter(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.hplay_row_editing_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageFilter filter = ImageFilter.values()[position];
        holder.name.setText(filter.name().replace('_', ' '));
        holder.name.setOnClickListener(v -> listener.onFilterSelected(filter));
    }

    @Override
    public int getItemCount() {
        return ImageFilter.values().length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
