/*
 * Holds the loaded ad handed to onLoaded, in a final field.
 */
package adcore;

/**
 * A loaded ad as the listeners receive it.
 */
public class AdLoadResult<T> {
    public final T value;

    public AdLoadResult(T value) {
        this.value = value;
    }
}
