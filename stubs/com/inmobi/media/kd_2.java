// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class kd_2 {
    public static void a(kd_2 p0, Object p1) {}
}
