/*
 * Adds onSkipped to load listening, for placements a house ad filled.
 */
package adcore;

/**
 * Load listener of a placement; onSkipped when a house ad took the placement instead.
 */
public interface AdResultCallback<T> extends AdLoadListener<T> {
    void onSkipped();
}
