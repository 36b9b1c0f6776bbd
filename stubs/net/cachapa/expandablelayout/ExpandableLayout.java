// Stand-in for ExpandableLayout: starts collapsed (GONE); b(expand, animate) expands or collapses at once, a() tells which.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;
    private b_2 listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean a() {
        return expanded;
    }

    public void b(boolean expand, boolean animate) {
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }

    public void setOnExpansionUpdateListener(b_2 listener) {
        this.listener = listener;
    }

    public interface b_2 {
    }
}
