// Stand-in for androidx.recyclerview.widget.LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, unlike AndroidX.
        super(orientation);
    }
}
