/*
 * Native ad settings that add a retry flag to ContainerAdConfig; the flag is off by default and is
 * read through isRetryEnabled.
 */
package app.nativeads;

import adcore.ContainerAdConfig;

/**
 * Native section of the ad settings: whether a failed load is tried again.
 */
public final class NativeAdConfig extends ContainerAdConfig {
    public boolean retry = false;

    public boolean isRetryEnabled() {
        return retry;
    }
}
