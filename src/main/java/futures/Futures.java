/*
 * Delivers the outcome of a finished Future to a FutureCallback. getUninterruptibly reads a
 * completed future while deferring interrupts. CallbackRunnable first asks futures implementing
 * InternalFutureFailureAccess for a stored failure. Otherwise it reads the future through
 * getUninterruptibly and routes the result to onSuccess or the failure to onFailure.
 */
package futures;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import l7.InternalFutureFailureAccess;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Futures extends df.GwtFuturesCatchingSpecialization {

    /**
     * 获取已完成的 {@code Future} 的结果；等待期间的中断会被忽略，结束后恢复线程的中断状态。
     *
     * @param future 已完成的 Future
     * @return 异步结果
     * @throws IllegalStateException 如果 {@code future} 尚未完成
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        // Requiring completion up front means get() need not wait; the loop repeats only when
        // get() reports an interrupt.
        if (!future.isDone()) {
            throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future));
        }
        boolean interrupted = false;
        while (true) {
            V result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable e) {
                // The interrupt flag is restored before rethrowing or returning, so callers still
                // see a pending interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    /**
     * 在 Future 完成后把结果或失败交给回调
     */
    public static final class CallbackRunnable<V> implements Runnable {
        public final Future<V> future;
        public final FutureCallback<? super V> callback;

        public CallbackRunnable(ListenableFuture<V> future,
                                FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // A non-null Throwable from tryInternalFastPathGetFailure() goes straight to onFailure without calling get().
            if (future instanceof InternalFutureFailureAccess) {
                InternalFutureFailureAccess fail = (InternalFutureFailureAccess) future;
                Throwable failure = fail.tryInternalFastPathGetFailure();
                if (failure != null) {
                    callback.onFailure(failure);
                    return;
                }
            }
            V result;
            try {
                result = getUninterruptibly(future);

            } catch (ExecutionException e) {
                // Unwrapping gives onFailure the task's own exception.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            // onSuccess runs outside the try, so an exception it throws propagates instead of
            // reaching onFailure.
            callback.onSuccess(result);
        }

        @Override
        public final String toString() {
            return MoreObjects.toStringHelper(CallbackRunnable.class.getSimpleName()).addValue(callback).toString();
        }
    }


}
