// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class v0_2 {
    public static void a(AppSetIdInfo p0) {}
}
