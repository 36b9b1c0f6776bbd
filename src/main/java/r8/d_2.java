/*
 * Dialog that shows its content inside a bottom sheet. The first setContentView or cancel calls
 * d(), which inflates a container with a coordinator and sheet frame and attaches a
 * BottomSheetBehavior, so f, g, h and e stay null until then. Fields i, j and k hold the cancel
 * state shared by setCancelable, setCanceledOnTouchOutside, the outside-touch listener and the
 * accessibility delegate. Field m controls edge-to-edge handling both when content is set and when
 * the window attaches. Callback n cancels the dialog when the sheet reaches state 5.
 */
package r8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnotra.musicmedia.allformatvideoplayer.R;

import j.r_2;

import j9.g_2;

import java.util.concurrent.atomic.AtomicInteger;

import z0.k_2;
import z0.o_2;
import z0.z_2;

public class d_2 extends r_2 {

    public BottomSheetBehavior<FrameLayout> e;
    public FrameLayout h;
    public CoordinatorLayout g;
    public FrameLayout f;
    public boolean i = true;
    public boolean j = true;
    public boolean k;
    public boolean m;
    public BottomSheetBehavior.d_2 l;

    public d_2(Context context, int theme) {
        // The theme is resolved in a static helper because no instance code may run before super.
        super(context, resolveTheme(context, theme));
        c(1);
        // m starts from the theme's enableEdgeToEdge attribute, defaulting to false when it is
        // unset.
        this.m = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);
    }

    // A theme of 0 falls back to the bottomSheetDialogTheme attribute, then to the default style
    private static int resolveTheme(Context context, int theme) {
        if (theme == 0) {
            TypedValue outValue = new TypedValue();
            // Passing true resolves references, so resourceId holds the final style id.
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                theme = outValue.resourceId;
            } else {
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return theme;
    }

    @Override
    public void cancel() {
        // cancel can run before any content was set, so the sheet and behavior are built first.
        if (e == null) {
            d();
        }
        super.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 5 = hidden, 4 = collapsed
        if (e != null && this.e.F == 5) {
            // The null check covers a dialog started without content; otherwise a behavior left in
            // state 5 is moved to 4 through M.
            this.e.M(4);
        }
    }

    // Sets or clears the light status bar flag (0x2000) on API 23+
    public static void e(View view, boolean isLight) {
        // Older API levels leave the view untouched. Example: flags 0x0500 with isLight true
        // become 0x2500, and with isLight false they stay 0x0500.
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = view.getSystemUiVisibility();
            if (isLight) {
                flags |= 8192;
            } else {
                flags &= ~8192;
            }
            view.setSystemUiVisibility(flags);
        }
    }

    /**
     * Builds once and then returns the same container on every call. The sheet frame's behavior
     * receives callback n through B and the current cancelable flag i through K, so flag changes
     * made before this point still apply.
     */
    public final FrameLayout d() {
        if (f == null) {
            f = (FrameLayout) View.inflate(getContext(), R.layout.design_bottom_sheet_dialog, null);
            g = f.findViewById(R.id.coordinator);
            h = f.findViewById(R.id.design_bottom_sheet);
            this.e = BottomSheetBehavior.H(this.h);
            this.e.B(this.n);
            this.e.K(this.i);
        }
        return f;
    }

    /**
     * Ensures the container exists, then inflates layoutResId only when no view was given, so a
     * non-null view wins. It puts the content into the sheet frame h and installs the
     * outside-touch, accessibility and touch handlers. Returns the outer container, which is what
     * the superclass receives.
     */
    public final View f(int layoutResId, View view, ViewGroup.LayoutParams params) {
        d();
        CoordinatorLayout coordinator = this.f.findViewById(R.id.coordinator);
        View result = view;
        if (layoutResId != 0 && result == null) {
            // attachToRoot is false, so the coordinator only supplies layout params; the view is
            // added to h below.
            result = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        if (this.m) {
            // Each inset dispatch replaces the previous f_2 callback on the behavior, so only one
            // padding tracker stays registered.
            o_2.v(this.h, new k_2() {

                @Override
                public z_2 a(View v, z_2 insets) {
                    if (d_2.this.l != null) {
                        d_2.this.e.P.remove(d_2.this.l);
                    }
                    d_2.this.l = new f_2(d_2.this.h, insets);
                    d_2.this.e.B(d_2.this.l);
                    return insets;
                }
            });
        }
        // Earlier content is removed first, so calling setContentView twice keeps only the latest
        // view.
        this.h.removeAllViews();
        if (params == null) {
            this.h.addView(result);
        } else {
            this.h.addView(result, params);
        }
        coordinator.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An outside tap cancels only while the dialog is cancelable and showing, and only
                // if j allows it. The first tap reads j from platform attribute 16843611 (default
                // true), unless setCanceledOnTouchOutside has already set k.
                if (d_2.this.i && isShowing()) {
                    if (!d_2.this.k) {
                        TypedArray a = getContext().obtainStyledAttributes(new int[]{16843611});
                        d_2.this.j = a.getBoolean(0, true);
                        a.recycle();
                        d_2.this.k = true;
                    }
                    if (d_2.this.j) {
                        d_2.this.cancel();
                    }
                }
            }
        });
        o_2.u(this.h, new z0.a_2() {
            @Override
            public void d(View host, a1.b_2 info) {
                a.onInitializeAccessibilityNodeInfo(host, info.a);
                // 1048576 = ACTION_DISMISS
                if (d_2.this.i) {
                    info.a.addAction(1048576);
                    info.a.setDismissable(true);
                    return;
                }
                info.a.setDismissable(false);
            }

            @Override
            public boolean g(View host, int action, Bundle args) {
                // Only action 1048576, and only while the dialog is cancelable, is handled here;
                // every other action goes to the default implementation.
                if (action != 1048576 || !d_2.this.i) {
                    return super.g(host, action, args);
                }
                d_2.this.cancel();
                return true;
            }
        });
        // Consuming every touch on the sheet frame stops taps on empty sheet area from reaching
        // the touch_outside view behind it, so they cannot cancel the dialog.
        this.h.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        return this.f;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            // Edge-to-edge applies only when m is set and the navigation bar is not fully opaque:
            // alpha 0x80 qualifies, 0xFF does not.
            boolean drawEdgeToEdge = this.m && Color.alpha(window.getNavigationBarColor()) < 255;
            FrameLayout frameLayout = this.f;
            if (frameLayout != null) {
                // In that case neither container fits system windows, so content can lay out under
                // the bars.
                frameLayout.setFitsSystemWindows(!drawEdgeToEdge);
            }
            CoordinatorLayout coordinatorLayout = this.g;
            if (coordinatorLayout != null) {
                coordinatorLayout.setFitsSystemWindows(!drawEdgeToEdge);
            }
            if (drawEdgeToEdge) {
                window.getDecorView().setSystemUiVisibility(768);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            int i = Build.VERSION.SDK_INT;
            // Color 0 makes the status bar fully transparent.
            window.setStatusBarColor(0);
            window.addFlags(Integer.MIN_VALUE);
            if (i < 23) {
                window.addFlags(67108864);
            }
            // -1 is MATCH_PARENT for both width and height, so the window covers the screen and
            // the coordinator can fill it.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void setCancelable(boolean cancelable2) {
        super.setCancelable(cancelable2);
        // The behavior is updated only on a real change and only once it exists; otherwise d()
        // applies i when it builds the behavior.
        if (this.i != cancelable2) {
            this.i = cancelable2;
            if (this.e != null) {
                this.e.K(cancelable2);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning cancel-on-outside-touch on also makes the dialog cancelable, but turning it off
        // leaves i as it is. Setting k marks j as explicit, so the outside-touch listener skips
        // its theme lookup.
        if (cancel && !this.i) {
            this.i = true;
        }
        this.j = cancel;
        this.k = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        // All three overloads go through f, so the superclass only ever receives the outer
        // container.
        super.setContentView(f(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(f(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(f(0, view, params));
    }

    /**
     * Adjusts the sheet against c.e() of the stored insets. While the sheet's top is above that
     * value, it pads the sheet down by the difference and applies status bar style a. Otherwise it
     * removes the padding and applies b.
     */
    public static class f_2 extends BottomSheetBehavior.d_2 {
        public final z_2 c;
        public final boolean a;
        public final boolean b;

        public f_2(View forPadding, z_2 insetCompat) {
            int systemUiVisibility;
            this.c = insetCompat;
            boolean z = false;
            // b records whether the view already had flag 0x2000 set, which is only possible on
            // API 23+.
            if (Build.VERSION.SDK_INT >= 23 && (forPadding.getSystemUiVisibility() & 8192) != 0) {
                z = true;
            }
            this.b = z;
            g_2 shapeAppearance = BottomSheetBehavior.H(forPadding).i;
            ColorStateList fillColor;
            if (shapeAppearance != null) {
                fillColor = shapeAppearance.c.d;
            } else {
                AtomicInteger nextId = o_2.a;
                fillColor = forPadding.getBackgroundTintList();
            }
            // a comes from l8.a_2.U applied to the sheet's fill color. The color is taken from the
            // shape, else the background tint, else a plain ColorDrawable background; when none of
            // these exist, a copies b.
            if (fillColor != null) {
                systemUiVisibility = fillColor.getDefaultColor();
            } else if (!(forPadding.getBackground() instanceof ColorDrawable)) {
                this.a = z;
                return;
            } else {
                systemUiVisibility = ((ColorDrawable) forPadding.getBackground()).getColor();
            }
            this.a = l8.a_2.U(systemUiVisibility);
        }

        @Override
        public void a(View bottomSheet, float newOffset) {
            // Both slide and state changes re-run c, so the padding follows the sheet as it moves.
            c(bottomSheet);
        }

        @Override
        public void b(View bottomSheet, int newState) {
            c(bottomSheet);
        }

        public final void c(View sheet) {
            // Example: c.e() 60 and top 20 give a top padding of 40. With top 100 the padding is
            // reset to 0. With top 0 and c.e() 0, neither branch runs.
            if (sheet.getTop() < this.c.e()) {
                d_2.e(sheet, this.a);
                sheet.setPadding(sheet.getPaddingLeft(), this.c.e() - sheet.getTop(), sheet.getPaddingRight(), sheet.getPaddingBottom());
            } else if (sheet.getTop() != 0) {
                d_2.e(sheet, this.b);
                sheet.setPadding(sheet.getPaddingLeft(), 0, sheet.getPaddingRight(), sheet.getPaddingBottom());
            }
        }
    }


    /**
     * Field initializers run right after the super call and before the constructor body, so n is
     * set by the time d() registers it, even though it is declared last.
     */
    public BottomSheetBehavior.d_2 n = new BottomSheetBehavior.d_2() {
        @Override
        public void a(View bottomSheet, float slideOffset) {
        }

        @Override
        public void b(View bottomSheet, int newState) {
            // 5 = hidden
            if (newState == 5) {
                // Reaching state 5 cancels the whole dialog; slide updates in a are ignored.
                d_2.this.cancel();
            }
        }
    };
}
