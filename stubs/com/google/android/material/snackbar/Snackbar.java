// Stand-in for Material's Snackbar: a message bar with one action, added at the bottom of the
// nearest content frame. l() is the shrunk name of show(). A LENGTH_INDEFINITE bar stays until its
// action is clicked; a LENGTH_SHORT one goes after 1.5 s.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelnotra.musicmedia.allformatvideoplayer.R;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final Button action;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setId(R.id.snackbar_text);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, -2, 1));
        action = new Button(parent.getContext());
        action.setId(R.id.snackbar_action);
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    // The nearest CoordinatorLayout or the window's content frame, else the outermost FrameLayout.
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    /**
     * Adds the bar at once with no animation, stacking it over any bar already shown, whereas
     * Material queues bars so one shows at a time. Here only LENGTH_SHORT ends on its own, while
     * Material also times out LENGTH_LONG and custom durations.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (duration == LENGTH_SHORT) view.postDelayed(this::dismiss, 1500);
    }

    public void l() {
        show();
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
