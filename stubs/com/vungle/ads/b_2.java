// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads;

import jc.c1_2;

public class b_2 {
    public static void a(b_2 p0, c1_2 p1) {}
}
