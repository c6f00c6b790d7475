package adcore;

/**
 * Load listener of a full-screen format.
 */
public interface FullScreenLoadListener<T> extends AdLoadListener<T> {
}
