// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import android.webkit.GeolocationPermissions.Callback;
import android.content.DialogInterface;

public class ib_2$h {
    public static void b(Callback p0, String p1, DialogInterface p2, int p3) {}
    public static void a(Callback p0, String p1, DialogInterface p2, int p3) {}
}
