/*
 * Wraps a loaded AdView in the shared AdLoadResult type passed to listeners.
 */
package gd;

import com.google.android.gms.ads.AdView;

import adcore.AdLoadResult;

/**
 * A loaded banner view.
 */
public final class BannerResult extends AdLoadResult<AdView> {
    public BannerResult(AdView adView) {
        super(adView);
    }
}
