// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import android.content.Context;

public class d6_2 {
    public static void a(d6_2 p0, ib_2 p1, Context p2) {}
    public static void a(d6_2 p0, int p1) {}
    public static void b(d6_2 p0) {}
}
