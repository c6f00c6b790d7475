package app.nativeads;

import adcore.BannerStore;

/**
 * Native section of the ad settings: whether a failed load is tried again.
 */
public final class NativeAdConfig extends BannerStore {
    public boolean retry = false;

    public boolean isRetryEnabled() {
        return retry;
    }
}
