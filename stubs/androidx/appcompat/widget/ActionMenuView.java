// Stand-in for androidx.appcompat.widget.ActionMenuView: the platform ActionMenuView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    /**
     * No one-argument constructor, unlike androidx.
     */
    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
