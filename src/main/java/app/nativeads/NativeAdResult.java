package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

import adcore.AdLoadResult;

/**
 * Wraps a loaded NativeAd so callbacks receive it through the shared AdLoadResult type.
 */
public final class NativeAdResult extends AdLoadResult<NativeAd> {
    public NativeAdResult(NativeAd nativeAd) {
        super(nativeAd);
    }
}
