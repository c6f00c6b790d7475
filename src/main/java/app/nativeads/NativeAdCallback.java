/*
 * Native-ad result callback type that NativeAdManager and its listeners cast listeners to.
 */
package app.nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

import adcore.AdResultCallback;

public abstract class NativeAdCallback implements AdResultCallback<NativeAd> {
}
