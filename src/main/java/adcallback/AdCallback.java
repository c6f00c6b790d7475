/*
 * Gives every event of one interstitial show an empty default, so a subclass overrides only the
 * events it needs. ShowEventForwarder calls setDialogShown with true after a dismissed ad and
 * false after a failed show.
 */
package adcallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcore.AdEventListener;
import adcore.AdFailure;
import adcore.AdLoadResult;

/**
 * Callback of one full-screen show; every event is optional. setDialogShown(shown) ends the flow.
 */
public abstract class AdCallback implements AdEventListener<InterstitialAd> {
    @Override
    public void onLoaded(AdLoadResult<InterstitialAd> result) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onFailed(AdFailure failure) {
    }

    /**
     * Left empty here, so a close or a failed show ends nothing unless a subclass overrides this.
     */
    @Override
    public void setDialogShown(boolean shown) {
    }
}
