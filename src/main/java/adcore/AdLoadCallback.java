/*
 * Receives the SDK's answer for one interstitial unit and records it on the manager's cache and on
 * the unit's Throttle before telling the request's source. The Throttle is taken from the request
 * at construction, so the callback keeps reporting to that unit even if the request's field
 * changes later. The ad is cached and the state set to 1 before source.onLoaded runs, so code
 * reacting in onLoaded already sees the unit as loaded.
 */
package adcore;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

import app.ads.InterstitialManager;
import app.ads.InterstitialRequest;
import app.ads.InterstitialSource;
import app.ads.LoadedInterstitial;
import app.dalvotia.Throttle;

/**
 * The SDK result of one unit's load: a loaded ad is cached under the unit (state 1, its lifetime
 * starts) and handed to the request's listener; a failure sets state 2.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;
    public final Throttle throttle;
    public final WeakReference<Context> contextRef;
    public final InterstitialSource source;

    public AdLoadCallback(InterstitialManager manager, InterstitialRequest request, WeakReference<Context> contextRef, InterstitialSource source) {
        this.manager = manager;
        this.throttle = request.throttle;
        this.contextRef = contextRef;
        this.source = source;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.putAd(throttle, ad);
        throttle.setState(1);
        // Without a source the result is only cached.
        if (source != null) {
            source.onLoaded(new LoadedInterstitial(ad));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        throttle.setState(2);
        if (source != null) {
            // A null SDK error reaches the source as a null failure, meaning no ad without an
            // error.
            source.onFailed(error == null ? null : new AdFailure(error));
        }
    }
}
