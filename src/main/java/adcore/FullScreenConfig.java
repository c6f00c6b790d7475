/*
 * Settings section whose one shown requirement is a load timeout from getTimeout.
 */
package adcore;

/**
 * Settings section of a full-screen format.
 */
public abstract class FullScreenConfig implements AdFormatConfig {
    public abstract long getTimeout();
}
