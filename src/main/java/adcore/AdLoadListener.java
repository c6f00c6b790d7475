/*
 * Receives one load's outcome as a loaded result or a failure, which may be null.
 */
package adcore;

/**
 * Hears the outcome of one load.
 */
public interface AdLoadListener<T> {
    void onLoaded(AdLoadResult<T> result);

    void onFailed(AdFailure failure);
}
