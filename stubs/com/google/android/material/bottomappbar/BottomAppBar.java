// Stand-in for Material's BottomAppBar (a Toolbar), with the members its animation listeners use:
// R/S = menu and mode animators, W = running-animation count, a0 = pending menu, w = animation end,
// n = inflateMenu, D = menu translation, E = FAB translation for an alignment mode (1 = end).
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public static int d0;
    public Animator R;
    public Animator S;
    public int W;
    public int a0;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void w(BottomAppBar bar) {
        bar.W--;
    }

    public void n(int menuRes) {
        inflateMenu(menuRes);
    }

    // With the FAB docked at the end, the menu moves to the start edge.
    public int D(ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        return fabAttached && fabAlignmentMode == 1 ? -menuView.getLeft() : 0;
    }

    public float E(int fabAlignmentMode) {
        return fabAlignmentMode == 1 ? getMeasuredWidth() / 2f : 0;
    }
}
