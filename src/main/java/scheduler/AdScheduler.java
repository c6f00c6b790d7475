/*
 * Singleton facade over AppExecutors. post and schedule go to the main thread, schedule after a
 * delay in milliseconds, and submit goes to the background executor.
 */
package scheduler;

import app.executor.AppExecutors;

/**
 * Scheduler used by the ad and update code: main-thread posts, background submits, delayed posts.
 */
public final class AdScheduler {

    private static final AdScheduler INSTANCE = new AdScheduler();

    public static AdScheduler getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        AppExecutors.getInstance().postToMain(runnable);
    }

    public void submit(Runnable runnable) {
        AppExecutors.getInstance().backgroundExecutor.execute(runnable);
    }

    public void schedule(Runnable runnable, long delayMs) {
        AppExecutors.getInstance().postToMain(runnable, delayMs);
    }

    /** The scheduler takes work at any time once the process is up. */
    public boolean isReady() {
        // Always true, so callers that check for readiness never wait.
        return true;
    }

    /** Runs the runnable on the main thread. */
    public void readyRun(Runnable runnable) {
        // Same as post.
        post(runnable);
    }
}
