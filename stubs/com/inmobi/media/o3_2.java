// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class o3_2 {
    public static void G() {}
    public static void K() {}
}
