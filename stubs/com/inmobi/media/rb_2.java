// Plain stand-in for an InMobi SDK class (SDK not served): called members only, they do nothing.
package com.inmobi.media;

public class rb_2 {
    public static void a(rb_2 p0, tb_2 p1) {}
}
