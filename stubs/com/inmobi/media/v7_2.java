// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class v7_2 {
    public static void a(z1_2 p0, v7_2 p1) {}
}
