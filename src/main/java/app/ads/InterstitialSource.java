/*
 * The listener type for InterstitialAd load results; loadAd casts its listener argument to it.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcore.FullScreenLoadListener;

public abstract class InterstitialSource
implements FullScreenLoadListener<InterstitialAd> {
}
