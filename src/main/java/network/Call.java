/*
 * Contract for a request that runs synchronously through execute or asynchronously through
 * enqueue, and that can be cancelled.
 */
package network;

import java.io.IOException;

public interface Call<T> {
    void cancel();

    void enqueue(Callback<T> callback);

    Response<T> execute() throws IOException;

    boolean isCanceled();
}
