// Plain stand-in for a Unity Ads SDK class (SDK not served): called members only, they do nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView p0) {}
}
