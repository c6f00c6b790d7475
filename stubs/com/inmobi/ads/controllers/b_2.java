// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.ads.controllers;

import android.widget.RelativeLayout;
import com.inmobi.ads.AdMetaInfo;

public class b_2 {
    public static void a(b_2 p0, RelativeLayout p1) {}
    public static void b(b_2 p0, AdMetaInfo p1) {}
}
