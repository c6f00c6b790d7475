package app.nativeads;

import adcore.AdSpec;

/**
 * AdSpec type for native ads. requestAd always fails it.
 */
public final class NativeAdRequest extends AdSpec {
}
