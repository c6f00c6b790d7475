// Plain stand-in for a Unity Ads SDK class (SDK not served): called members only, they do nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager p0, String p1) {}
}
