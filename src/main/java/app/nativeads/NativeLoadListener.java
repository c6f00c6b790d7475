/*
 * Finishes a native load started by NativeAdManager.loadAd. When AdLoader delivers an ad, the
 * listener marks the throttle loaded, stores the ad and hands it to the callback registered under
 * the throttle's key. It then evicts that key and asks the manager to prepare the next ad. The
 * slot, callback and weak Context captured at construction serve as fallbacks, because the
 * manager's stored slot and callback for the key take precedence.
 */
package app.nativeads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import app.dalvotia.Throttle;

import adcore.AdLoadListener;
import adcore.ContainerAdConfig;

import provider.ProviderHub;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager manager;
    public final AdSlot slot;
    public final NativeAdCallback callback;
    public final WeakReference contextRef;
    /**
     * Captured at construction; when the ad arrives it is used to look up the cache key.
     */
    public final Throttle throttle;

    public NativeLoadListener(NativeAdManager nativeAdManager, AdSlot adSlot, NativeAdCallback nativeAdCallback, WeakReference weakReference) {
        this.manager = nativeAdManager;
        this.slot = adSlot;
        this.callback = nativeAdCallback;
        this.contextRef = weakReference;
        this.throttle = adSlot.throttle;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        NativeAdManager nativeAdManager = this.manager;
        String cacheKey = nativeAdManager.getCacheKey(this.throttle);
        AdLoadListener nativeAdCallback = (NativeAdCallback) nativeAdManager.getCallback(cacheKey);
        AdSlot slot = (AdSlot) nativeAdManager.getSlot(cacheKey);
        // Falls back to the slot captured here when the manager no longer holds one for the key.
        if (slot == null) {
            slot = this.slot;
        }
        // An empty key means the throttle is no longer bound. The ad is then not stored, and no
        // callback is made.
        if (!TextUtils.isEmpty(cacheKey)) {
            slot.throttle.startedAt = System.currentTimeMillis();
            // Status 1 is the only status in which loadAd hands this ad out from the cache.
            nativeAdManager.setAdStatus(slot.throttle, 1);
            synchronized (nativeAdManager) {
                ((ContainerAdConfig) nativeAdManager.getFormatConfig()).getClass();
                nativeAdManager.putAd(slot.throttle, nativeAd);
            }
            byte[] bytes = {-103, 2, 22, -10, -30, 13, 39, -11, -9, 12, 12, -34, -16, 36, 9, -16, -77, 6, 6};
            byte[] mask = {-41, 99, 98, -97, -108, 104, 102, -111};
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
            // Setting 4 stops ViewCallback from reporting a skip after this delivery.
            nativeAdManager.state = 4;
            // The callback registered under the key is notified, which may differ from the
            // captured one that prepareNext receives.
            if (nativeAdCallback != null) {
                NativeAdResult nativeAdResult = new NativeAdResult(nativeAd);
                System.currentTimeMillis();
                nativeAdCallback.onLoaded(nativeAdResult);
            }
            nativeAdManager.evictAd(cacheKey);
            // The next ad is prepared with the application Context, and only while the original
            // Context is still reachable.
            if (contextRef.get() != null) {
                nativeAdManager.prepareNext(((Context) contextRef.get()).getApplicationContext(), slot, this.callback);
            }
            ProviderHub.INSTANCE.detach(this.slot.getView());
            nativeAdManager.updateView(this.slot.getView());
        }
    }
}
