package listener;

import android.view.View;

/**
 * A tap on a viewer page.
 */
public interface ImageClickListener<A, B, C> {
    void onItemClick(A first, B second, C third, View view);
}
