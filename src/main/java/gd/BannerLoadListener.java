/*
 * Three-way outcome callback for a banner load. onError's argument may be null, so implementations
 * must check it before use.
 */
package gd;

import adcore.AdFailure;

/**
 * Hears one banner placement: onLoaded with the loaded banner, onError when none came (null
 * without an SDK error), onComplete when a house ad took the placement.
 */
public interface BannerLoadListener {
    void onLoaded(BannerResult result);

    void onError(AdFailure failure);

    void onComplete();
}
