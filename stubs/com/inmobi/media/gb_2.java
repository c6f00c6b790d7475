// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class gb_2 {
    public static void a() {}
    public static void e() {}
}
