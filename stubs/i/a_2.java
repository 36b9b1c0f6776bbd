// Stand-in for CameraX Threads/CameraXExecutors (shrunk i.a_2): c() checks the main thread, g() is the main-thread executor.
package i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class a_2 {
    private static final ScheduledExecutorService MAIN = new ScheduledThreadPoolExecutor(0) {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static void c() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not in application's main thread");
    }

    public static ScheduledExecutorService g() {
        return MAIN;
    }
}
