// Stand-in for androidx.activity.OnBackPressedDispatcher: no callbacks are registered, so back runs the fallback.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }

    /** onBackPressed, under its shrunk name. */
    public void a() {
        onBackPressed();
    }
}
