// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class w7_2 {
    public static void a(w7_2 p0) {}
    public static void b(w7_2 p0) {}
}
