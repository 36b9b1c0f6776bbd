// Stand-in for Material's NavigationView; a_2 is its item-selected listener type (no member is called).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {

    public interface a_2 {
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
