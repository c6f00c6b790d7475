/*
 * Wraps the activity's AdCallback for interstitials started by InterstitialManager.showFromStart.
 * It forwards every event to that callback only when the callback is non-null. Clicks and shows
 * are first recorded through AdTracker, using the application context from AdManager and the
 * config's throttle and placement. The config's mode can defer the dialog-shown signal through
 * AdScheduler. Load results, closes, impressions and failures are passed on unchanged.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;


import adcallback.AdCallback;

import adcore.AdFailure;
import adcore.AdLoadResult;
import adcore.AdTracker;

import app.dalvotia.AdManager;

import java.nio.charset.StandardCharsets;

import scheduler.AdScheduler;

import app.ads2.FlagPairRunnable;

public final class InterstitialCallback
extends AdCallback {
    /**
     * The config's mode as copied by showFromStart; only the value 2 changes behaviour, in
     * setDialogShown.
     */
    public final int type;
    /**
     * May be null; each override checks it before forwarding.
     */
    public final AdCallback delegate;
    /**
     * Supplies the dialog and delay for mode 2 and the throttle and placement for tracking.
     */
    public final InterstitialConfig config;
    public final InterstitialManager manager;

    public InterstitialCallback(InterstitialManager interstitialManager, int type, InterstitialConfig interstitialConfig, AdCallback activityAdCallback) {
        this.manager = interstitialManager;
        this.type = type;
        this.config = interstitialConfig;
        this.delegate = activityAdCallback;
    }

    @Override
    public final void setDialogShown(boolean shown) {
        // In mode 2, a true request with a dialog shows that dialog now and hands the delegate
        // call to a FlagPairRunnable run after delayMillis. The direct forward below is then
        // skipped. A false request, or any other mode, forwards at once.
        if (type == 2) {
            Dialog dialog = config.dialog;
            if (dialog != null && shown) {
                dialog.show();
                AdScheduler.getInstance().schedule(new FlagPairRunnable(config, delegate, shown), config.delayMillis);
                return;
            }
        }
        if (delegate != null) {
            delegate.setDialogShown(shown);
        }
    }

    @Override
    public final void onLoaded(@NonNull AdLoadResult<InterstitialAd> result) {
        byte[] data = {-5, 25, 34, -126, -62, 42, -8, 85, -110, 21, 51, -127, -33, 43, -36, 98, -38, 24, 33, -82, -42, 21,
                -42, 80, -42, 18, 50};
        byte[] key = {-78, 119, 86, -25, -80, 89, -71, 49};
        int i = 0;
        int j = 0;
        while (i < 27) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        new String(data, StandardCharsets.UTF_8);
        // The load result is forwarded as is; unlike clicks and shows, no tracking call is made
        // here.
        if (delegate != null) {
            delegate.onLoaded(result);
        }
    }

    @Override
    public final void onAdClicked() {
        Context context = AdManager.INSTANCE.getContext();
        // Tracking runs before the null check, so the click is recorded even when there is no
        // delegate.
        AdTracker.trackClick(context, config.throttle, config.placement);
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public final void onAdImpression() {
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public final void onAdShowed() {
        Context context = AdManager.INSTANCE.getContext();
        // As with clicks, the show is recorded whether or not a delegate exists.
        AdTracker.trackShow(context, config.throttle, config.placement);
        if (delegate != null) {
            delegate.onAdShowed();
        }
    }

    @Override
    public final void onFailed(AdFailure adFailure) {
        if (delegate != null) {
            delegate.onFailed(adFailure);
        }
    }
}
