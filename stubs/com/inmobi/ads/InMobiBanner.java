// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.ads;

import function.BannerCallback;

public class InMobiBanner {
    public static void a(InMobiBanner p0, BannerCallback p1) {}
}
