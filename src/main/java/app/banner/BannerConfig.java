/*
 * Mutable settings object with defaults set at construction; callers read and write the fields
 * directly.
 */
package app.banner;

import adcore.ContainerAdConfig;

/**
 * Banner section of the ad settings: whether banner views are put into their containers, how
 * long a shown banner stays before it is reloaded, and whether a failed load is tried again.
 */
public final class BannerConfig extends ContainerAdConfig {
    public boolean enabled = true;
    /**
     * 60000 ms is one minute.
     */
    public long intervalMillis = 60000L;
    public boolean retry = false;

    public boolean canRetry() {
        return retry;
    }
}
