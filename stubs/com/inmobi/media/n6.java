// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class n6 {
    public static void b(n6 p0) {}
}
