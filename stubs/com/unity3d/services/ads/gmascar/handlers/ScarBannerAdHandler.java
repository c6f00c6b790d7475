// Plain stand-in for Unity Ads' ScarBannerAdHandler (SDK not served): a type only.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
