// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A blank interstitial: load answers on the main thread with an ad that shows nothing; show
 * reports shown and impression at once, then dismissed on the main thread.
 */
public class InterstitialAd {
    public boolean immersive;
    public int shows;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // This always succeeds on a later main-loop turn, while the SDK can call onAdFailedToLoad
        // instead.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setImmersiveMode(boolean immersive) { this.immersive = immersive; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) {
        shows++;
        FullScreenContentCallback cb = callback;
        if (cb == null) return;
        cb.onAdShowedFullScreenContent();
        cb.onAdImpression();
        // The dismissal comes without any user action, unlike the SDK, which waits for the user to
        // close the ad.
        new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
    }
}
