/*
 * Receives the SDK's interstitial load result for one throttle. Each outcome first goes to
 * whatever callback the manager returns for that throttle, then the throttle's pending entry is
 * cleared. After that, failures go to the manager's notifyFailed, and successes go to the
 * manager's stored loadListener, if any.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcore.AdLoadListener;

import app.dalvotia.Throttle;

public final class LoadCallback
        extends InterstitialAdLoadCallback {
    /**
     * Taken from the request at construction; every manager lookup in this callback uses this
     * throttle object.
     */
    public final Throttle adUnit;
    public final InterstitialManager manager;

    public LoadCallback(InterstitialManager interstitialManager, InterstitialRequest interstitialRequest) {
        this.manager = interstitialManager;
        this.adUnit = interstitialRequest.throttle;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        if (manager.callbackFor(adUnit) != null) {
            manager.callbackFor(adUnit).onAdFailedToLoad(loadAdError);
        }
        // The per-throttle callback sees the error before the pending entry is cleared and the
        // manager is told of the failure.
        manager.clearPending(adUnit);
        manager.notifyFailed(loadAdError);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        if (manager.callbackFor(adUnit) != null) {
            manager.callbackFor(adUnit).onAdLoaded(interstitialAd);
        }
        manager.clearPending(adUnit);
        // The same wrapper type is used for cached results in loadAd, so listeners always receive
        // a LoadedInterstitial.
        LoadedInterstitial loadedInterstitial = new LoadedInterstitial(interstitialAd);
        AdLoadListener adLoadListener = manager.loadListener;
        if (adLoadListener != null) {
            adLoadListener.onLoaded(loadedInterstitial);
        }
        // Cleared after notifying, so a stored listener receives at most one ad through this path.
        manager.loadListener = null;
    }
}
