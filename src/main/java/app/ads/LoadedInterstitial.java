/*
 * Wraps a loaded InterstitialAd as the shared AdLoadResult type handed to callbacks and listeners.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcore.AdLoadResult;

public final class LoadedInterstitial extends AdLoadResult<InterstitialAd> {
    public LoadedInterstitial(InterstitialAd interstitialAd) {
        super(interstitialAd);
    }
}
