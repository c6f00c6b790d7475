package adcore;

/**
 * Settings section of a full-screen format.
 */
public abstract class AdTypeBase implements AdProvider {
    public abstract long getTimeout();
}
