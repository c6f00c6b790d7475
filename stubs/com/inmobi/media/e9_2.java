// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e9_2 {
    public static void D(e9_2 p0, AdMetaInfo p1) {}
    public static void y(e9_2 p0) {}
}
