// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class a_2 {
    public static void b(a_2 p0) {}
}
