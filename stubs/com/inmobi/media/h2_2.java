// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class h2_2 {
    public static void c(String p0, boolean p1, e5 p2) {}
    public static void a(f2_2 p0, e5 p1) {}
    public static class b_2 {
    }
}
