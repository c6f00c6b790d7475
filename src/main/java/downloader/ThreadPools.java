/*
 * Keeps one lazily built, shared thread pool and an optional main-thread Handler as static state,
 * plus a main-thread check. getExecutor is synchronized, so concurrent first calls build a single
 * pool. A pool whose size has fallen to zero is replaced, and replacing it clears every pending
 * callback on mainHandler.
 */
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {
    public static ThreadPoolExecutor executor = null;
    public static Handler mainHandler = null;

    /**
     * @return blocking queue executor
     */
    public static synchronized ThreadPoolExecutor getExecutor() {
        // Core threads are prestarted below, so a pool reporting size zero has lost all of them,
        // for example after shutdown.
        if (executor == null || executor.getPoolSize() == 0) {
            // Two core threads and at most four; threads above two exit after six idle seconds.
            // Threads beyond the core start only once the 100-slot deque is full, and a task
            // arriving while 4 threads are busy and 100 tasks wait goes to the rejection handler.
            executor = new ThreadPoolExecutor(2, 4, 6L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingDeque<>(100),
                    new NamedThreadFactory(),
                    new LoggingRejectionHandler());
            executor.prestartAllCoreThreads();
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
        }
        return executor;
    }

    /**
     * 是否主线程
     * @return true 主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().equals(Thread.currentThread());
    }


    public static final class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            // The atomic counter starts at 1 and keeps names distinct across concurrent calls.
            Thread t = new Thread(r, "my-thread-" + counter.getAndIncrement());
            t.getName();
            return t;
        }
    }


    public static final class LoggingRejectionHandler implements RejectedExecutionHandler {

        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            r.toString();
        }
    }
}
