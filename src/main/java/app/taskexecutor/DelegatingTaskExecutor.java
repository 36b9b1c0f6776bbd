/*
 * Task executor whose three operations forward to a replaceable delegate, which starts as a
 * DefaultTaskExecutor. A static Executor resolves the singleton on each call, so work sent through
 * it follows any later change of delegate.
 */
package app.taskexecutor;

import java.util.concurrent.Executor;

// Singleton that hands every task to its delegate executor.
public class DelegatingTaskExecutor extends TaskExecutor {

    /**
     * Both fields start as the same DefaultTaskExecutor; delegate is public and can be swapped,
     * while defaultDelegate keeps the original.
     */
    public TaskExecutor defaultDelegate;
    public TaskExecutor delegate;

    /**
     * Volatile so a thread that skips the lock in getInstance sees a fully constructed instance.
     */
    public static volatile DelegatingTaskExecutor sInstance;

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    /**
     * The first check avoids locking once the instance exists; the second, inside the lock, stops
     * two racing threads from creating two instances.
     */
    public static DelegatingTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (DelegatingTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new DelegatingTaskExecutor();
            }
        }
        return sInstance;
    }

    public static final Executor sDelegateExecutor =
            new Executor() {
                @Override
                public void execute(Runnable command) {
                    // Looks up the singleton's current delegate on every call rather than
                    // capturing it once.
                    getInstance().delegate.execute(command);
                }
            };

    public DelegatingTaskExecutor() {
        delegate = defaultDelegate = new DefaultTaskExecutor();
    }
}
