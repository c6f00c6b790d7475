// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** loadAds answers on the main thread with as many blank native ads as it asks for. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * Every call gives exactly count blank ads and never fails, unlike the SDK, which fetches over
     * the network, may deliver fewer and can report onAdFailedToLoad.
     */
    public void loadAds(AdRequest request, int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < count; i++) {
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd());
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
