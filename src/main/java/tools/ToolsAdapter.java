/*
 * Shows every ToolType in declaration order, one inflated TextView row each, and hands a tapped
 * row's tool to the listener. Rows are bound by position into ToolType.values(), so the enum alone
 * decides both order and labels. row is public and static so other code can build the same row
 * without an adapter instance.
 */
package tools;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

/** The editor's strip of tools; a tap hands the tool to the listener. */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {
    private final ToolListener listener;

    public ToolsAdapter(ToolListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return row(parent);
    }

    public static ViewHolder row(ViewGroup parent) {
        // The layout's root view must be a TextView, or this cast throws.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.hplay_row_editing_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position always falls inside values(), because getItemCount returns that array's length.
        ToolType tool = ToolType.values()[position];
        holder.name.setText(tool.label);
        // Each binding replaces the click listener, so a recycled row always reports the tool it
        // currently shows.
        holder.name.setOnClickListener(v -> listener.onToolSelected(tool));
    }

    @Override
    public int getItemCount() {
        return ToolType.values().length;
    }

    public enum ToolType {
        /**
         * Adding or reordering constants adds or moves rows in the strip.
         */
        BRUSH("Brush"), TEXT("Text"), ERASER("Eraser"), FILTER("Filter"), EMOJI("Emoji");

        public final String label;

        ToolType(String label) {
            this.label = label;
        }
    }

    public interface ToolListener {
        void onToolSelected(ToolType toolType);
    }

    /** One text row of the editor's strips (tools and filters). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
