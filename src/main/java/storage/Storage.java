/*
 * Static holder for one path string; the private constructor stops instances.
 */
package storage;

/** Paths the app writes under; {@code rootPath} is set at start and ends with a slash. */
public final class Storage {

    public static String rootPath;

    private Storage() {
    }
}
