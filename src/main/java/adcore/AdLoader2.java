package adcore;

/**
 * Load listener of a full-screen format.
 */
public interface AdLoader2<T> extends AdLoadListener<T> {
}
