// Stand-in for AndroidX arch-core TaskExecutor.
package app.taskexecutor;

public abstract class TaskExecutor {
    public abstract void execute(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);
}
