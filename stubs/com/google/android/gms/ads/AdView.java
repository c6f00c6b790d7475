// Plain stand-in for Google Mobile Ads (not served here): no network, no real ad; only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A blank placeholder view: loadAd reports a load on the main thread and shows nothing; like the SDK, it needs a size and unit first. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) { adSize = size; }

    public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(String id) { adUnitId = id; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("ad size and ad unit id are needed before loadAd");
        }
        // This always reports a load and never onAdFailedToLoad, which the SDK can call, and the
        // request is ignored.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void resume() { paused = false; }

    public void pause() { paused = true; }

    public void destroy() { adListener = null; }
}
