package app.nativeads;

import adcore.AdFailure;

import adcore.AdLoadResult;

import provider.ProviderHub.ProviderCallback;
import provider.ProviderItem;

import java.util.List;

/**
 * Provider hook attached to the slot view while a native load runs. Failures and skips are
 * ignored.
 */
public final class ViewCallback extends ProviderCallback {
    public final NativeAdManager manager;

    public ViewCallback(NativeAdManager nativeAdManager, AdSlot adSlot) {
        this.manager = nativeAdManager;
    }

    @Override
    public final void onFailed(AdFailure errorInfo) {
    }

    @Override
    public final void onSkipped() {
    }

    @Override
    public final void onLoaded(AdLoadResult<List<ProviderItem>> adLoadResult) {
        NativeAdManager nativeAdManager = this.manager;
        // A provider load means a skip for the active callback, unless a native ad was already
        // delivered (state 4). State 7 records the skip.
        if (nativeAdManager.getActiveCallback() != null && nativeAdManager.state != 4) {
            nativeAdManager.state = 7;
            ((NativeAdCallback) nativeAdManager.getActiveCallback()).onSkipped();
        }
    }
}
