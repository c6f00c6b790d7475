// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class s0_2 {
    public static void a(s0_2 p0) {}
}
