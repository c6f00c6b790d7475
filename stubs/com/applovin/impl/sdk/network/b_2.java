// Plain stand-in for an AppLovin SDK class (SDK not served): called members only, they do nothing.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 p0, d_2 p1, AppLovinPostbackListener p2) {}
    public static void d(b_2 p0) {}
}
