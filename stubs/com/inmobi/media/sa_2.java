// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

import ie.s;

public class sa_2 {
    public static void a(s p0, sa_2 p1, int p2) {}
}
