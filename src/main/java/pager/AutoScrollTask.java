/*
 * Schedules itself on the main thread's handler; each start cancels any pending run first, so at
 * most one run is queued.
 */
package pager;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

/** Runs the callback once after the current page's interval (from intervals, else the default). */
public class AutoScrollTask implements Runnable {
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Runnable callback;
	public final int interval;
	public SparseIntArray intervals;

	public AutoScrollTask(Runnable callback, int interval) {
		this.callback = callback;
		this.interval = interval;
	}

	public void start(int page) {
		handler.removeCallbacks(this);
		// A per-page override: with intervals mapping page 2 to 5000, start(2) waits 5000 ms and
		// start(3) waits the default.
		handler.postDelayed(this, intervals == null ? interval : intervals.get(page, interval));
	}

	public void stop() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		callback.run();
	}
}
