// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;
import androidx.arch.core.util.Function;

public class AppLovinNativeAdImpl {
    public static Object x(tl p0) { return null; }
    public static Object y(Function p0, tl p1) { return null; }
    public static Object b(AppLovinNativeAdImpl p0, tl p1) { return null; }
}
