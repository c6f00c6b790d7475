/*
 * Bridges the SDK's full-screen callbacks of one shown interstitial to an optional AdCallback,
 * doing the shared bookkeeping first. Showing stamps the process-wide lastShownAt that
 * intervalPassed checks, and an impression is tracked against the config's unit and placement.
 * Dismiss and show failure both drop the cached ad and reset the unit's state to -1 before the
 * callback hears of it; only dismiss then preloads, and only while the context is still reachable.
 */
package adcore;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

import adcallback.AdCallback;
import app.ads.InterstitialConfig;
import app.ads.InterstitialManager;

/**
 * Passes the events of one shown ad to the show's callback (which may be null). A shown ad is
 * used up: on dismiss or show failure it leaves the cache; a dismissed ad ends the flow as shown
 * and the next ad of the unit is preloaded.
 */
public final class ShowEventForwarder extends FullScreenContentCallback {
    public final InterstitialManager manager;
    public final AdCallback callback;
    public final InterstitialConfig config;
    /**
     * A weak reference does not keep the context alive; get returns null once it is collected.
     */
    public final WeakReference contextRef;

    public ShowEventForwarder(InterstitialManager manager, AdCallback callback, InterstitialConfig config, WeakReference contextRef) {
        this.manager = manager;
        this.callback = callback;
        this.config = config;
        this.contextRef = contextRef;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        BaseAdProvider.lastShownAt = AdTracker.current().timeMillis;
        if (callback != null) {
            callback.onAdShowed();
        }
    }

    @Override
    public void onAdImpression() {
        // The context may already be null here; it is passed on as is.
        AdTracker.trackImpression((Context) contextRef.get(), config.throttle, config.placement);
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.removeAd(config.throttle);
        // State -1 together with the removed ad lets preload start a new load, since preload skips
        // only state 0 or a valid ad.
        config.throttle.setState(-1);
        if (callback != null) {
            callback.onAdClosed();
            callback.setDialogShown(true);
        }
        Context context = (Context) contextRef.get();
        if (context != null) {
            manager.preload(context, config.throttle);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.removeAd(config.throttle);
        config.throttle.setState(-1);
        if (callback != null) {
            // The show error is not passed on; the callback sees a null failure.
            callback.onFailed(null);
            callback.setDialogShown(false);
        }
    }
}
