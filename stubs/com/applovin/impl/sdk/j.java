// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk.SdkInitializationListener;

public class j {
    public static void h(j p0) {}
    public static void p(j p0) {}
    public static void q(j p0, SdkInitializationListener p1) {}
}
