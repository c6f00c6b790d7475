// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import java.util.Map;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class gc {
    public static void g(AppLovinAdViewEventListener p0, AppLovinAd p1, AppLovinAdView p2) {}
    public static void i(boolean p0, MaxAdListener p1, MaxAd p2) {}
    public static void I(AppLovinAdViewEventListener p0, AppLovinAd p1, AppLovinAdView p2) {}
    public static void j(AppLovinAdRewardListener p0, AppLovinAd p1, Map p2) {}
    public static void G(AppLovinBidTokenCollectionListener p0, String p1) {}
    public static void E(AppLovinAdDisplayListener p0, AppLovinAd p1) {}
}
