// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class d_2 {
    public static void A(d_2 p0, AdMetaInfo p1) {}
}
