/*
 * Receives the outcome of a future: either its failure or its result.
 */
package futures;

public interface FutureCallback<V> {
    void onFailure(Throwable throwable);

    void onSuccess(V result);
}
