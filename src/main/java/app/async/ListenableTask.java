/*
 * Runs a callable on a shared cached thread pool and stores its TaskResult once, then notifies
 * listeners on the main thread. The constructor submits the work straight away. When the future
 * finishes, LoadTask.done turns either the value or the failure into a setResult call. setResult
 * stores the volatile result and posts a ResultNotifier for this task through a main-looper
 * Handler. Listener sets keep insertion order and are guarded by the task's own monitor.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A result computed on a background executor.
 */
public final class ListenableTask<T> {
    public final LinkedHashSet
            successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet
            errorListeners = new LinkedHashSet<>(1);
    /**
     * Static, so every task in the process shares one cached pool that creates threads on demand
     * and reuses idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    public volatile TaskResult<T> result = null;

    /**
     * Iterates over a copy of the success set, so a listener that adds or removes listeners inside
     * onResult cannot cause a ConcurrentModificationException. Holding the task's lock keeps other
     * threads from adding listeners during the loop.
     */
    public static void notifyListeners(ListenableTask task, Object value) {
        //noinspection SynchronizeOnThis
        synchronized (task)
        {
            for (Object listener : new ArrayList<>(task.successListeners))
            {
                ((ResultListener) listener).onResult(value);
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ListenableTask(Callable<TaskResult<T>> callable) {
        // Field initialisers run before this body, so the handler already exists if the work
        // finishes and done() calls setResult very quickly.
        executor.execute(new LoadTask(callable));
    }

    /**
     * A listener added after a failure has been stored is called at once with the error, and it is
     * still kept in the set.
     */
    public synchronized void addFailureListener(ResultListener listener) {
        if (result != null && result.error != null) {
            listener.onResult(result.error);
        }

        errorListeners.add(listener);
    }

    public void setResult(@Nullable TaskResult<T> result) {
        // Allows only one assignment. The check reads the current field, so a null argument leaves
        // it unset and does not block a later call.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }

        this.result = result;
        // Posting to the main looper makes listeners run on the main thread, not on the executor
        // thread that computed the value.
        handler.post(new ResultNotifier(this));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ListenableTask() {
        throw null;
    }

    public final class LoadTask extends FutureTask<TaskResult<T>> {

        public LoadTask(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        @Override
        public final void done() {
            if (isCancelled()) {
                // We don't need to use the value if it was cancelled.
                return;
            }

            try {
                // get() does not block here because done() runs after the future has completed. An
                // exception thrown by the callable arrives wrapped in an ExecutionException.
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                // Report the failure as the task's result.
                setResult(new TaskResult<>(e));
            }
        }
    }

}
