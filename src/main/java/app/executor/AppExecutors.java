/*
 * A singleton giving one cached background pool and helpers that post work to the main thread's
 * looper or check whether the caller is on it.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's executors: posts to the main thread and a background pool (daemon threads).
 */
public final class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    /**
     * Threads are created on demand and reused; as daemon threads they do not keep the process's
     * JVM alive.
     */
    public final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-background");
        thread.setDaemon(true);
        return thread;
    });

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public void postToMain(Runnable runnable) {
        // A new Handler is made for each post, but all of them share the main looper's queue.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void postToMain(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
