// Plain stand-in for a Vungle/Liftoff SDK class (SDK not served): called members only, they do nothing.
package com.vungle.ads.internal.presenter;

public class a_2 {
    public static void d(a_2 p0) {}
}
