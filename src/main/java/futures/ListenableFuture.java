/*
 * Extends Future with addListener, which pairs a listener Runnable with an Executor.
 */
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * 可注册完成监听器的 {@link Future}
 */
public interface ListenableFuture<V> extends Future<V> {

    void addListener(Runnable runnable, Executor executor);
}
