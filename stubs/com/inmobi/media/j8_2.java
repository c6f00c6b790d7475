// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class j8_2 {
    public static void a(Object p0, j8_2 p1) {}
}
