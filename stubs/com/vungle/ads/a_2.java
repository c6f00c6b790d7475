// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads;

public class a_2 {
    public static void c(com.vungle.ads.internal.executor.a_2 p0) {}
}
