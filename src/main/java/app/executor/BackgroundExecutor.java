/*
 * Hands Runnables to one cached thread pool shared through a single instance; get and getInstance
 * return the same object.
 */
package app.executor;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread on a shared pool. */
public class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    /**
     * A cached pool reuses idle threads and starts a new one when none is idle, so the thread
     * count has no bound.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor get() {
        return INSTANCE;
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * True only when called on the main thread.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
