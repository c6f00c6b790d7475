/*
 * Singleton that loads Google Mobile Ads native ads into view slots and hands them to callbacks.
 * loadAd registers each slot and its callback under a key while holding the base class lock, then
 * does one of four things: it reuses a cached ad whose status is loaded (1), joins a load already
 * running (status 0) by parking new listeners, starts a fresh AdLoader whose NativeLoadListener
 * finishes the flow, or fails. The public state field is shared with ViewCallback. 4 means a
 * native ad reached the callback, and ViewCallback sets 7 and reports a skip when a provider load
 * arrives before that. requestAd never fetches anything and only reports failure.
 */
package app.nativeads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.dalvotia.AdManager;
import app.dalvotia.Throttle;

import adcore.AdLoadListener;
import adcore.AdLoadRequest;
import adcore.AdFormatConfig;
import adcore.AdSpec;
import adcore.AdTracker;
import adcore.BaseContainerAdManager;

import provider.ProviderHub;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class NativeAdManager extends BaseContainerAdManager {

    /**
     * Single shared instance that every load goes through.
     */
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdManager instance = new NativeAdManager();
    /**
     * Load listeners parked per throttle while a load for that throttle is already running; a
     * fresh load removes the entry.
     */
    public final HashMap<Throttle, NativeAd.OnNativeAdLoadedListener> listeners = new HashMap<>();
    /**
     * Delivery marker shared with ViewCallback. It starts at -1, is set to 4 once a native ad is
     * handed to a callback, and is set to 7 by ViewCallback when it skips.
     */
    public int state = -1;

    /**
     * Native section of the global AdManager settings; getFormatConfig returns this same object.
     */
    public static NativeAdConfig getSettings() {
        return AdManager.INSTANCE.getSettings().nativeAd;
    }

    /**
     * Expects an AdSlot request and a NativeAdCallback listener; other types fail the casts with
     * ClassCastException, while nulls pass the casts and are checked below.
     */
    @Override
    public final void loadAd(Context context, AdLoadRequest adLoadRequest, @Nullable AdLoadListener adLoadListener) {
        AdSlot adSlot = (AdSlot) adLoadRequest;
        NativeAdCallback nativeAdCallback = (NativeAdCallback) adLoadListener;
        // When ads are not allowed, the slot's view is hidden (8 is View.GONE) and the callback
        // gets a failure with no details.
        if (!AdManager.INSTANCE.isAllowed()) {
            if (adSlot != null && adSlot.getView() != null) {
                adSlot.getView().setVisibility(8);
            }
            if (nativeAdCallback != null) {
                nativeAdCallback.onFailed(null);
            }
        } else if (adSlot != null && adSlot.getView() != null) {
            Object tag = adSlot.getView().getTag();
            // A null tag or one that prints as empty counts as untagged, and only such slots get
            // key state 1 below.
            boolean untagged = tag == null || tag.toString().isEmpty();
            // Held weakly so the load and its listeners do not keep the caller's Context
            // reachable.
            WeakReference weakReference = new WeakReference<>(context);
            String key = keyFor(adSlot);
            // A key that is already pending returns here with no reply to the callback.
            synchronized (lock) {
                if (isPending(key)) {
                    return;
                }
                if (untagged) {
                    setState(key, 1);
                }
                getSettings().getClass();
                // The first callback registered for a key is kept, so a later call with the same
                // key is served through that earlier callback rather than its own. The stored
                // callback also becomes the active one that ViewCallback checks.
                if (getCallback(key) == null) {
                    registerCallback(key, nativeAdCallback);
                }
                setActiveCallback(getCallback(key));
                storeSlot(key, adSlot);
                bindKey(adSlot.throttle, key);
                // Preloads are not tracked as requests, and cache hits for them are not tracked as
                // shows either.
                if (!adSlot.preload) {
                    AdTracker.trackRequest((Context) weakReference.get(), adSlot.throttle, adSlot.placement);
                }
                updateView(adSlot.getView());
            }
            // When enabled, the throttle name, which is used below as the ad unit id, is replaced.
            // The new string comes from XOR-ing the 38 bytes with the 8-byte mask, repeated so
            // that the mask index wraps to 0 after 7.
            if (AdManager.INSTANCE.isEnabled()) {
                byte[] bytes = {104, -28, 74, -38, 71, 111, -47, -11, 126, -25, 74, -120, 14, 43, -52, -73, 62, -77, 87, -126, 14, 38, -56, -73, 62, -79, 83, -108, 5, 45, -56, -78, 61, -68, 81, -118, 6, 47};
                byte[] mask = {11, -123, 103, -69, 55, 31, -4, -123};
                int m = 0;
                for (int i = 0; i < 38; i++) {
                    if (m >= 8) {
                        m = 0;
                    }
                    bytes[i] = (byte) (bytes[i] ^ mask[m]);
                    m++;
                }
                adSlot.throttle.name = new String(bytes, StandardCharsets.UTF_8);
            }
            // A load goes ahead only while the Context is still reachable and an ad unit name is
            // set. Otherwise the throttle is marked failed (2) and the callback fails.
            if (weakReference.get() != null && !TextUtils.isEmpty(adSlot.throttle.name)) {
                // If the provider reports a load before state reaches 4, ViewCallback tells the
                // active callback onSkipped; delivery of a native ad detaches it.
                ProviderHub.INSTANCE.attach(adSlot.getView(), new ViewCallback(this, adSlot));
                NativeAd nativeAd = (NativeAd) getNativeAd(adSlot.throttle);
                getSettings().getClass();
                // A cached ad is reused only if it is not expired and the slot is not flagged for
                // reload.
                if (nativeAd != null && !isExpired(adSlot) && !adSlot.reload) {
                    Throttle throttle = adSlot.throttle;
                    // A cached ad is only reused while its status is neither failed (2) nor unset (-1)
                    if (getStatus(throttle) != 2 && getStatus(throttle) != -1) {
                        // Only status 1 delivers the cached ad. Any other allowed status, such as
                        // 0 while a load is running, returns without delivering and without
                        // starting a new load.
                        if (getCallback(key) != null && getStatus(adSlot.throttle) == 1) {
                            if (!adSlot.preload) {
                                AdTracker.trackShow((Context) weakReference.get(), adSlot.throttle, adSlot.placement);
                            }
                            // With nothing prepared for this throttle, the key's cache entry is
                            // evicted and the next ad is prepared before the current one is handed
                            // out.
                            if (preparedAds.get(adSlot.throttle) == null) {
                                evictAd(key);
                                prepareNext((Context) weakReference.get(), adSlot, nativeAdCallback);
                            }
                            // Set before onLoaded so that a later provider load no longer triggers
                            // a skip.
                            this.state = 4;
                            ((NativeAdCallback) getCallback(key)).onLoaded(new NativeAdResult(nativeAd));
                            ProviderHub.INSTANCE.detach(adSlot.getView());
                            updateView(adSlot.getView());
                        }
                        return;
                    }
                }
                // A real request records a pending impression as FALSE, while a preload drops any
                // pending entry.
                if (!adSlot.preload) {
                    this.pendingImpressions.put(adSlot.throttle, Boolean.FALSE);
                } else {
                    this.pendingImpressions.remove(adSlot.throttle);
                }
                // Both flags are cleared, so the slot's next call uses the cache path normally.
                adSlot.reload = false;
                adSlot.preload = false;
                adSlot.throttle.getClass();
                NativeAdListener adListener = new NativeAdListener(this, adSlot, nativeAdCallback, weakReference);
                NativeLoadListener nativeLoadListener = new NativeLoadListener(this, adSlot, nativeAdCallback, weakReference);
                synchronized (lock) {
                    // Status 0 means a load for this throttle is already running. The new
                    // listeners are attached to it, and no second AdLoader is built.
                    if (!adSlot.reload && getStatus(adSlot.throttle) == 0) {
                        byte[] bytes = {44, -13, 47, 72, -61, -69, -128, -85, 66, -2, 52, 64, -47, -97, -91, -11, 66, -34, 20, 96, -15, -105, -113, -120};
                        byte[] mask = {98, -110, 91, 33, -75, -34, -63, -49};
                        int m = 0;
                        for (int i = 0; i < 24; i++) {
                            if (m >= 8) {
                                m = 0;
                            }
                            bytes[i] = (byte) (bytes[i] ^ mask[m]);
                            m++;
                        }
                        new String(bytes, StandardCharsets.UTF_8);
                        setAdListener(adSlot.throttle, adListener);
                        this.listeners.put(adSlot.throttle, nativeLoadListener);
                        return;
                    }
                    // Otherwise any stored ad is cleared and the status is set to 0 while still
                    // under the lock. A concurrent call for the same throttle then takes the
                    // parking branch above.
                    clearAd(adSlot.throttle);
                    setAdStatus(adSlot.throttle, 0);
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The load start time is kept on the throttle.
                adSlot.throttle.totalMillis = currentTimeMillis;
                // Listeners parked for an earlier load are dropped because this call starts a
                // fresh one.
                this.listeners.remove(adSlot.throttle);
                byte[] bytes = {-66, -118, -6, 126, -39, 20, 127, -50, -48, -121, -31, 118, -53, 48, 90};
                byte[] mask = {-16, -21, -114, 23, -81, 113, 62, -86};
                int m = 0;
                for (int i = 0; i < 15; i++) {
                    if (m >= 8) {
                        m = 0;
                    }
                    bytes[i] = (byte) (bytes[i] ^ mask[m]);
                    m++;
                }
                new String(bytes, StandardCharsets.UTF_8);
                markLoading(adSlot.throttle);
                evictAd(key);
                Context loaderContext = (Context) weakReference.get();
                String adUnitId = adSlot.throttle.name;
                // One ad is requested for the throttle's ad unit id with a 60000 ms (60 s) HTTP
                // timeout. NativeLoadListener receives the ad, and NativeAdListener gets the ad
                // events.
                AdLoader.Builder builder = new AdLoader.Builder(loaderContext, adUnitId);
                builder.forNativeAd(nativeLoadListener);
                builder.withNativeAdOptions(null);
                AdLoader adLoader = builder.withAdListener(adListener).build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                getSettings().getClass();
                adLoader.loadAds(requestBuilder.setHttpTimeoutMillis(60000).build(), 1);
            } else {
                setAdStatus(adSlot.throttle, 2);
                if (nativeAdCallback != null) {
                    nativeAdCallback.onFailed(null);
                }
            }
        } else {
            // With no slot or no view, a string is only built from these bytes and the 8-byte
            // mask. The callback gets no reply.
            byte[] bytes = {-7, -1, -88, 27, -127, 61, -82, -16, -1, -74, -82, 13, -88, 111, -81, -22, -5, -74, -81, 9, -26, 33, -76, -23, -29, -73};
            byte[] mask = {-113, -106, -51, 108, -58, 79, -63, -123};
            int m = 0;
            for (int i = 0; i < 26; i++) {
                if (m >= 8) {
                    m = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ mask[m]);
                m++;
            }
            new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /**
     * Casts the spec to NativeAdRequest and reports a failure with no details to any callback
     * given; no ad is fetched.
     */
    @Override
    public final void requestAd(AdSpec adSpec, @Nullable BaseContainerAdManager.RequestCallback adCallback) {
        NativeAdRequest nativeAdRequest = (NativeAdRequest) adSpec;
        AdManager.INSTANCE.isAllowed();
        if (adCallback != null) {
            adCallback.onFailed(null);
        }
    }

    @Override
    public final int getLoadTimeout() {
        throw null;
    }

    /**
     * Returns the native settings, which NativeLoadListener reads as a ContainerAdConfig.
     */
    @Override
    public final AdFormatConfig getFormatConfig() {
        return getSettings();
    }
}
