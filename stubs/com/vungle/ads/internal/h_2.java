// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads.internal;

import jc.q_2;

public class h_2 {
    public static void a(q_2 p0, ud.h_2 p1) {}
}
