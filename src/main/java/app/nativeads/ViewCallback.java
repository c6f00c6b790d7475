/*
 * Provider callback that NativeAdManager.loadAd attaches to a slot's view. Failures and skips are
 * ignored. A provider load sets the manager state to 7 and tells the active callback onSkipped,
 * unless a native ad was already delivered (state 4). The slot argument is not stored.
 */
package app.nativeads;

import adcore.AdFailure;

import adcore.AdLoadResult;

import provider.ProviderHub.ProviderCallback;
import provider.ProviderItem;

import java.util.List;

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
        if (manager.getActiveCallback() != null && manager.state != 4) {
            manager.state = 7;
            ((NativeAdCallback) manager.getActiveCallback()).onSkipped();
        }
    }
}
