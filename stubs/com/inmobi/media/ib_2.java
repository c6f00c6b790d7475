// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class ib_2 {
    public static void a(ib_2 p0, String p1) {}
    public static void a(ib_2 p0) {}
}
