// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads.internal;

import jc.c1_2;

public class b_2$a {
    public static void b(b_2 p0) {}
    public static void f(b_2 p0) {}
    public static void e(b_2 p0, c1_2 p1) {}
}
