/*
 * Reacts to the lifecycle events of one native ad load from the Google Mobile Ads SDK. Every
 * handler rebuilds the cache key from the throttle captured at construction and reads the callback
 * and slot the manager stores under that key. A click, or the first impression of a request, is
 * sent to AdTracker. A failure marks the throttle failed, may start one reload, drops the pending
 * impression and notifies the registered callback. The context is held weakly and may be gone by
 * the time an event arrives.
 */
package app.nativeads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.dalvotia.Throttle;

import adcore.AdEntryBase;
import adcore.AdFailure;
import adcore.AdLoadListener;
import adcore.AdTracker;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * AdMob lifecycle listener for one load. Each event looks up the callback and slot registered
 * under the throttle's cache key and falls back to the slot it was built with.
 */
public final class NativeAdListener extends AdListener {
    public final NativeAdManager manager;
    public final AdSlot slot;
    public final NativeAdCallback callback;
    /**
     * Held weakly so a pending ad does not keep the context alive; every use must cope with get()
     * returning null.
     */
    public final WeakReference contextRef;
    public final Throttle throttle;

    /**
     * Built for each load with the manager that made it; adSlot is the fallback whenever no slot
     * is stored under the key.
     */
    public NativeAdListener(NativeAdManager nativeAdManager, AdSlot adSlot, NativeAdCallback nativeAdCallback, WeakReference weakReference) {
        this.manager = nativeAdManager;
        this.slot = adSlot;
        this.callback = nativeAdCallback;
        this.contextRef = weakReference;
        // Captured once so every cache-key lookup uses this request's throttle.
        this.throttle = adSlot.throttle;
    }

    @Override
    public final void onAdClicked() {
        NativeAdManager nativeAdManager = this.manager;
        String tag = nativeAdManager.tag;
        byte[] bytes = {112, 8, 103, -20, -38, -19, -107, -70, 30, 6, 125, -60, -56, -53, -72, -73, 93, 2, 118, -31};
        byte[] mask = {62, 105, 19, -123, -84, -120, -44, -34};
        int m = 0;
        for (int i = 0; i < 20; i++) {
            if (m >= 8) {
                m = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ mask[m]);
            m++;
        }
        new String(bytes, StandardCharsets.UTF_8);
        // The key depends only on this.throttle, so every handler of this listener looks up the
        // same entries.
        String cacheKey = nativeAdManager.getCacheKey(this.throttle);
        NativeAdCallback nativeAdCallback = (NativeAdCallback) nativeAdManager.getCallback(cacheKey);
        // Prefer the slot stored for the key, since a later loadAd may have replaced it.
        AdEntryBase slot = (AdSlot) nativeAdManager.getSlot(cacheKey);
        if (slot == null) {
            slot = this.slot;
        }
        // The context may have been collected by now, so get() can hand trackClick a null.
        AdTracker.trackClick((Context) this.contextRef.get(), slot.throttle, slot.placement);
        NativeAdManager.getSettings().getClass();
    }

    @Override
    public final void onAdClosed() {
        NativeAdManager nativeAdManager = this.manager;
        String tag = nativeAdManager.tag;
        byte[] bytes = {-86, -59, -46, 84, 79, 53, 6, -22, -60, -53, -56, 124, 93, 19, 43, -31, -105, -63, -62, 29};
        byte[] mask = {-28, -92, -90, 61, 57, 80, 71, -114};
        int m = 0;
        for (int i = 0; i < 20; i++) {
            if (m >= 8) {
                m = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ mask[m]);
            m++;
        }
        new String(bytes, StandardCharsets.UTF_8);
        NativeAdManager.getSettings().getClass();
        NativeAdCallback nativeAdCallback = (NativeAdCallback) nativeAdManager.getCallback(nativeAdManager.getCacheKey(this.throttle));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeAdManager nativeAdManager = this.manager;
        String tag = nativeAdManager.tag;
        byte[] bytes = {-1, 127, 69, -100, -19, 93, 104, 121, -111, 113, 95, -76, -1, 126, 72, 116, -35, 123, 85, -95, -12, 116, 70, 124, -43};
        byte[] mask = {-79, 30, 49, -11, -101, 56, 41, 29};
        int m = 0;
        for (int i = 0; i < 25; i++) {
            if (m >= 8) {
                m = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ mask[m]);
            m++;
        }
        new String(bytes, StandardCharsets.UTF_8);
        String cacheKey = nativeAdManager.getCacheKey(this.throttle);
        // Looked up before reloadAd runs, so the failure goes to whatever callback is registered
        // under the key at the moment of failure.
        AdLoadListener nativeAdCallback = (NativeAdCallback) nativeAdManager.getCallback(cacheKey);
        // Falls back to this.slot when the key has no entry, so the status, retry and cleanup
        // steps below always have a throttle to act on.
        AdSlot slot = (AdSlot) nativeAdManager.getSlot(cacheKey);
        if (slot == null) {
            slot = this.slot;
        }
        // Status 2 (failed) stops loadAd from reusing a cached ad for this throttle until a new
        // load resets it.
        nativeAdManager.setAdStatus(slot.throttle, 2);
        // Retry only with a non-empty ad unit id, a live context and retries enabled in settings.
        if (!TextUtils.isEmpty(slot.throttle.name)) {
            Reference contextRef = this.contextRef;
            // Example: with a non-empty unit name but retry turned off, no reload starts and only
            // the status, cleanup and callback steps run.
            if (contextRef.get() != null && NativeAdManager.getSettings().isRetryEnabled()) {
                // markLoading comes before reloadAd, so the throttle is flagged before the new
                // request is sent.
                nativeAdManager.markLoading(slot.throttle);
                // The reload gets the application context, which outlives any screen the weak
                // reference may point to.
                Context applicationContext = ((Context) contextRef.get()).getApplicationContext();
                loadAdError.getCode();
                loadAdError.getDomain();
                loadAdError.getMessage();
                // The retry reuses the original callback, not the one looked up by key.
                nativeAdManager.reloadAd(applicationContext, slot, cacheKey, this.callback);
            }
        }
        // Clearing the pending entry keeps a late onAdImpression from tracking this failed load.
        nativeAdManager.pendingImpressions.remove(slot.throttle);
        NativeAdManager.getSettings().getClass();
        // The callback may be unregistered. AdFailure is built only for a non-null error.
        if (nativeAdCallback != null) {
            nativeAdCallback.onFailed(loadAdError == null ? null : new AdFailure(loadAdError));
        }
    }

    @Override
    public final void onAdImpression() {
        NativeAdManager nativeAdManager = this.manager;
        String tag = nativeAdManager.tag;
        byte[] bytes = {104, -97, 48, 1, 25, 43, -36, -78, 6, -111, 42, 41, 11, 7, -16, -90, 84, -101, 55, 27, 6, 33, -13};
        byte[] mask = {38, -2, 68, 104, 111, 78, -99, -42};
        int m = 0;
        for (int i = 0; i < 23; i++) {
            if (m >= 8) {
                m = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ mask[m]);
            m++;
        }
        new String(bytes, StandardCharsets.UTF_8);
        String cacheKey = nativeAdManager.getCacheKey(this.throttle);
        NativeAdCallback nativeAdCallback = (NativeAdCallback) nativeAdManager.getCallback(cacheKey);
        AdEntryBase slot = (AdSlot) nativeAdManager.getSlot(cacheKey);
        if (slot == null) {
            slot = this.slot;
        }
        // The map lives on the manager and is keyed by throttle, so every listener built for the
        // same throttle shares it.
        HashMap<Throttle, Boolean> hashMap = nativeAdManager.pendingImpressions;
        // Tracks at most one impression per request. Non-preload loadAd stores FALSE and this
        // removes it, so repeats and preloads, which have no entry, skip tracking.
        if (hashMap.get(slot.throttle) != null && Boolean.FALSE.equals(hashMap.get(slot.throttle))) {
            // The entry is removed before trackImpression runs, so the one-per-request rule still
            // holds if tracking throws.
            hashMap.remove(slot.throttle);
            AdTracker.trackImpression((Context) this.contextRef.get(), slot.throttle, slot.placement);
        }
        NativeAdManager.getSettings().getClass();
    }

    /**
     * Success is handled by NativeLoadListener, registered through forNativeAd.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        NativeAdManager nativeAdManager = this.manager;
        String tag = nativeAdManager.tag;
        byte[] bytes = {-5, -90, -66, -119, 125, 32, -74, 100, -107, -88, -92, -95, 111, 10, -121, 101, -37, -94, -82};
        byte[] mask = {-75, -57, -54, -32, 11, 69, -9, 0};
        int m = 0;
        for (int i = 0; i < 19; i++) {
            if (m >= 8) {
                m = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ mask[m]);
            m++;
        }
        new String(bytes, StandardCharsets.UTF_8);
        NativeAdManager.getSettings().getClass();
        NativeAdCallback nativeAdCallback = (NativeAdCallback) nativeAdManager.getCallback(nativeAdManager.getCacheKey(this.throttle));
    }
}
