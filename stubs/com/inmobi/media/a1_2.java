// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class a1_2 {
    public static void c(String p0) {}
}
